/*
 * Base of AddActivity in the form Hilt generates: once a context is available it injects the activity
 * from its activity component, and it hands out Hilt's view-model factory.
 */
package be.belletia.nanoledger.ui.add;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Manages the activity component that inject casts to AddActivity_GeneratedInjector.
   */
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  /**
   * Set before injecting, so inject runs at most once.
   */
  private boolean injected = false;

  Hilt_AddActivity() {
    super();
    // Registered in the constructor. ComponentActivity signals context availability at the start
    // of onCreate, so AddActivity's fields are set before its code after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddActivity_GeneratedInjector) generatedComponent()).injectAddActivity(UnsafeCasts.<AddActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates @HiltViewModel classes such as AddViewModel with their injected
    // arguments and hands other view models to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
