/*
 * Shows the transaction at the intent's "transaction_index" in the shared TransactionForm; saving
 * replaces it in the journal. Back and a finished save return to MainActivity.
 */
package be.belletia.nanoledger.ui.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import be.belletia.nanoledger.R
import be.belletia.nanoledger.ui.common.TransactionForm
import be.belletia.nanoledger.ui.main.MainActivity
import be.belletia.nanoledger.ui.theme.NanoLedgerTheme
import dagger.hilt.android.AndroidEntryPoint

/** Closes the edit screen and returns to MainActivity, clearing what stands above it. */
fun returnToMain(activity: EditActivity, context: Context) {
    // Finishes the edit screen, then starts MainActivity with CLEAR_TOP. That flag clears the
    // activities above an existing MainActivity in the task rather than stacking a new one.
    activity.finish()
    activity.startActivity(Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
}

/**
 * Hilt makes Hilt_EditActivity the base class, which injects the activity.
 */
@AndroidEntryPoint
class EditActivity : Hilt_EditActivity() {
    /**
     * Resolved on first access, which is the loadTransactionFromIndex call in onCreate.
     */
    private val editViewModel: EditViewModel by ViewModelLazy(
        EditViewModel::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this),
    )

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A missing extra gives 0, the first transaction. An index past the end leaves the form's
        // new blank transaction, since loadTransactionFromIndex returns early. Indexes refer to
        // the repository's last read.
        editViewModel.loadTransactionFromIndex(intent.getIntExtra("transaction_index", 0))

        setContent {
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            val saving by editViewModel.saving.observeAsState()
            val valid by editViewModel.valid.observeAsState()
            // One back action serves both the system back gesture and a finished save, whose
            // onDone runs on an IO coroutine.
            val back = { launchOnMainThread(coroutineScope, this@EditActivity, context) }
            // Always enabled, so a back press never simply finishes the activity and always goes
            // through back.
            BackHandler(true) { back() }

            NanoLedgerTheme {
                Scaffold(
                    modifier = Modifier.imePadding(),
                    topBar = { TopAppBar(title = { Text(stringResource(R.string.edit_transaction)) }) },
                    snackbarHost = { SnackbarHost(snackbarHostState) },
                    floatingActionButton = {
                        FloatingActionButton({ if (saving == false && valid == true) editViewModel.save { back() } }) {
                            Icon(Icons.Default.Done, stringResource(R.string.save))
                        }
                    },
                ) { contentPadding ->
                    TransactionForm(editViewModel, contentPadding, 88.dp, snackbarHostState)
                }
            }
        }
    }
}
