/*
 * The launcher screen: the journal's transactions, a search field that narrows them, and a
 * selection whose transaction can be copied, edited or deleted. Every composable lambda here
 * captures state; the fixed ones are in ComposableSingletons.kt.
 */
package be.belletia.nanoledger.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import be.belletia.nanoledger.R
import be.belletia.nanoledger.ui.add.AddActivity
import be.belletia.nanoledger.ui.edit.EditActivity
import be.belletia.nanoledger.ui.preferences.PreferencesActivity
import be.belletia.nanoledger.ui.theme.NanoLedgerTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Scoped to the activity's view-model store, so it survives rotation; Hilt's factory from the
     * base class builds it.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val icons = ComposableSingletonsMainActivity

    /**
     * Reloads on every resume, the first one after onCreate included, so coming back from the add,
     * edit or settings screen shows the file as it now is.
     */
    override fun onResume() {
        super.onResume()
        mainViewModel.load()
    }

    /**
     * index, a position in the full journal list, is put only when given; the add button and the
     * settings action pass none.
     */
    private fun open(activity: Class<*>, index: Int? = null) {
        startActivity(Intent(this, activity).also { if (index != null) it.putExtra("transaction_index", index) })
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // observeAsState without an initial value gives null until the LiveData has one; for
            // message that lasts until the first post.
            val transactions by mainViewModel.transactions.observeAsState()
            val problem by mainViewModel.problem.observeAsState()
            val message by mainViewModel.message.observeAsState()
            // remember keeps these across recomposition only; recreating the activity, as on
            // rotation, clears the search, the query and the selection.
            var searching by remember { mutableStateOf(false) }
            var query by remember { mutableStateOf("") }
            // Selected journal index, or null; a non-null value puts the bar in selection mode,
            // which outranks searching.
            var selected by remember { mutableStateOf<Int?>(null) }
            val snackbarHostState = remember { SnackbarHostState() }
            // Keyed on the message, so each newly posted Message restarts the effect and shows its
            // text; while message is null nothing is shown.
            LaunchedEffect(message) {
                message?.let { snackbarHostState.showSnackbar(getString(it.text)) }
            }
            // Indices are taken before filtering, so each row keeps its journal position for edit
            // and delete: with transactions A and B and only B matching, shown is [(1, B)]. An
            // empty query matches every transaction, and outside search mode the query is ignored.
            val shown = transactions.orEmpty().withIndex().filter { (_, t) ->
                !searching || t.lines.any { it.contains(query, ignoreCase = true) }
            }

            NanoLedgerTheme {
                val colors = MaterialTheme.colorScheme
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                when {
                                    // While a transaction is selected the title is empty and the
                                    // actions are the selection's, even if search mode is still on
                                    // underneath.
                                    selected != null -> icons.empty()
                                    searching -> TextField(
                                        query, { query = it }, Modifier.fillMaxWidth(), singleLine = true,
                                        placeholder = icons.searchPlaceholder,
                                        // The field lies on the bar's primary colour, as its label does.
                                        colors = TextFieldDefaults.colors(
                                            focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                                            focusedTextColor = colors.onPrimary, unfocusedTextColor = colors.onPrimary,
                                        ),
                                    )
                                    else -> icons.appNameTitle()
                                }
                            },
                            navigationIcon = {
                                if (selected != null) {
                                    IconButton({ selected = null }, content = icons.stopSelectionIcon)
                                } else if (searching) {
                                    // Leaving search also clears the query, so reopening it starts
                                    // with no filter.
                                    IconButton({ searching = false; query = "" }, content = icons.stopSearchingIcon)
                                }
                            },
                            actions = {
                                val index = selected
                                if (index != null) {
                                    // Both the copy and the edit screen get the same journal
                                    // index; the selection stays set while they are open.
                                    IconButton({ open(AddActivity::class.java, index) }, content = icons.copyAndEditIcon)
                                    IconButton({ open(EditActivity::class.java, index) }, content = icons.editIcon)
                                    // The selection is cleared at once; the list changes only when
                                    // the view model posts the list returned by the delete, and on
                                    // failure a snackbar appears and the rows stay.
                                    IconButton({ mainViewModel.delete(index); selected = null }, content = icons.deleteIcon)
                                } else if (!searching) {
                                    // Search and settings show only when nothing is selected and
                                    // search mode is off.
                                    IconButton({ searching = true }, content = icons.searchIcon)
                                    IconButton({ open(PreferencesActivity::class.java) }, content = icons.settingsIcon)
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = colors.primary, titleContentColor = colors.onPrimary,
                                navigationIconContentColor = colors.onPrimary, actionIconContentColor = colors.onPrimary,
                            ),
                        )
                    },
                    floatingActionButton = {
                        FloatingActionButton({ open(AddActivity::class.java) }, content = icons.addIcon)
                    },
                    snackbarHost = { SnackbarHost(snackbarHostState) },
                ) { contentPadding ->
                    Column(Modifier.padding(contentPadding).padding(16.dp)) {
                        // One status line, first match wins: a problem's text, nothing while the
                        // list is still unloaded, then an empty journal, then a search with no
                        // hits. Example: two transactions and a query matching neither give
                        // no_search_results.
                        val text = when {
                            problem != null -> problem
                            transactions == null -> null
                            // The !! is needed because a delegated property can't be smart-cast;
                            // the null case was already taken by the branch above.
                            transactions!!.isEmpty() -> R.string.no_transactions_yet
                            shown.isEmpty() -> R.string.no_search_results
                            else -> null
                        }
                        if (text != null) Text(stringResource(text))
                        // A problem's action is a clickable text in the theme's primary colour.
                        val action = mapOf(R.string.no_file_yet to R.string.go_to_settings, R.string.error_reading_file to R.string.dismiss)[problem]
                        // The map yields null for a null problem and for any problem not listed,
                        // so only these two get an action.
                        if (action != null) {
                            Text(
                                stringResource(action), Modifier.padding(vertical = 16.dp).clickable {
                                    // Dismissing clears only the problem; after a read error load
                                    // has posted an empty list, so the status then reads
                                    // no_transactions_yet.
                                    if (problem == R.string.no_file_yet) open(PreferencesActivity::class.java) else mainViewModel.dismiss()
                                },
                                color = colors.primary,
                            )
                        }
                        // The list is hidden while a problem is shown.
                        if (problem == null) {
                            LazyColumn {
                                // Tapping the selected row deselects it; tapping another moves the
                                // selection there. The highlight compares journal indices,
                                // matching what the actions use.
                                items(shown) { (index, t) ->
                                    Text(
                                        t.lines.joinToString("\n"),
                                        Modifier.fillMaxWidth()
                                            .background(if (index == selected) colors.secondaryContainer else Color.Transparent)
                                            .clickable { selected = if (index == selected) null else index }
                                            .padding(8.dp),
                                        fontFamily = FontFamily.Monospace,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
