/*
 * Builds PreferencesDataSource objects for Dagger. The factory keeps a provider of the Context,
 * and each get resolves it and passes it to the PreferencesDataSource constructor through
 * newInstance.
 */
package be.belletia.nanoledger.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesDataSource_Factory implements Factory<PreferencesDataSource> {
  private final Provider<Context> contextProvider;

  private PreferencesDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDataSource get() {
    // The Context is fetched at call time rather than at construction time, and a new data source
    // is built on every call.
    return newInstance(contextProvider.get());
  }

  public static PreferencesDataSource_Factory create(Provider<Context> contextProvider) {
    return new PreferencesDataSource_Factory(contextProvider);
  }

  public static PreferencesDataSource newInstance(Context context) {
    return new PreferencesDataSource(context);
  }
}
