package be.belletia.nanoledger.ui.edit

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun launchOnMainThread(coroutineScope: CoroutineScope, activity: EditActivity, context: Context) {
    // Returns as soon as the job is queued on the main dispatcher; it does not wait for
    // returnToMain to finish.
    coroutineScope.launch(Dispatchers.Main) { returnToMain(activity, context) }
}
