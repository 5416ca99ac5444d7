/*
 * Drives MainActivity through Compose test queries on a journal prepared by useJournal. It covers
 * listing, the empty-journal and unreadable-file messages, search filtering and deleting a
 * selected transaction. deleteGrocer holds the setup shared by both delete tests. Its hook runs
 * after the grocer is selected but before the delete click, so a test can change the file between
 * the read and the write.
 */
package be.belletia.nanoledger.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.R
import be.belletia.nanoledger.openMain
import be.belletia.nanoledger.string
import be.belletia.nanoledger.useJournal
import be.belletia.nanoledger.waitForText
import be.belletia.nanoledger.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun listsTheJournalsTransactions() {
        useJournal()
        rule.openMain()
        rule.onNodeWithText("Baker", substring = true).assertExists()
    }

    @Test
    fun tellsOfAnEmptyJournalAndAnUnreadableFile() {
        val file = useJournal("")
        // The first scenario is closed by use before the file is deleted, so the second launch
        // starts on a journal that is gone.
        ActivityScenario.launch(MainActivity::class.java).use { rule.waitForText(string(R.string.no_transactions_yet)) }
        file.delete()
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(string(R.string.error_reading_file))
        // Dismissing the read error falls back to the empty-list message.
        rule.onNodeWithText(string(R.string.dismiss)).performClick()
        rule.waitForText(string(R.string.no_transactions_yet))
    }

    @Test
    fun searchNarrowsTheList() {
        useJournal()
        rule.openMain()
        rule.onNodeWithContentDescription(string(R.string.search)).performClick()
        // The open search field is found by its label text. bake matches Baker but not Grocer, so
        // the query also matches across case.
        rule.onNodeWithText(string(R.string.search)).performTextInput("bake")
        rule.onAllNodesWithText("Grocer", substring = true).assertCountEquals(0)
        rule.onNodeWithText("Baker", substring = true).assertExists()
        // Appending ry turns the query into bakery, which matches nothing.
        rule.onNodeWithText("bake").performTextInput("ry")
        rule.waitForText(string(R.string.no_search_results))
        rule.onNodeWithContentDescription(string(R.string.stop_searching)).performClick()
        // Leaving search brings the whole list back.
        rule.waitForText("Grocer")
    }

    private fun deleteGrocer(change: (File) -> Unit = {}): File {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithText("Grocer", substring = true).performClick()
        // The file changes here, after the selection but before the delete.
        change(file)
        rule.onNodeWithContentDescription(string(R.string.delete)).performClick()
        return file
    }

    @Test
    fun deletesTheSelectedTransactionFromTheFile() {
        val file = deleteGrocer()
        // The write can land after the click returns, so the file is polled for up to 5000 ms.
        rule.waitUntil(5000) { file.readText().let { "Baker" in it && "Grocer" !in it } }
        assertEquals(JOURNAL_WITHOUT_GROCER, file.readText())
        // After a successful delete the screen is no longer in selection mode.
        rule.onNodeWithContentDescription(string(R.string.stop_selection)).assertDoesNotExist()
    }

    @Test
    fun refusesToDeleteFromAFileThatChanged() {
        // A single appended newline is enough to trip the change check: the mismatch message shows
        // and the grocer stays in the file.
        val file = deleteGrocer { it.appendText("\n") }
        rule.waitForText(string(R.string.mismatch_no_delete))
        assertEquals(true, file.readText().contains("Grocer"))
    }

    /**
     * JOURNAL holds the grocer first and the next transaction after the first blank line, so
     * dropping everything up to that blank line removes exactly the grocer.
     */
    private val JOURNAL_WITHOUT_GROCER = be.belletia.nanoledger.JOURNAL.substringAfter("\n\n")
}
