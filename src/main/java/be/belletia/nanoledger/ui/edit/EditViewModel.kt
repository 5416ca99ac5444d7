/*
 * View model of the edit screen: the form handling lives in TransactionViewModel, and this class
 * only decides how the finished transaction is written.
 */
package be.belletia.nanoledger.ui.edit

import android.app.Application
import be.belletia.nanoledger.data.LedgerRepository
import be.belletia.nanoledger.data.Preferences
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.data.Transaction
import be.belletia.nanoledger.ui.common.TransactionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Replaces the loaded transaction in the journal with the form's. */
@HiltViewModel
class EditViewModel @Inject constructor(
    application: Application,
    preferencesDataSource: PreferencesDataSource,
    ledgerRepository: LedgerRepository,
) : TransactionViewModel(application, preferencesDataSource, ledgerRepository) {
    override fun write(preferences: Preferences, transaction: Transaction) {
        // index is inherited from TransactionViewModel; the caller's preferences and transaction
        // are handed to the repository unchanged.
        ledgerRepository.replace(preferences, index, transaction)
    }
}
