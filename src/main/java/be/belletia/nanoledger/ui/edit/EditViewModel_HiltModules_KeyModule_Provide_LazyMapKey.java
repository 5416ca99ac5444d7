package be.belletia.nanoledger.ui.edit;

public final class EditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match EditViewModel's fully qualified name; moving the class changes it.
   */
  public static String lazyClassKeyName = "be.belletia.nanoledger.ui.edit.EditViewModel";

  // Keeps a reference to the key type.
  static EditViewModel keepFieldType;
}
