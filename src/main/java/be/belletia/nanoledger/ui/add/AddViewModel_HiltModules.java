/*
 * Registers AddViewModel for Hilt's view-model lookup through two map entries sharing one lazy
 * class key: a key-set flag and the instance binding.
 */
package be.belletia.nanoledger.ui.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddViewModel_HiltModules {
  private AddViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts AddViewModel's class key into the Hilt key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AddViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected AddViewModel into the view-model map under that key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddViewModel.class)
    public abstract ViewModel binds(AddViewModel viewModel);
  }
}
