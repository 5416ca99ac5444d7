/*
 * Shows a screen for entering a transaction and saving it through AddViewModel, first filling the
 * form from an existing transaction when the launching intent carries "transaction_index".
 * onCreate loads that transaction before building a Compose scaffold with a top bar, a snackbar
 * host, the shared TransactionForm and a save button. The button reads the view model's saving and
 * valid LiveData and calls save only when saving is false and valid is true. When saving
 * completes, and also on back, the screen finishes and returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. The button's measured height is passed to the form as extra bottom
 * padding.
 */
package be.belletia.nanoledger.ui.add

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import be.belletia.nanoledger.R
import be.belletia.nanoledger.ui.common.TransactionForm
import be.belletia.nanoledger.ui.main.MainActivity
import be.belletia.nanoledger.ui.theme.NanoLedgerTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddActivity : Hilt_AddActivity() {
    /**
     * The view model is scoped to this activity by viewModels(), and the same instance is handed
     * to Bar and TransactionForm, so the top bar, the form and the save button all read and write
     * one state.
     */
    private val addViewModel: AddViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Load an existing transaction into the view model when an index is passed.
        if (intent.hasExtra("transaction_index")) {
            // Because hasExtra was checked first, the default 0 is only returned if the extra
            // exists but does not hold an int.
            val index = intent.getIntExtra("transaction_index", 0)
            addViewModel.loadTransactionFromIndex(index)
        }

        setContent {
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }

            // Back is always intercepted: this screen closes and MainActivity is started with
            // CLEAR_TOP, which clears any activities above an existing MainActivity instead of
            // stacking another copy.
            BackHandler(true) {
                finish()
                startActivity(
                    Intent(context, MainActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }

            val fabSaving by addViewModel.saving.observeAsState()
            val fabEnabled by addViewModel.valid.observeAsState()
            // The explicit comparisons make a null value, meaning the LiveData has not been set
            // yet, count as not savable; for example saving = null and valid = true gives canSave
            // = false.
            val canSave = fabSaving == false && fabEnabled == true

            // fabHeight is in pixels and stays 0 until the button is first laid out;
            // fabHeightPadding converts it to dp and adds a 16.dp margin, so 168 px at density 3
            // gives 56.dp + 16.dp = 72.dp.
            var fabHeight by remember { mutableIntStateOf(0) }
            val fabHeightPadding = with(LocalDensity.current) {
                fabHeight.toDp() + 16.dp
            }

            NanoLedgerTheme {
                Scaffold(
                    modifier = Modifier.imePadding(),
                    topBar = { Bar(addViewModel) },
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                    floatingActionButton = {
                        FloatingActionButton(
                            onClick = {
                                if (canSave) {
                                    // save takes a completion callback; launching on
                                    // Dispatchers.Main keeps finish and startActivity on the main
                                    // thread whichever thread the callback runs on.
                                    addViewModel.save {
                                        coroutineScope.launch(Dispatchers.Main) {
                                            finish()
                                            startActivity(
                                                Intent(
                                                    context,
                                                    MainActivity::class.java
                                                ).setFlags(
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                )
                                            )
                                        }
                                    }
                                }
                            },
                            containerColor =
                                if (canSave)
                                    FloatingActionButtonDefaults.containerColor
                                else
                                    MaterialTheme.colorScheme.surface,
                            modifier = Modifier.onGloballyPositioned {
                                // Each layout pass stores the new height, which triggers
                                // recomposition and passes the updated padding to TransactionForm
                                // so its content can scroll clear of the button.
                                fabHeight = it.size.height
                            }
                        ) {
                            // An unknown (null) saving state also shows the progress indicator.
                            if (fabSaving != false) {
                                CircularProgressIndicator(
                                    color = MaterialTheme.colorScheme.secondary,
                                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                                )
                            } else {
                                Icon(
                                    Icons.Default.Done,
                                    stringResource(R.string.save)
                                )
                            }
                        }
                    }
                ) { contentPadding ->
                    TransactionForm(
                        addViewModel,
                        contentPadding,
                        fabHeightPadding,
                        snackbarHostState
                    )
                }
            }
        }
    }
}
