/*
 * Wraps an activity as a no-argument function that returns the activity's default ViewModel
 * factory on each call.
 */
package be.belletia.nanoledger.ui.preferences

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
