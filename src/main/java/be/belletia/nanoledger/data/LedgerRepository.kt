/*
 * Reads the journal file and writes changes back to it, refusing to write when the file no longer
 * holds what was last read.
 */
package be.belletia.nanoledger.data

import android.app.Application
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

class MismatchException : Exception("The file changed since it was read")

@Singleton
class LedgerRepository @Inject constructor(private val context: Application) {
    /**
     * The text last read or written. It is null until the first read, and a String never equals
     * null, so write throws MismatchException until then.
     */
    private var known: String? = null
    /**
     * Each transaction with the file lines it spans. replace and delete index into it, so an index
     * must come from the same read.
     */
    private var parsed: List<Pair<Transaction, IntRange>> = emptyList()

    val transactions get() = parsed.map { it.first }

    /**
     * Reads the whole file and decodes it as UTF-8.
     */
    private fun readText(uri: Uri) =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }

    /**
     * Sets known and parsed together, so the line ranges always belong to the text that write
     * compares against.
     */
    private fun remember(text: String): List<Transaction> {
        known = text
        parsed = parseJournal(text)
        return transactions
    }

    @Synchronized
    fun read(uri: Uri) = remember(readText(uri))

    /** The accounts of the transactions, most recent first. */
    fun recentAccounts() =
        transactions.asReversed().flatMap { t -> t.postings.map { it[Field.ACCOUNT] } }.distinct()

    fun add(preferences: Preferences, transaction: Transaction) = write(preferences) { lines ->
        while (lines.isNotEmpty() && lines.last().isBlank()) lines.removeAt(lines.size - 1)
        if (lines.isNotEmpty()) lines += ""
        lines += transaction.format(preferences)
        lines += ""
    }

    fun replace(preferences: Preferences, index: Int, transaction: Transaction) = write(preferences) { lines ->
        val range = parsed[index].second
        // The range's last is inclusive while subList's end is exclusive, hence the plus one.
        lines.subList(range.first, range.last + 1).clear()
        lines.addAll(range.first, transaction.format(preferences))
    }

    fun delete(preferences: Preferences, index: Int) = write(preferences) { lines ->
        val range = parsed[index].second
        lines.subList(range.first, range.last + 1).clear()
        // The blank line that separated it from the next transaction goes with it.
        if (range.first < lines.size && lines[range.first].isBlank()) lines.removeAt(range.first)
    }

    @Synchronized
    private fun write(preferences: Preferences, change: (MutableList<String>) -> Unit): List<Transaction> {
        val uri = preferences.file!!
        val text = readText(uri)
        if (text != known) throw MismatchException()
        val lines = text.lines().toMutableList()
        change(lines)
        val newText = lines.joinToString("\n")
        // Mode "wt" truncates, so a shorter text leaves no tail of the old file.
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(newText.toByteArray()) }
        return remember(newText)
    }
}
