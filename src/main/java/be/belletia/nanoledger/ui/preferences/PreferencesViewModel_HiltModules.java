/*
 * Registers PreferencesViewModel for Hilt's view-model lookup through two map entries sharing one
 * lazy class key: a key-set flag and the instance binding.
 */
package be.belletia.nanoledger.ui.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesViewModel_HiltModules {
  /**
   * Not instantiable; only the nested modules are used.
   */
  private PreferencesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts PreferencesViewModel's class key into the Hilt key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PreferencesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected PreferencesViewModel into the view-model map under that key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PreferencesViewModel.class)
    public abstract ViewModel binds(PreferencesViewModel viewModel);
  }
}
