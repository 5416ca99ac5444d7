/*
 * Drives the add and edit forms from end to end. Each test opens a form from the main list, fills
 * fields by their label text, saves through the toolbar action and then checks the exact text
 * written to the journal. The tests cover a new transaction, copy-and-edit, a form that must not
 * save while invalid, the check that the file has not changed since it was read, and editing in
 * place. Each form activity is picked up with launchStarted after the click on the main screen
 * that starts it.
 */
package be.belletia.nanoledger.ui

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.JOURNAL
import be.belletia.nanoledger.R
import be.belletia.nanoledger.launchStarted
import be.belletia.nanoledger.openMain
import be.belletia.nanoledger.string
import be.belletia.nanoledger.useJournal
import be.belletia.nanoledger.waitForText
import be.belletia.nanoledger.ui.add.AddActivity
import be.belletia.nanoledger.ui.edit.EditActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TransactionFormTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each posting has its own Account and Amount fields with the same label; onFirst picks the
     * first posting's field.
     */
    private fun field(label: Int) = rule.onAllNodesWithText(string(label)).onFirst()

    /**
     * Save is an icon action found by its content description, not a text button.
     */
    private fun save() = rule.onNodeWithContentDescription(string(R.string.save)).performClick()

    @Test
    fun addsANewTransactionFromTheForm() {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithContentDescription(string(R.string.add)).performClick()
        launchStarted<AddActivity>()
        // The date field comes filled, so it is cleared before the new date is typed.
        rule.onNodeWithText(string(R.string.date)).performTextClearance()
        rule.onNodeWithText(string(R.string.date)).performTextInput("2024-03-01")
        rule.onNodeWithText(string(R.string.add_status)).performScrollTo().performClick()
        // Pending is written as ! in the header line.
        rule.onNodeWithText(string(R.string.status_pending)).performClick()
        field(R.string.payee).performTextInput("Cinema")
        field(R.string.account).performTextInput("expenses:fun")
        field(R.string.amount).performTextInput("9")
        field(R.string.currencies).performTextInput("EUR")
        // A second posting appears once the first has an account; recent accounts are offered.
        rule.onAllNodesWithText(string(R.string.account)).onLast().performTextInput("ass")
        // Typing ass into the second posting's account offers assets:cash from the recent
        // accounts; clicking it fills the field.
        rule.onNodeWithText("assets:cash").performScrollTo().performClick()
        save()
        // The file is polled until the append has landed, for up to 5000 ms.
        rule.waitUntil(5000) { file.readText().length > JOURNAL.length }
        // The new transaction follows a blank line; the second posting has no amount, so only its
        // account is written.
        assertEquals(
            JOURNAL + "\n2024-03-01 ! Cinema\n    expenses:fun" + " ".repeat(27) + "9 EUR\n    assets:cash\n",
            file.readText(),
        )
    }

    @Test
    fun copyAndEditFillsTheFormAndAddsANewTransaction() {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithText("Grocer", substring = true).performClick()
        rule.onNodeWithContentDescription(string(R.string.copy_and_edit)).performClick()
        launchStarted<AddActivity>()
        // The copy keeps the cleared status and the weekly note of the source.
        rule.onNodeWithText(string(R.string.status_cleared)).assertIsSelected()
        rule.onNodeWithText("weekly").assertExists()
        // The typed text lands before the existing payee, which gives Big Grocer.
        rule.onNodeWithText("Grocer").performTextInput("Big ")
        save()
        rule.waitUntil(5000) { file.readText().contains("Big Grocer") }
        // The original stays and a copy is added, so Grocer now occurs twice.
        assertEquals(2, file.readText().split("Grocer").size - 1)
    }

    @Test
    fun anInvalidFormCannotSave() {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithContentDescription(string(R.string.add)).performClick()
        val scenario = launchStarted<AddActivity>()
        // A payee with no account is not saved; then an account with a cleared date is not saved
        // either.
        field(R.string.payee).performTextInput("Nobody")
        save()
        field(R.string.account).performTextInput("expenses:fun")
        rule.onNodeWithText(string(R.string.date)).performTextClearance()
        save()
        rule.waitForIdle()
        // The file is unchanged and the activity is still open, so neither save went through.
        assertEquals(JOURNAL, file.readText())
        scenario.onActivity { assertEquals(false, it.isFinishing) }
    }

    @Test
    fun refusesToWriteAFileThatChanged() {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithContentDescription(string(R.string.add)).performClick()
        launchStarted<AddActivity>()
        field(R.string.account).performTextInput("expenses:fun")
        // The file changes after the form has read it, so the save shows the mismatch message and
        // the file keeps only the appended newline.
        file.appendText("\n")
        save()
        rule.waitForText(string(R.string.mismatch_no_write))
        assertEquals(JOURNAL + "\n", file.readText())
    }

    @Test
    fun editReplacesTheTransactionInPlace() {
        val file = useJournal()
        rule.openMain()
        rule.onNodeWithText("Grocer", substring = true).performClick()
        rule.onNodeWithContentDescription(string(R.string.edit)).performClick()
        val scenario = launchStarted<EditActivity>()
        rule.onNodeWithText(string(R.string.edit_transaction)).assertExists()
        // Removing the note drops " | weekly" from the header line.
        rule.onNodeWithContentDescription(string(R.string.remove_note)).performClick()
        // The first node showing 12.50 is the form's amount; clearing it lets the Amount label
        // find the field again.
        rule.onAllNodesWithText("12.50").onFirst().performTextClearance()
        field(R.string.amount).performTextInput("13")
        save()
        rule.waitUntil(5000) { file.readText().let { "Grocer" in it && "weekly" !in it } }
        // 13 EUR is three characters shorter than EUR 12.50, so the padding after the account
        // grows by three spaces and the line keeps its width.
        assertEquals(
            JOURNAL.replace(" | weekly", "").replace("EUR 12.50", "13 EUR").replace("    expenses:food   ", "    expenses:food      "),
            file.readText(),
        )
        // A successful edit closes the form; isFinishing is read on the main thread through
        // onActivity and polled until it is true.
        rule.waitUntil(5000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
    }
}
