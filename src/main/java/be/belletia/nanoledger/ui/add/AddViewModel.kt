/*
 * Supplies the add screen's form state. Everything comes from TransactionViewModel except write,
 * which appends the transaction through LedgerRepository.add.
 */
package be.belletia.nanoledger.ui.add

import android.app.Application
import be.belletia.nanoledger.data.LedgerRepository
import be.belletia.nanoledger.data.Preferences
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.data.Transaction
import be.belletia.nanoledger.ui.common.TransactionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Adds the form's transaction to the end of the journal. */
@HiltViewModel
class AddViewModel @Inject constructor(
    application: Application,
    preferencesDataSource: PreferencesDataSource,
    ledgerRepository: LedgerRepository,
) : TransactionViewModel(application, preferencesDataSource, ledgerRepository) {
    override fun write(preferences: Preferences, transaction: Transaction) {
        // save calls this on an IO coroutine; a MismatchException goes back to save, which shows a
        // message.
        ledgerRepository.add(preferences, transaction)
    }
}
