/*
 * Builds LedgerRepository objects for Dagger. The factory keeps a provider of the Application, and
 * on each get it fetches the Application and passes it to the LedgerRepository constructor.
 */
package be.belletia.nanoledger.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LedgerRepository_Factory implements Factory<LedgerRepository> {
  private final Provider<Application> contextProvider;

  private LedgerRepository_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LedgerRepository get() {
    // Every call constructs a new repository, so the factory itself never holds onto one instance.
    return newInstance(contextProvider.get());
  }

  public static LedgerRepository_Factory create(Provider<Application> contextProvider) {
    return new LedgerRepository_Factory(contextProvider);
  }

  public static LedgerRepository newInstance(Application context) {
    return new LedgerRepository(context);
  }
}
