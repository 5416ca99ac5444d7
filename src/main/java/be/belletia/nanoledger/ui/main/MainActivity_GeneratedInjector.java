/*
 * Declares the member-injection method Hilt calls for a MainActivity.
 */
package be.belletia.nanoledger.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
