/*
 * Loads one category's themes page by page. Each loadData launches one coroutine in the view
 * model's scope and reads the next page on the IO dispatcher. It appends the page's items as theme
 * cards to a growing list and publishes a fresh copy, ending in a loading row while more pages
 * remain. loadingState brackets every attempt, and errorState and showError report failures.
 */
package ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.Catalogue
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/** One category's themes, loaded page by page from the catalogue. */
class ThemeViewModel : ViewModel() {
    @JvmField val pageItems = MutableLiveData<List<Item>>()
    @JvmField val errorState = MutableLiveData<Boolean>()
    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField val showError = MutableLiveData<Boolean>()
    /**
     * Must be set before the first loadData, since every page request sends it.
     */
    @JvmField var requestKey = ""
    @JvmField var hasMore = true
    private val themes = ArrayList<Item>()
    private var page = 0
    private var job: Job? = null

    fun loadData() {
        // Calls made during a running load or after the last page are dropped, so scroll events
        // may call freely.
        if (job?.isActive == true || !hasMore) return
        job = viewModelScope.launch {
            loadingState.value = true
            try {
                val result = withContext(Dispatchers.IO) { Catalogue.page(requestKey, page) }
                // The counter advances only after success, so a failed page is requested again on
                // the next call.
                page++
                hasMore = result.hasMore
                result.items.mapTo(themes) { ThemePageItem(it) }
                pageItems.value = if (hasMore) themes + LoadingItem() else themes.toList()
                errorState.value = false
            } catch (e: IOException) {
                errorState.value = true
                showError.value = true
            } finally {
                loadingState.value = false
            }
        }
    }
}
