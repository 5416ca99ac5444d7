/*
 * Runs LedgerRepository against real journal files prepared by useJournal. It checks how a
 * transaction's header and posting fields are parsed, how appended transactions are formatted
 * under different preferences, and how replace and delete work by index. It also checks that no
 * write happens once the file has changed since it was last read. Each write call follows a read
 * of the same file, and the change check compares against that read.
 */
package be.belletia.nanoledger.data

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.JOURNAL
import be.belletia.nanoledger.app
import be.belletia.nanoledger.useJournal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class LedgerRepositoryTest {
    private val repository = LedgerRepository(app)

    @Test
    fun readsEveryFieldAndWritesThemBack() {
        val file = useJournal("; kept as it is\n" + JOURNAL)
        val preferences = Preferences(file = Uri.fromFile(file))
        // Destructuring takes the first two transactions, so the leading comment line is kept in
        // the file but never becomes a transaction.
        val (grocer, baker) = repository.read(preferences.file!!)
        assertEquals(Status.CLEARED, grocer.status)
        assertEquals(mapOf(Field.CODE to "42", Field.PAYEE to "Grocer", Field.NOTE to "weekly", Field.COMMENT to "food"), grocer.values)
        assertEquals(mapOf(Field.ACCOUNT to "expenses:food", Field.AMOUNT to "12.50", Field.CURRENCY to "EUR"), grocer.postings[0].values)
        assertEquals(mapOf(Field.ACCOUNT to "expenses:food", Field.AMOUNT to "3.20", Field.CURRENCY to "USD", Field.COST to "1.10 EUR"), baker.postings[0].values)
        // expenses:food occurs in both transactions but is listed once.
        assertEquals(listOf("expenses:food", "assets:bank", "assets:cash"), repository.recentAccounts())

        // Currency before and after, with and without a space, and both decimal separators.
        val rent = Transaction(
            "2024-02-01", Status.PENDING, mapOf(Field.PAYEE to "Landlord"),
            listOf(
                Posting(mapOf(Field.ACCOUNT to "expenses:rent", Field.AMOUNT to "500.5", Field.CURRENCY to "EUR", Field.ASSERTION to "0 EUR", Field.ASSERTION_COST to "1 USD")),
                Posting(mapOf(Field.ACCOUNT to "assets:bank")),
            ),
        )
        // Width 30 puts the amount's end at column 30: four spaces, 13 characters of
        // expenses:rent, five spaces and the eight of EUR500,5. The comma comes from decimalComma,
        // and with spacing off the currency sits directly before the amount.
        repository.add(preferences.copy(decimalComma = true, currencyBefore = true, spacing = false, postingWidth = 30), rent)
        // Rewriting index 0 with the grocer as read leaves its lines unchanged, as the next
        // assertion shows; the returned list holds all three transactions.
        val added = repository.replace(preferences.copy(currencyBefore = true), 0, grocer)
        assertEquals("; kept as it is\n" + JOURNAL + "\n2024-02-01 ! Landlord\n    expenses:rent     EUR500,5 = 0 EUR @ 1 USD\n    assets:bank\n", file.readText())
        // The list returned by replace already shows the new transaction with its comma and its
        // currency.
        assertEquals(listOf("500,5", "EUR"), added[2].postings[0].let { listOf(it[Field.AMOUNT], it[Field.CURRENCY]) })

        // Index 1 is the baker, so the grocer and the appended landlord remain.
        repository.delete(preferences, 1)
        assertEquals(listOf("Grocer", "Landlord"), repository.read(preferences.file!!).map { it[Field.PAYEE] })
    }

    @Test
    fun refusesToWriteAFileThatChangedSinceItWasRead() {
        val file = useJournal()
        val preferences = Preferences(file = Uri.fromFile(file))
        repository.read(preferences.file!!)
        // The appended text makes the file differ from what was read, so delete throws
        // MismatchException and leaves the file as it now is.
        file.appendText("\n2024-03-01 Elsewhere\n")
        assertThrows(MismatchException::class.java) { repository.delete(preferences, 0) }
        assertEquals(JOURNAL + "\n2024-03-01 Elsewhere\n", file.readText())
    }

    @Test
    fun aMissingFileCannotBeRead() {
        // Any exception type passes; the test only requires that reading a missing path fails.
        assertThrows(Exception::class.java) { repository.read(Uri.fromFile(File("/nonexistent/journal"))) }
    }
}
