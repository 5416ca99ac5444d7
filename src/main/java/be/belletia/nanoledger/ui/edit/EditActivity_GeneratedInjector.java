/*
 * Declares the hook that injects dependencies into an EditActivity.
 */
package be.belletia.nanoledger.ui.edit;

public interface EditActivity_GeneratedInjector {
  void injectEditActivity(EditActivity editActivity);
}
