package be.belletia.nanoledger.ui.preferences;

public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match PreferencesViewModel's fully qualified name; moving the class changes it.
   */
  public static String lazyClassKeyName = "be.belletia.nanoledger.ui.preferences.PreferencesViewModel";

  // Keeps a reference to the key type.
  static PreferencesViewModel keepFieldType;
}
