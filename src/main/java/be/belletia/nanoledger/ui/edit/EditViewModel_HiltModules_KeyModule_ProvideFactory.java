/*
 * Exposes the static KeyModule.provide result as a Dagger Factory of Boolean. One shared instance
 * is returned by create.
 */
package be.belletia.nanoledger.ui.edit;

import dagger.internal.Factory;

public final class EditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
