/*
 * Registers EditViewModel with Hilt's view model map. BindsModule maps EditViewModel's class key
 * to the instance as a ViewModel, and KeyModule adds the same key to the view model key set.
 */
package be.belletia.nanoledger.ui.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditViewModel_HiltModules {
  private EditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EditViewModel.class)
    public abstract ViewModel binds(EditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EditViewModel.class)
    public static boolean provide() {
      // Only the key matters in the key set, and true marks its presence.
      return true;
    }
  }
}
