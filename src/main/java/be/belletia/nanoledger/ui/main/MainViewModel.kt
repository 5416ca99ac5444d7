/*
 * Loads the chosen journal for the main list and deletes from it, running file work on the IO
 * dispatcher and publishing with postValue. transactions and problem together set the list
 * screen's state, while message carries snackbar texts. delete publishes the list the repository
 * returns, so the list changes without a call to load.
 */
package be.belletia.nanoledger.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.belletia.nanoledger.R
import be.belletia.nanoledger.data.LedgerRepository
import be.belletia.nanoledger.data.MismatchException
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.data.Transaction
import be.belletia.nanoledger.ui.common.Message
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The journal's transactions for the list, or the problem that keeps them from it. */
@HiltViewModel
class MainViewModel @Inject constructor(
    application: Application,
    private val preferencesDataSource: PreferencesDataSource,
    private val ledgerRepository: LedgerRepository,
) : AndroidViewModel(application) {
    /** Null until the file has been read. */
    val transactions = MutableLiveData<List<Transaction>?>(null)

    /** no_file_yet or error_reading_file, or null. */
    val problem = MutableLiveData<Int?>(null)
    val message = MutableLiveData<Message>()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val file = preferencesDataSource.load().file
            try {
                // No file gives an empty list with no_file_yet; a readable file gives its list and
                // clears an earlier problem.
                transactions.postValue(if (file == null) emptyList() else ledgerRepository.read(file))
                problem.postValue(if (file == null) R.string.no_file_yet else null)
            } catch (e: Exception) {
                // Any read failure ends as an empty list with error_reading_file.
                transactions.postValue(emptyList())
                problem.postValue(R.string.error_reading_file)
            }
        }
    }

    fun dismiss() {
        // value, not postValue: this is called from a click on the main thread.
        problem.value = null
    }

    fun delete(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                transactions.postValue(ledgerRepository.delete(preferencesDataSource.load(), index))
            } catch (e: MismatchException) {
                message.postValue(Message(R.string.mismatch_no_delete))
            } catch (e: Exception) {
                message.postValue(Message(R.string.error_writing_file))
            }
        }
    }
}
