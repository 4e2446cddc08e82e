/*
 * Writes each reported working folder to the debug log and touches nothing else; a null folder is
 * logged as the text null.
 */
package themepreview

import android.util.Log
import androidx.lifecycle.Observer

/** Logs the folder the DIY theme is worked on in. */
object WorkerObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        Log.d("WorkerObserver", "working in $value")
    }
}
