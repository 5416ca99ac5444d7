/*
 * Exposes an activity's ViewModelStore as a no-argument function that reads the store again on
 * every call.
 */
package be.belletia.nanoledger.ui.preferences

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
