/*
 * The application class; @HiltAndroidApp makes Hilt generate its base, Hilt_NanoLedger.
 */
package be.belletia.nanoledger

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class NanoLedger : Hilt_NanoLedger()
