/*
 * Reads the custom theme and the temp folder path from the launching intent once, at construction.
 * It seeds one MutableLiveData per preview setting from the theme's fields, falling back to false,
 * 0 or -1 when no theme came. nextAction starts at PURCHASE, and applyResultLiveData starts with
 * no value.
 */
package diytheme

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import customtheme.CustomTheme
import theme.ThemeInfo
import java.io.File

/** The DIY save screen's state: the custom theme and its temp folder from the intent, and what the preview shows. */
class DiyThemeSaveViewModel(intent: Intent) : ViewModel() {
    val customTheme: CustomTheme? = intent.getSerializableExtra(EXTRA_THEME) as CustomTheme?
    private val tempDir: String? = intent.getStringExtra(EXTRA_TEMP_DIR)
    var savedTheme: ThemeInfo? = null

    @JvmField val _nextAction = MutableLiveData(NextAction.PURCHASE)
    val nextAction: LiveData<NextAction> = _nextAction
    @JvmField val _applyResultLiveData = MutableLiveData<Boolean>()
    val applyResultLiveData: LiveData<Boolean> = _applyResultLiveData

    val worker = MutableLiveData(tempDir)
    @JvmField val state = MutableLiveData(STATE_KEYBOARD)
    /**
     * Holds null when there is no theme or the theme has no button effect.
     */
    val buttonEffectLiveData = MutableLiveData(customTheme?.buttonEffect)
    val colorStandardize = MutableLiveData(customTheme?.colorStandardize ?: false)
    val gestureLiveData = MutableLiveData(customTheme?.gestureColor ?: 0)
    val singLayerLiveData = MutableLiveData(customTheme?.singleLayer ?: false)
    val keyBorderWidthLiveData = MutableLiveData(customTheme?.keyBorderWidth ?: 0)
    val useTagIconLiveData = MutableLiveData(customTheme?.useTagIcon ?: false)
    val itemSelectedLiveData = MutableLiveData(customTheme?.selectedItem ?: -1)
    val itemTextChangedLiveData = MutableLiveData(customTheme?.textColor ?: 0)
    val bgColorChangedLiveData = MutableLiveData(customTheme?.bgColor ?: 0)

    fun deleteTempDir() {
        // Does nothing when the intent had no temp folder. deleteRecursively removes the folder
        // and all its contents, and returns false without throwing if part of it cannot be
        // deleted.
        tempDir?.let { File(it).deleteRecursively() }
    }

    companion object {
        const val EXTRA_THEME = "custom_theme"
        const val EXTRA_TEMP_DIR = "temp_dir"
        const val STATE_KEYBOARD = 0
        const val STATE_BACKGROUND = 1
    }
}
