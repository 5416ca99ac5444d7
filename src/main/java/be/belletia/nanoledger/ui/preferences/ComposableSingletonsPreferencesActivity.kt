/*
 * Holds fixed composable lambdas for the preferences screen: its bar, titles, button labels and a
 * back icon. Each one is created once as a property of a singleton object. That lets the same
 * instance be reused instead of building a new lambda on every recomposition. All text comes from
 * string resources, so it follows the app's locale.
 */
package be.belletia.nanoledger.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import be.belletia.nanoledger.R

/**
 * Composable singletons for [PreferencesActivity].
 */
internal object ComposableSingletonsPreferencesActivity {
    val bar: @Composable (() -> Unit) = {
        Bar()
    }

    /**
     * The RowScope receiver lets this label be passed where a row-scoped content slot is expected.
     */
    val okLabel: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.ok))
    }

    /**
     * Emits no UI at all.
     */
    val empty: @Composable (() -> Unit) = {
    }

    val otherEmpty: @Composable (() -> Unit) = {
    }

    val filePickerExplanation: @Composable (() -> Unit) = {
        Text(stringResource(R.string.file_picker_explanation))
    }

    val settingsTitle: @Composable (() -> Unit) = {
        Text(stringResource(R.string.settings))
    }

    /**
     * The back string is the icon's content description for accessibility services.
     */
    val backIcon: @Composable (() -> Unit) = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }

    val saveLabel: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.save))
    }

    val cancelLabel: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.cancel))
    }
}
