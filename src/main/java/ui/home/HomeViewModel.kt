/*
 * Loads the home screen's categories and reports progress through status: loading first, then done
 * with items set, or error. The catalogue is read on the IO dispatcher, while the LiveData are
 * assigned on the caller's thread, which must be the main thread for direct value writes.
 * LoadHomeDataBlock wraps load as a coroutine body that Java code can launch.
 */
package ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.Catalogue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The home screen's theme categories, loaded from the catalogue. */
class HomeViewModel : ViewModel() {
    @JvmField val items = MutableLiveData<List<Array<String>>>()
    @JvmField val status = MutableLiveData<Int>()

    suspend fun load() {
        status.value = STATUS_LOADING
        try {
            val categories = withContext(Dispatchers.IO) { Catalogue.categories() }
            // The tab config is filled before items is published, so code reacting to items finds
            // the names already there.
            HomeTabsConfig.INSTANCE.set(categories)
            items.value = categories
            status.value = STATUS_DONE
        } catch (e: IOException) {
            status.value = STATUS_ERROR
        }
    }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_DONE = 1
        const val STATUS_ERROR = 2
    }
}

/** The coroutine block that loads the home categories. */
class LoadHomeDataBlock(private val viewModel: HomeViewModel, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.load() }.startCoroutineUninterceptedOrReturn(continuation)
}
