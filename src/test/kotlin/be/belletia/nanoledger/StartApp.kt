/*
 * Starts the app from its launcher intent under Robolectric with native graphics, the way a device
 * would. If a journal path is given as a system property, it is first stored as the chosen file.
 * It then waits for the first screen to compose, prints every text on it and renders the window's
 * decor view into a PNG.
 */
package be.belletia.nanoledger

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.belletia.nanoledger.data.PreferencesDataSource
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: `mvn test -Dtest=StartApp [-Djournal=FILE]` starts the
 * launcher activity as a device would, prints the screen's text and saves it as target/screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Collects the strings of every node that has a Text property, in tree order; one node can
     * carry several strings, so the lists are flattened.
     */
    private fun texts() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test
    fun start() {
        // The path is made absolute against the working directory so the stored file URI holds a
        // full path.
        System.getProperty("journal")?.let { PreferencesDataSource(app).setFile(Uri.fromFile(File(it).absoluteFile)) }
        val scenario = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // More than one text means the first screen has composed; waitUntil fails the run if that
        // takes longer than 5000 ms.
        rule.waitUntil(5000) { texts().size > 1 }
        texts().forEach(::println)
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's size after layout, so the PNG matches the window.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
