/*
 * Supplies PreferencesViewModel objects to Dagger. The factory holds providers for the Application
 * and the PreferencesDataSource. On each get it resolves both and passes them to newInstance,
 * which calls the PreferencesViewModel constructor.
 */
package be.belletia.nanoledger.ui.preferences;

import android.app.Application;

import be.belletia.nanoledger.data.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private PreferencesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Both providers are queried on every call, Application first, and each call yields a new view
    // model.
    return newInstance(applicationProvider.get(), preferencesDataSourceProvider.get());
  }

  public static PreferencesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new PreferencesViewModel_Factory(applicationProvider, preferencesDataSourceProvider);
  }

  /**
   * Lets a caller that already has both dependencies construct the view model without going
   * through providers.
   */
  public static PreferencesViewModel newInstance(Application application,
      PreferencesDataSource preferencesDataSource) {
    return new PreferencesViewModel(application, preferencesDataSource);
  }
}
