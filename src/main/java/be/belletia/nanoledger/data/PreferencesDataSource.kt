/*
 * Keeps the settings in the app's shared preferences, so that they are read back after a restart.
 */
package be.belletia.nanoledger.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Settings held in memory; each default here is also what load returns for a key never saved.
 * postingWidth is the column at which formatPosting ends a posting's amount.
 */
data class Preferences(
    val file: Uri? = null,
    val defaultCurrency: String = "",
    val defaultStatus: Status = Status.UNMARKED,
    val currencyBefore: Boolean = false,
    val spacing: Boolean = true,
    val decimalComma: Boolean = false,
    val postingWidth: Int = 48,
    val transactionFields: Set<Field> = setOf(Field.PAYEE),
    val postingFields: Set<Field> = setOf(Field.ACCOUNT, Field.AMOUNT, Field.CURRENCY),
    val filterRecentAccounts: Boolean = true,
)

@Singleton
class PreferencesDataSource @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Private to the app under the name "preferences"; load and save share it.
     */
    private val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * Sets are stored as Field names. A missing set gives the default, a saved empty set stays
     * empty, and an unknown name makes valueOf throw.
     */
    private fun fields(key: String, default: Set<Field>) =
        sharedPreferences.getStringSet(key, null)?.map { Field.valueOf(it) }?.toSet() ?: default

    fun load(): Preferences {
        val default = Preferences()
        return with(sharedPreferences) {
            // Arguments follow the order of Preferences' constructor. A null file is saved with
            // putString(null), which removes the key, so it loads back as null; an unknown status
            // name makes Status.valueOf throw.
            Preferences(
                getString("file", null)?.let(Uri::parse),
                getString("default_currency", default.defaultCurrency)!!,
                Status.valueOf(getString("default_status", default.defaultStatus.name)!!),
                getBoolean("currency_before", default.currencyBefore),
                getBoolean("spacing", default.spacing),
                getBoolean("decimal_comma", default.decimalComma),
                getInt("posting_width", default.postingWidth),
                fields("transaction_fields", default.transactionFields),
                fields("posting_fields", default.postingFields),
                getBoolean("filter_recent_accounts", default.filterRecentAccounts),
            )
        }
    }

    fun save(preferences: Preferences) {
        // Writes every field in one edit; commit stores it synchronously before save returns.
        sharedPreferences.edit()
            .putString("file", preferences.file?.toString())
            .putString("default_currency", preferences.defaultCurrency)
            .putString("default_status", preferences.defaultStatus.name)
            .putBoolean("currency_before", preferences.currencyBefore)
            .putBoolean("spacing", preferences.spacing)
            .putBoolean("decimal_comma", preferences.decimalComma)
            .putInt("posting_width", preferences.postingWidth)
            .putStringSet("transaction_fields", preferences.transactionFields.map { it.name }.toSet())
            .putStringSet("posting_fields", preferences.postingFields.map { it.name }.toSet())
            .putBoolean("filter_recent_accounts", preferences.filterRecentAccounts)
            .commit()
    }

    /** Keeps the file that the system picker gave, with its read and write permission. */
    fun setFile(uri: Uri) {
        try {
            // Keeps the grant across restarts, so the file can still be read and written after the
            // app starts again.
            context.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            // Only picker documents carry a persistable grant; other files are readable as they are.
        }
        // Reloads the stored settings and changes only the file, keeping the rest as saved.
        save(load().copy(file = uri))
    }
}
