/*
 * Draws the add screen's Material 3 top app bar, titled with the add_transaction string; that bar
 * needs the experimental opt-in.
 */
package be.belletia.nanoledger.ui.add

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import be.belletia.nanoledger.R

/** The add screen's top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Bar(addViewModel: AddViewModel) {
    TopAppBar(title = { Text(stringResource(R.string.add_transaction)) })
}
