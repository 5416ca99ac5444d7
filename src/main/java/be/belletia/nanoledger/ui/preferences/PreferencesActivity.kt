/*
 * The settings screen: one entry per setting, each changed in a dialog with save and cancel; the
 * file entry explains itself, then opens the system file picker.
 */
package be.belletia.nanoledger.ui.preferences

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import be.belletia.nanoledger.R
import be.belletia.nanoledger.data.Field
import be.belletia.nanoledger.data.Preferences
import be.belletia.nanoledger.data.Status
import be.belletia.nanoledger.ui.theme.NanoLedgerTheme
import dagger.hilt.android.AndroidEntryPoint

/** The settings screen's top bar; back closes the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Bar() {
    // The cast needs this to run inside an activity's setContent, where LocalContext is the
    // activity.
    val activity = LocalContext.current as Activity
    // Back finishes the screen; MainActivity then reloads the journal in its onResume.
    TopAppBar(
        title = ComposableSingletonsPreferencesActivity.settingsTitle,
        navigationIcon = { IconButton({ activity.finish() }, content = ComposableSingletonsPreferencesActivity.backIcon) },
    )
}

/**
 * A radio or check-box row; the whole row is clickable, and the check box ignores the new state it
 * is given and calls onClick like the row.
 */
@Composable
private fun Choice(label: String, selected: Boolean, multiple: Boolean = false, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        if (multiple) Checkbox(selected, { onClick() }) else RadioButton(selected, onClick)
        Text(label)
    }
}

/**
 * A boolean as two radio rows: the first sets true, the second false; tapping the chosen row sets
 * the same value again.
 */
@Composable
private fun Toggle(on: Int, off: Int, value: Boolean, set: (Boolean) -> Unit) {
    Choice(stringResource(on), value) { set(true) }
    Choice(stringResource(off), !value) { set(false) }
}

/**
 * One check box per field; a tap toggles membership, so chosen {A} and a tap on B give {A, B},
 * then a tap on A gives {B}. The set may become empty.
 */
@Composable
private fun Fields(fields: List<Field>, chosen: Set<Field>, set: (Set<Field>) -> Unit) {
    for (field in fields) {
        Choice(stringResource(field.label), field in chosen, true) { set(if (field in chosen) chosen - field else chosen + field) }
    }
}

/** The dialog's title and body for a setting, which change the draft. */
@Composable
private fun SettingEditor(setting: Int, draft: Preferences, set: (Preferences) -> Unit) {
    // Keyed by the setting's title id, as listed in entries; an id with no branch, such as
    // R.string.file, draws nothing, and the file entry never opens this dialog.
    when (setting) {
        // Trimmed on every keystroke, so a space typed at the end disappears at once.
        R.string.default_currency -> OutlinedTextField(
            draft.defaultCurrency, { set(draft.copy(defaultCurrency = it.trim())) }, singleLine = true,
            label = { Text(stringResource(R.string.change_default_currency)) },
        )
        // Non-digits are dropped, at most three digits kept, and empty becomes 0: "12a5" gives
        // 125, "1234" gives 123, and clearing the field gives 0, which it then shows.
        R.string.posting_width -> OutlinedTextField(
            draft.postingWidth.toString(), { set(draft.copy(postingWidth = it.filter(Char::isDigit).take(3).toIntOrNull() ?: 0)) },
            singleLine = true, label = { Text(stringResource(R.string.change_posting_width)) },
        )
        // One radio row per Status entry, in declaration order.
        R.string.default_status -> Status.entries.forEach {
            Choice(stringResource(it.label), draft.defaultStatus == it) { set(draft.copy(defaultStatus = it)) }
        }
        R.string.currency_amount_order -> Toggle(R.string.currency_order_before, R.string.currency_order_after, draft.currencyBefore) {
            set(draft.copy(currencyBefore = it))
        }
        R.string.currency_amount_spacing -> Toggle(R.string.currency_amount_spacing_on, R.string.currency_amount_spacing_off, draft.spacing) {
            set(draft.copy(spacing = it))
        }
        R.string.decimal_separator -> Toggle(R.string.separator_comma, R.string.separator_point, draft.decimalComma) {
            set(draft.copy(decimalComma = it))
        }
        R.string.filter_recent_accounts -> Toggle(R.string.filter_recent_accounts_on, R.string.filter_recent_accounts_off, draft.filterRecentAccounts) {
            set(draft.copy(filterRecentAccounts = it))
        }
        // Offers only Field.transactionFields, while the summary in entries lists chosen fields in
        // Field.entries order.
        R.string.default_transaction_fields -> Fields(Field.transactionFields, draft.transactionFields) {
            set(draft.copy(transactionFields = it))
        }
        R.string.default_posting_fields -> Fields(Field.postingFields, draft.postingFields) { set(draft.copy(postingFields = it)) }
    }
}

@AndroidEntryPoint
class PreferencesActivity : Hilt_PreferencesActivity() {
    /**
     * Created on first access, when the content first composes.
     */
    private val preferencesViewModel: PreferencesViewModel by ViewModelLazy(
        PreferencesViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this),
        DefaultExtrasProvider(null, this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // Preferences() only covers the time before the LiveData's value is observed.
            val preferences by preferencesViewModel.preferences.observeAsState(Preferences())
            var explaining by remember { mutableStateOf(false) }
            // The setting whose dialog is open, by its title, and the value being changed there.
            var setting by remember { mutableStateOf<Int?>(null) }
            var draft by remember { mutableStateOf(preferences) }
            // A null uri, from leaving the picker without a choice, leaves the file as it was.
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) preferencesViewModel.setFile(uri)
            }
            // Summary text for a boolean setting: the on label when true, else the off label.
            // Inside it, the parameter on shadows this lambda's own name.
            val on = { value: Boolean, on: Int, off: Int -> getString(if (value) on else off) }
            // Chosen fields in Field.entries order, not set order, joined by ", "; an empty set
            // gives an empty summary.
            val fields = { chosen: Set<Field> -> Field.entries.filter { it in chosen }.joinToString { getString(it.label) } }
            // Screen order of the settings; each title id also selects the editor in
            // SettingEditor.
            val entries = listOf(
                R.string.file to (preferences.file?.toString() ?: getString(R.string.select_file)),
                R.string.default_currency to preferences.defaultCurrency,
                R.string.default_status to getString(preferences.defaultStatus.label),
                R.string.currency_amount_order to on(preferences.currencyBefore, R.string.currency_order_before, R.string.currency_order_after),
                R.string.currency_amount_spacing to on(preferences.spacing, R.string.currency_amount_spacing_on, R.string.currency_amount_spacing_off),
                R.string.decimal_separator to on(preferences.decimalComma, R.string.separator_comma, R.string.separator_point),
                R.string.posting_width to preferences.postingWidth.toString(),
                R.string.default_transaction_fields to fields(preferences.transactionFields),
                R.string.default_posting_fields to fields(preferences.postingFields),
                R.string.filter_recent_accounts to on(preferences.filterRecentAccounts, R.string.filter_recent_accounts_on, R.string.filter_recent_accounts_off),
            )

            NanoLedgerTheme {
                Scaffold(topBar = ComposableSingletonsPreferencesActivity.bar) { contentPadding ->
                    Column(Modifier.padding(contentPadding).verticalScroll(rememberScrollState())) {
                        for ((title, summary) in entries) {
                            Column(
                                Modifier.fillMaxWidth().clickable {
                                    // The draft is reset to the saved values on each open, so
                                    // edits left by a cancelled dialog don't leak into the next
                                    // one.
                                    if (title == R.string.file) explaining = true else { draft = preferences; setting = title }
                                }.padding(16.dp)
                            ) {
                                Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
                                Text(summary, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                }
                if (explaining) {
                    // Only the OK button opens the picker, for any MIME type; dismissing the
                    // dialog just closes it.
                    AlertDialog(
                        onDismissRequest = { explaining = false },
                        confirmButton = {
                            TextButton({ explaining = false; picker.launch(arrayOf("*/*")) }, content = ComposableSingletonsPreferencesActivity.okLabel)
                        },
                        text = ComposableSingletonsPreferencesActivity.filePickerExplanation,
                    )
                }
                // Save writes the whole draft, which is the saved preferences as of opening plus
                // this dialog's change; cancel or tapping outside discards it.
                setting?.let { title ->
                    AlertDialog(
                        onDismissRequest = { setting = null },
                        confirmButton = {
                            TextButton({ preferencesViewModel.save(draft); setting = null }, content = ComposableSingletonsPreferencesActivity.saveLabel)
                        },
                        dismissButton = { TextButton({ setting = null }, content = ComposableSingletonsPreferencesActivity.cancelLabel) },
                        title = { Text(stringResource(title)) },
                        text = { Column { SettingEditor(title, draft) { draft = it } } },
                    )
                }
            }
        }
    }
}
