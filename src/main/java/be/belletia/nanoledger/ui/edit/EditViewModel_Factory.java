/*
 * Builds EditViewModel instances from providers of an Application, a PreferencesDataSource and a
 * LedgerRepository. The create method stores the three providers, and each get call reads one
 * value from every provider in that order and passes them to newInstance, which calls the
 * constructor directly.
 */
package be.belletia.nanoledger.ui.edit;

import android.app.Application;

import be.belletia.nanoledger.data.LedgerRepository;
import be.belletia.nanoledger.data.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<LedgerRepository> ledgerRepositoryProvider;

  private EditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<LedgerRepository> ledgerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.ledgerRepositoryProvider = ledgerRepositoryProvider;
  }

  @Override
  public EditViewModel get() {
    // Every call builds a new EditViewModel, while whether the three arguments are shared between
    // instances depends on the supplied providers.
    return newInstance(applicationProvider.get(), preferencesDataSourceProvider.get(), ledgerRepositoryProvider.get());
  }

  public static EditViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<LedgerRepository> ledgerRepositoryProvider) {
    return new EditViewModel_Factory(applicationProvider, preferencesDataSourceProvider, ledgerRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * creating a factory.
   */
  public static EditViewModel newInstance(Application application,
      PreferencesDataSource preferencesDataSource, LedgerRepository ledgerRepository) {
    return new EditViewModel(application, preferencesDataSource, ledgerRepository);
  }
}
