/*
 * Supplies ViewModel creation extras. It prefers the producer the caller gave, and falls back to
 * the activity's defaults when that producer is absent or returns null.
 */
package be.belletia.nanoledger.ui.preferences

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
