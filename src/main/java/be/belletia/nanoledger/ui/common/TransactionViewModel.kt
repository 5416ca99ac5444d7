/*
 * The state of the transaction form, shared by the add and edit screens: they differ only in how
 * the finished transaction is written.
 */
package be.belletia.nanoledger.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import be.belletia.nanoledger.R
import be.belletia.nanoledger.data.Field
import be.belletia.nanoledger.data.LedgerRepository
import be.belletia.nanoledger.data.MismatchException
import be.belletia.nanoledger.data.Posting
import be.belletia.nanoledger.data.Preferences
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.data.Status
import be.belletia.nanoledger.data.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

private val dateRegex = Regex("""\d{4}[-/.]\d{1,2}[-/.]\d{1,2}""")

/** A snackbar message; each one is a new object, so the same text can be shown twice. */
class Message(val text: Int)

abstract class TransactionViewModel(
    application: Application,
    private val preferencesDataSource: PreferencesDataSource,
    protected val ledgerRepository: LedgerRepository,
) : AndroidViewModel(application) {
    private val preferences = preferencesDataSource.load()
    private val blankPosting = Posting(mapOf(Field.CURRENCY to preferences.defaultCurrency))

    val transaction = MutableLiveData(
        Transaction(LocalDate.now().toString(), preferences.defaultStatus, postings = listOf(blankPosting))
    )
    val transactionFields = MutableLiveData(preferences.transactionFields)
    val postingFields = MutableLiveData(preferences.postingFields)
    val valid: LiveData<Boolean> = transaction.map { t ->
        t.date.matches(dateRegex) && t.postings.any { it[Field.ACCOUNT].isNotBlank() }
    }
    val saving = MutableLiveData(false)
    val message = MutableLiveData<Message>()

    /** The index of the loaded transaction in the journal, or -1. */
    protected var index = -1

    fun loadTransactionFromIndex(index: Int) {
        val loaded = ledgerRepository.transactions.getOrNull(index) ?: return
        this.index = index
        transactionFields.value = transactionFields.value!! + Field.transactionFields.filter {
            loaded[it].isNotBlank() || (it == Field.STATUS && loaded.status != Status.UNMARKED)
        }
        postingFields.value = postingFields.value!! + Field.postingFields.filter { field ->
            loaded.postings.any { it[field].isNotBlank() }
        }
        update(loaded)
    }

    /** Keeps one blank posting at the end, to type the next one into. */
    fun update(transaction: Transaction) {
        val last = transaction.postings.lastOrNull()
        this.transaction.value = if (last == null || last[Field.ACCOUNT].isNotBlank())
            transaction.copy(postings = transaction.postings + blankPosting) else transaction
    }

    fun show(field: Field) {
        if (field in Field.transactionFields) transactionFields.value = transactionFields.value!! + field
        else postingFields.value = postingFields.value!! + field
    }

    /** Hides a field and clears its values. */
    fun hide(field: Field) {
        val t = transaction.value!!
        if (field in Field.transactionFields) {
            transactionFields.value = transactionFields.value!! - field
            transaction.value = t.copy(status = if (field == Field.STATUS) Status.UNMARKED else t.status, values = t.values - field)
        } else {
            postingFields.value = postingFields.value!! - field
            transaction.value = t.copy(postings = t.postings.map { it.copy(values = it.values - field) })
        }
    }

    // The journal does not change while the form is open, so its accounts are gathered once.
    private val recentAccounts by lazy { ledgerRepository.recentAccounts() }

    /** Recent accounts to offer while an account is typed. */
    fun suggestions(typed: String) = recentAccounts.filter {
        it != typed && (!preferences.filterRecentAccounts || it.contains(typed, ignoreCase = true))
    }

    fun save(onDone: () -> Unit) {
        saving.value = true
        val t = transaction.value!!
        viewModelScope.launch(Dispatchers.IO) {
            try {
                write(preferencesDataSource.load(), t)
                onDone()
            } catch (e: MismatchException) {
                message.postValue(Message(R.string.mismatch_no_write))
            } catch (e: Exception) {
                message.postValue(Message(R.string.error_writing_file))
            }
            saving.postValue(false)
        }
    }

    protected abstract fun write(preferences: Preferences, transaction: Transaction)
}
