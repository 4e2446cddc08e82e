/*
 * Stand-in for the ad SDK (not rebuilt): named slots that load when asked (the load completes on
 * the main thread's next turn) and are used up when shown. Nothing is fetched or displayed; a
 * shown rewarded slot ("general_rewarded") pays out.
 */
package ads

import adlistener.AdListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

object AdManager {
    private val slots = HashMap<String, AdSlot>()

    /** Called when the app starts: no slot is loaded yet. */
    @JvmStatic
    fun init() = slots.clear()

    fun getSlot(name: String): AdSlot = slots.getOrPut(name) { AdSlot(name) }

    fun loadAd(activity: Activity, name: String, extra: Any?) {
        getSlot(name).load()
    }

    /** A banner would show in the container; the stand-in has none. */
    fun showBanner(container: ViewGroup, name: String, extra: Any?, activity: Activity) {}
}

class AdSlot(private val name: String) {
    private val listeners = ArrayList<AdListener>()
    private var loaded = false

    fun isLoaded(extra: Any?) = loaded

    fun isReadyToShow(extra: Any?) = loaded

    internal fun load() {
        Handler(Looper.getMainLooper()).post {
            loaded = true
            listeners.toList().forEach { it.onAdLoaded(name) }
        }
    }

    fun show(activity: Activity) {
        if (!loaded) return
        loaded = false
        if (name == "general_rewarded") listeners.toList().forEach { it.onAdRewarded(name) }
    }

    fun addListener(listener: AdListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }
}
