/*
 * Checks that the application object is a NanoLedger and that MainActivity, launched with no
 * journal chosen, shows the no-file and go-to-settings texts.
 */
package be.belletia.nanoledger

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun launcherStartsMainActivityInTheApp() {
        assertTrue(app is NanoLedger)
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(string(R.string.no_file_yet))
        rule.waitForText(string(R.string.go_to_settings))
    }
}
