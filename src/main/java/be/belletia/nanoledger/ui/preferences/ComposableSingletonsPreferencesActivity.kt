/*
 * Holds fixed composable lambdas for the preferences screen: its bar, titles, button labels and a
 * back icon. Each one is created once as a property of a singleton object. That lets the same
 * instance be reused instead of building a new lambda on every recomposition. All text comes from
 * string resources, so it follows the app's locale.
 */
@file:Suppress("ktlint:standard:property-naming")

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
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsPreferencesActivity {
    val lambda_1: @Composable (() -> Unit) = {
        Bar()
    }

    /**
     * The RowScope receiver lets this label be passed where a row-scoped content slot is expected.
     */
    val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.ok))
    }

    /**
     * Emits no UI at all.
     */
    val lambda_3: @Composable (() -> Unit) = {
    }

    val lambda_4: @Composable (() -> Unit) = {
    }

    val lambda_5: @Composable (() -> Unit) = {
        Text(stringResource(R.string.file_picker_explanation))
    }

    val lambda_6: @Composable (() -> Unit) = {
        Text(stringResource(R.string.settings))
    }

    /**
     * The back string is the icon's content description for accessibility services.
     */
    val lambda_7: @Composable (() -> Unit) = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }

    val lambda_8: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.save))
    }

    val lambda_9: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.cancel))
    }
}
