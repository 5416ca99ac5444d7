/*
 * Tests the settings screen. One test chooses the journal through the system document picker,
 * which Robolectric shadows stand in for. The other saves or cancels single setting dialogs and
 * then reads the stored values back through PreferencesDataSource. The picker test starts from the
 * main screen's go-to-settings link and ends by opening the main screen on the chosen file.
 */
package be.belletia.nanoledger.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.JOURNAL
import be.belletia.nanoledger.R
import be.belletia.nanoledger.app
import be.belletia.nanoledger.data.Field
import be.belletia.nanoledger.data.PreferencesDataSource
import be.belletia.nanoledger.launchStarted
import be.belletia.nanoledger.openMain
import be.belletia.nanoledger.string
import be.belletia.nanoledger.ui.main.MainActivity
import be.belletia.nanoledger.ui.preferences.PreferencesActivity
import be.belletia.nanoledger.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class PreferencesActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun choosesTheJournalThroughTheFilePicker() {
        // A separate temp file holding JOURNAL; it becomes the journal only through the picker
        // result below, and it is removed when the JVM exits.
        val file = File.createTempFile("journal", ".ledger").apply { writeText(JOURNAL); deleteOnExit() }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(string(R.string.go_to_settings))
        rule.onNodeWithText(string(R.string.go_to_settings)).performClick()
        val settings = launchStarted<PreferencesActivity>()
        rule.onNodeWithText(string(R.string.file)).performClick()
        rule.onNodeWithText(string(R.string.file_picker_explanation)).assertExists()
        // Confirming the explanation dialog starts the picker for a result.
        rule.onNodeWithText(string(R.string.ok)).performClick()
        settings.onActivity {
            // No picker runs: the shadow returns the intent that was started, and receiveResult
            // then delivers the file's URI as if the user had picked it.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The settings screen shows the chosen file by its name.
        rule.waitForText(file.name)
        // The chosen file must then open on the main screen.
        rule.openMain()
    }

    @Test
    fun savesAChangedSettingAndCancelKeepsTheOldOne() {
        ActivityScenario.launch(PreferencesActivity::class.java)
        rule.onNodeWithText(string(R.string.decimal_separator)).performScrollTo().performClick()
        rule.onNodeWithText(string(R.string.separator_comma)).performClick()
        // Each dialog stores its value through its own Save button.
        rule.onNodeWithText(string(R.string.save)).performClick()
        rule.onNodeWithText(string(R.string.default_posting_fields)).performScrollTo().performClick()
        rule.onNodeWithText(string(R.string.cost)).performClick()
        // Checking cost and saving adds it to the default posting fields.
        rule.onNodeWithText(string(R.string.save)).performClick()
        rule.onNodeWithText(string(R.string.default_currency)).performScrollTo().performClick()
        rule.onNodeWithText(string(R.string.change_default_currency)).performTextInput("USD")
        // Cancel discards the typed USD, so the stored default currency stays as it was.
        rule.onNodeWithText(string(R.string.cancel)).performClick()
        // After saving, the screen shows the comma choice.
        rule.onNodeWithText(string(R.string.separator_comma)).assertExists()
        val preferences = PreferencesDataSource(app).load()
        // Values read back from storage: comma on, cost among the posting fields, no default
        // currency.
        assertEquals(listOf(true, true, ""), listOf(preferences.decimalComma, Field.COST in preferences.postingFields, preferences.defaultCurrency))
    }
}
