package be.belletia.nanoledger.ui.add;

public final class AddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match AddViewModel's fully qualified name; moving the class changes it.
   */
  public static String lazyClassKeyName = "be.belletia.nanoledger.ui.add.AddViewModel";

  // Keeps a reference to the key type.
  static AddViewModel keepFieldType;
}
