package be.belletia.nanoledger

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A journal with two transactions that use most of the format. */
const val JOURNAL = """2024-01-05 * (42) Grocer | weekly ; food
    expenses:food                      EUR 12.50
    assets:cash

2024-01-06 Baker
    expenses:food  3.20 USD @ 1.10 EUR
    assets:bank
"""

val app: Application get() = ApplicationProvider.getApplicationContext()

fun string(id: Int): String = app.getString(id)

/** Writes the journal to a file and chooses it, as the settings screen's file picker does. */
fun useJournal(text: String = JOURNAL): File {
    val file = File.createTempFile("journal", ".ledger").apply { writeText(text); deleteOnExit() }
    PreferencesDataSource(app).setFile(Uri.fromFile(file))
    return file
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForDescription(text: String) =
    waitUntil(5000) { onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty() }

/** Opens the main list and waits until it shows the first transaction. */
fun ComposeTestRule.openMain(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also { waitForText("Grocer") }

/** The activity that the app asked to start last, launched as the system would. */
fun <A : android.app.Activity> launchStarted(): ActivityScenario<A> {
    val intent: Intent = shadowOf(app).nextStartedActivity
    return ActivityScenario.launch(intent)
}
