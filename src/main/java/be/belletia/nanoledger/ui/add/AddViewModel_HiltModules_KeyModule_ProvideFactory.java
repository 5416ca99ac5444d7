/*
 * Exposes the static KeyModule.provide result as a Dagger Factory of Boolean. One shared instance
 * is handed out by create.
 */
package be.belletia.nanoledger.ui.add;

import dagger.internal.Factory;

public final class AddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean returned by provide is autoboxed here.
    return provide();
  }

  public static AddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the single instance is built lazily without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
