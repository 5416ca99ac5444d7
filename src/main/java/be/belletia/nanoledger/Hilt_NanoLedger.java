/*
 * Base of NanoLedger in the form Hilt generates: it builds the singleton component from Dagger's
 * implementation of NanoLedger_HiltComponents.SingletonC and injects the application before its
 * own onCreate runs.
 */
package be.belletia.nanoledger;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Holds the application's singleton component and exposes it through componentManager and
 * generatedComponent, which Hilt's helpers reach through GeneratedComponentManagerHolder.
 */
public abstract class Hilt_NanoLedger extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injector is called, so hiltInternalInject injects at most once however often it
   * is called.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Builds the singleton component when the manager asks for it, with this application as the
      // context that ApplicationContextModule provides.
      return DaggerNanoLedger_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_NanoLedger.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass's onCreate finds its fields set once its
    // own super.onCreate call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((NanoLedger_GeneratedInjector) generatedComponent()).injectNanoLedger(UnsafeCasts.<NanoLedger>unsafeCast(this));
    }
  }
}
