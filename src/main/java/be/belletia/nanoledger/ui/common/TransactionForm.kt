/*
 * The form of the add and edit screens: the transaction's date, status and shown fields, then its
 * postings, then buttons that show the hidden fields.
 */
package be.belletia.nanoledger.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.belletia.nanoledger.R
import be.belletia.nanoledger.data.Field
import be.belletia.nanoledger.data.Status

/**
 * A one-line text field labelled by field.label, with a close button described by field.remove.
 * modifier goes to the text field, whose weight gives it the space the button leaves.
 */
@Composable
private fun FieldRow(field: Field, value: String, onChange: (String) -> Unit, onHide: () -> Unit, modifier: Modifier = Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value, onChange, modifier.weight(1f), label = { Text(stringResource(field.label)) }, singleLine = true)
        IconButton(onHide) { Icon(Icons.Default.Close, stringResource(field.remove)) }
    }
}

@Composable
fun TransactionForm(
    viewModel: TransactionViewModel,
    contentPadding: PaddingValues,
    fabHeightPadding: Dp,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val transaction by viewModel.transaction.observeAsState()
    val transactionFields by viewModel.transactionFields.observeAsState(emptySet())
    val postingFields by viewModel.postingFields.observeAsState(emptySet())
    val message by viewModel.message.observeAsState()
    // Restarts when message becomes a new object and shows its text; the initial null shows
    // nothing.
    LaunchedEffect(message) {
        message?.let { snackbarHostState.showSnackbar(context.getString(it.text)) }
    }
    // The posting whose account field has the focus, which gets the account suggestions.
    var focusedPosting by remember { mutableIntStateOf(-1) }
    // The state and effect above come first, so they run on every composition whether or not a
    // transaction is drawn.
    val t = transaction ?: return

    // contentPadding is applied outside the scroll and the side and bottom padding inside it. The
    // bottom space therefore scrolls with the form and keeps its last rows clear of the floating
    // button.
    Column(
        Modifier.padding(contentPadding).verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = fabHeightPadding)
    ) {
        // Each edit hands a changed copy to update, which keeps a blank posting at the end.
        OutlinedTextField(
            t.date, { viewModel.update(t.copy(date = it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.date)) }, singleLine = true,
        )
        // Status is drawn as chips, one per Status; closing them through hide also resets the
        // status to UNMARKED.
        if (Field.STATUS in transactionFields) {
            Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
                Status.entries.forEach { status ->
                    FilterChip(
                        t.status == status, { viewModel.update(t.copy(status = status)) },
                        { Text(stringResource(status.label)) }, Modifier.padding(end = 8.dp),
                    )
                }
                IconButton({ viewModel.hide(Field.STATUS) }) {
                    Icon(Icons.Default.Close, stringResource(R.string.remove_status))
                }
            }
        }
        // STATUS is left out here because the chips above draw it; the other fields follow the
        // order of Field.transactionFields.
        for (field in Field.transactionFields.filter { it != Field.STATUS && it in transactionFields }) {
            FieldRow(field, t[field], { viewModel.update(t.with(field, it)) }, { viewModel.hide(field) })
        }
        t.postings.forEachIndexed { index, posting ->
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // Replaces only this posting in a copy of the list, with index and posting taken from
            // this pass of the loop.
            fun change(field: Field, value: String) = viewModel.update(
                t.copy(postings = t.postings.toMutableList().also { it[index] = posting.with(field, value) })
            )
            for (field in Field.postingFields.filter { it in postingFields }) {
                FieldRow(
                    field, posting[field], { change(field, it) }, { viewModel.hide(field) },
                    if (field != Field.ACCOUNT) Modifier else Modifier.onFocusChanged {
                        if (it.isFocused) focusedPosting = index
                        else if (focusedPosting == index) focusedPosting = -1
                    },
                )
                // Shows up to five suggestions under the focused account field, and a tap sets the
                // account. suggestions leaves out the account exactly as typed.
                if (field == Field.ACCOUNT && focusedPosting == index) {
                    viewModel.suggestions(posting[field]).take(5).forEach { account ->
                        Text(account, Modifier.fillMaxWidth().clickable { change(field, account) }.padding(8.dp))
                    }
                }
            }
            // The delete button shows only when there is more than one posting. After a delete,
            // update adds a blank posting again if the new last one has an account.
            if (t.postings.size > 1) {
                IconButton({ viewModel.update(t.copy(postings = t.postings.filterIndexed { i, _ -> i != index })) }) {
                    Icon(Icons.Default.Delete, stringResource(R.string.remove_posting))
                }
            }
        }
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        // One button per hidden field, transaction fields first and then posting fields, each
        // labelled by field.add.
        for (field in Field.transactionFields.filter { it !in transactionFields } + Field.postingFields.filter { it !in postingFields }) {
            TextButton({ viewModel.show(field) }) { Text(stringResource(field.add)) }
        }
    }
}
