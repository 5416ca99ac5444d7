package be.belletia.nanoledger.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match MainViewModel's fully qualified name; moving the class changes it.
   */
  public static String lazyClassKeyName = "be.belletia.nanoledger.ui.main.MainViewModel";

  // Keeps a reference to the key type.
  static MainViewModel keepFieldType;
}
