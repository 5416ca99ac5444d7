/*
 * Serves the settings screen: reads the settings once at creation, then each save or file choice
 * goes to the data source first and is published after, on the main thread.
 */
package be.belletia.nanoledger.ui.preferences

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import be.belletia.nanoledger.data.Preferences
import be.belletia.nanoledger.data.PreferencesDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    application: Application,
    private val preferencesDataSource: PreferencesDataSource,
) : AndroidViewModel(application) {
    val preferences = MutableLiveData(preferencesDataSource.load())

    fun save(preferences: Preferences) {
        preferencesDataSource.save(preferences)
        this.preferences.value = preferences
    }

    fun setFile(uri: Uri) {
        preferencesDataSource.setFile(uri)
        // Reloaded rather than patched, so the published value is what the data source holds after
        // storing the uri.
        preferences.value = preferencesDataSource.load()
    }
}
