/*
 * Declares the member-injection method Hilt calls for an AddActivity.
 */
package be.belletia.nanoledger.ui.add;

public interface AddActivity_GeneratedInjector {
  void injectAddActivity(AddActivity addActivity);
}
