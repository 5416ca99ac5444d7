/*
 * Declares the member-injection method Hilt calls for a PreferencesActivity.
 */
package be.belletia.nanoledger.ui.preferences;

public interface PreferencesActivity_GeneratedInjector {
  void injectPreferencesActivity(PreferencesActivity preferencesActivity);
}
