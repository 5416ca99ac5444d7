/*
 * Supplies MainViewModel objects to Dagger. The factory holds three providers, for the
 * Application, the PreferencesDataSource and the LedgerRepository. On each get it resolves all
 * three and hands them to newInstance, which calls the MainViewModel constructor. create is the
 * static way to wrap the providers in a factory.
 */
package be.belletia.nanoledger.ui.main;

import android.app.Application;

import be.belletia.nanoledger.data.LedgerRepository;
import be.belletia.nanoledger.data.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<LedgerRepository> ledgerRepositoryProvider;

  private MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<LedgerRepository> ledgerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.ledgerRepositoryProvider = ledgerRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each provider is queried once per call, in constructor-argument order, and a fresh view
    // model is returned every time.
    return newInstance(applicationProvider.get(), preferencesDataSourceProvider.get(), ledgerRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<LedgerRepository> ledgerRepositoryProvider) {
    return new MainViewModel_Factory(applicationProvider, preferencesDataSourceProvider, ledgerRepositoryProvider);
  }

  /**
   * Builds the view model directly when the caller already holds all three dependencies, with no
   * providers involved.
   */
  public static MainViewModel newInstance(Application application,
      PreferencesDataSource preferencesDataSource, LedgerRepository ledgerRepository) {
    return new MainViewModel(application, preferencesDataSource, ledgerRepository);
  }
}
