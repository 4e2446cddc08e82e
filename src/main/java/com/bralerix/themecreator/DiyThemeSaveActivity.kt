/*
 * Shows the user's finished custom keyboard theme on a preview, asks the user to watch a rewarded
 * ad to save it, and then lets them apply it. onCreate wires the click handlers, restyles the
 * preview keys, subscribes to the view model's LiveData and registers adListener on the
 * "general_rewarded" ad slot. Tapping the unlock views or the preview calls unlockWithAd, which
 * shows or reloads the ad only while nextAction is PURCHASE. A reward runs adListener, which
 * stores the created theme in viewModel.savedTheme and switches nextAction to APPLY. The apply
 * button then uses savedTheme, and closing or going back deletes the view model's temp directory.
 */
package com.bralerix.themecreator

import activityresult.SetupResultCallback
import util.ActivityUtils
import adlistener.AdListener
import analytics.Analytics
import ads.AdManager
import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.rose.gold.luxury.pearls.R
import com.bralerix.event.app.EventReporter
import com.bralerix.plugin.manager.App
import databinding.ActivityDiyThemeSaveBinding
import diytheme.DiyThemeSaveViewModel
import diytheme.NextAction
import setup.KeyboardEnabledChecker
import keylayout.GestureObserver
import keylayout.KeyBorderWidthObserver
import keylayout.SingleLayerObserver
import keysound.SoundLoader
import keystyle.ButtonEffectObserver
import keystyle.ColorStandardizeObserver
import observer.ApplyResultObserver
import observer.LiveDataObserver
import observer.StateObserver
import preview.PreviewHolder
import previewswitch.PreviewSwitchCallback
import ud.ServiceLocator
import td.SettingService
import soundplayer.SoundPlayer
import screens.ActivityTracker
import theme.ThemeManager
import themepreview.ItemSelectedObserver
import themepreview.TagIconObserver
import themepreview.ThemeImage
import themepreview.WorkerObserver
import viewmodelfactory.DiyThemeSaveViewModelFactory

/**
 * Diy Theme Save Activity
 *
 */
class DiyThemeSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener, PreviewHolder.Callback {

    /**
     * Built lazily by the factory from the launching intent, so the first access must come after
     * the activity has its intent.
     */
    val viewModel by viewModels<DiyThemeSaveViewModel> { DiyThemeSaveViewModelFactory(intent, 1) }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPreviewHolder: PreviewHolder

    /**
     * Registered in a property initializer so it is in place before the activity starts, as the
     * Activity Result API requires. The setup screen's result goes to SetupResultCallback.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetupResultCallback(this, 1)
    )

    /**
     * One shared instance, added to the slot in onCreate and removed in onDestroy; removal needs
     * this same object.
     */
    private val adListener = object : AdListener() {
        // When customTheme is null nothing is saved, yet nextAction still moves to APPLY below.
        override fun onAdRewarded(oid: String) {
            super.onAdRewarded(oid)
            val diyViewModel = viewModel
            val customTheme = diyViewModel.customTheme
            if (customTheme != null) {
                // Apply the theme's key sound, or clear it when it cannot be loaded
                if (customTheme.sound != null) {
                    // Runs only when the theme names a sound; a null sound leaves the current
                    // sound settings untouched.
                    val sound = SoundLoader.load(customTheme.sound)
                    val settingService = ServiceLocator.getService(ud.ServiceName.SERVICE_SETTING) as SettingService
                    if (sound != null) {
                        // The volume comes from settings and is set before the player receives the
                        // sound.
                        sound.setVolume(settingService.getSoundVolume())
                        SoundPlayer.getInstance().setSound(sound)
                        settingService.setCustomSoundEnabled(true)
                    } else {
                        SoundPlayer.getInstance().setSound(null)
                        settingService.setCustomSoundEnabled(false)
                    }
                }
                val themeManager = ThemeManager.Companion.instance
                // The apply button later applies this value; if it stays null, apply does nothing.
                diyViewModel.savedTheme = themeManager.createTheme(customTheme)
                // Themes are reloaded and the cache is invalidated so the new theme appears
                // wherever themes are read.
                themeManager.reloadThemes()
                themeManager.themeCache.invalidate()
                customTheme.isSaved = true
                val extra = EventReporter.Extra()
                // Falls back to "own_pic" when ThemeImage.url is null.
                extra.bundle.putString("url", ThemeImage.url ?: "own_pic")
                EventReporter.reportEvent("theme_customized_save", "success", "item", extra)
                val buttonEffect = customTheme.buttonEffect
                // Reported only when an effect exists and its type is nonzero.
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val tag = EventReporter.tag
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                    EventReporter.reportEvent(tag, "button_effect", "item", EventReporter.Extra().also { it.bundle.putAll(bundle) })
                }
            }
            // nextAction is observed by LiveDataObserver in onCreate, so this change updates the
            // screen. It also makes later unlockWithAd calls return at once.
            diyViewModel._nextAction.value = NextAction.APPLY
        }

        // A finished load may be the first moment the ad can be shown, so the buttons are
        // refreshed.
        override fun onAdLoaded(oid: String) {
            showAdUnlockOrApplyButton()
        }
    }

    override fun getViewBinding(): ActivityDiyThemeSaveBinding = ActivityDiyThemeSaveBinding.inflate(layoutInflater)

    fun showAdUnlockOrApplyButton() {
        // Ad callbacks can arrive while the activity is finishing, so views are left alone then.
        if (isFinishing) return
        // If the ad is loaded, the unlock text shows; otherwise the loading indicator shows.
        // bgAdView is hidden in both cases.
        if (AdManager.getSlot("general_rewarded")?.isLoaded(null) == true) {
            binding.tvAdUnlock.visibility = View.VISIBLE
            binding.bgAdView.visibility = View.GONE
            binding.loadingIV.visibility = View.GONE
        } else {
            binding.loadingIV.visibility = View.VISIBLE
            binding.bgAdView.visibility = View.GONE
            binding.tvAdUnlock.visibility = View.GONE
        }
    }

    fun unlockWithAd() {
        // Acts only while a purchase is pending; after a reward, nextAction is APPLY and taps do
        // nothing.
        if (viewModel.nextAction.value != NextAction.PURCHASE) {
            return
        }

        if (AdManager.getSlot("general_rewarded")?.isReadyToShow(null) == true) {
            AdManager.getSlot("general_rewarded")?.show(this)
        } else {
            // If the ad is not ready, a new load starts and the loading indicator shows until
            // onAdLoaded refreshes the buttons.
            AdManager.loadAd(this, "general_rewarded", null)

            showAdUnlockOrApplyButton()
        }

        // Logged whenever the guard passes, whether or not the ad was shown.
        Analytics.logEvent(App.getContext(), "diy_finish_page", "unlock_click", ActivityUtils.createEventBuilder(App.getContext()))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                // Same cleanup as onBackPressed, so both exits remove the temp directory.
                viewModel.deleteTempDir()
                finish()
            }
            R.id.bgAdView, R.id.tvAdUnlock -> {
                unlockWithAd()
            }
            R.id.tv_diy_theme_save_apply -> {
                // While setup is needed, the setup screen opens and the theme is not applied on
                // this tap.
                if (KeyboardEnabledChecker.needsSetup(this)) {
                    ActivityUtils.launch(
                        launcher,
                        Intent(this, SetupKeyboardActivity::class.java).apply {
                            putExtra(
                                "extra_bundle",
                                Bundle(3).apply {
                                    // Bundle(3) is sized for exactly these three entries.
                                    putString("name", "diy")
                                    putString("key", "diy")
                                    putString("source", "diy")
                                }
                            )
                        }
                    )
                    return
                }

                val diyViewModel = viewModel
                val savedTheme = diyViewModel.savedTheme
                // With no reward yet, savedTheme is null and nothing is applied, but the click is
                // still logged.
                if (savedTheme != null) {
                    ThemeManager.Companion.instance.applyTheme(savedTheme)
                    diyViewModel._applyResultLiveData.value = true
                }

                Analytics.logEvent(App.getContext(), "diy_finish_page", "apply_click", ActivityUtils.createEventBuilder(App.getContext()))
            }
            R.id.theme_preview_layout -> {
                unlockWithAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        mPreviewHolder = PreviewHolder(
            binding.themePreview.root,
            binding.fabKeyboardPreviewSwitch,
            this,
            PreviewSwitchCallback(this, 1)
        )
        // Editing panels are hidden or disabled because this screen only previews the theme; the
        // matching callbacks at the end of the class are empty.
        mPreviewHolder.buttonEffectPanel.container.visibility = View.GONE
        mPreviewHolder.soundPanel.hide()
        mPreviewHolder.opacityPanel.hide()
        mPreviewHolder.blurPanel.disable()
        mPreviewHolder.textColorPanel.disable()

        // Example: if the dimension resolves to 4 px, regular keys get 4 px on each side, and edge
        // and bottom keys get 8 px on their outer side.
        val keyPadding = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        for (view in mPreviewHolder.keys) {
            val layoutParams = view.layoutParams
            // Margins change only for MarginLayoutParams; other params are set back unchanged.
            // setLayoutParams triggers a new layout either way.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyPadding
                layoutParams.rightMargin = keyPadding
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.functionKeys) {
            // Function keys lose their background color but keep the same side margins as the
            // regular keys.
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyPadding
                layoutParams.rightMargin = keyPadding
            }
            view.layoutParams = layoutParams
        }
        val spaceView = mPreviewHolder.space
        val spaceLayoutParams = spaceView.layoutParams
        if (spaceLayoutParams is ViewGroup.MarginLayoutParams) {
            spaceLayoutParams.leftMargin = keyPadding
            spaceLayoutParams.rightMargin = keyPadding
        }
        spaceView.layoutParams = spaceLayoutParams

        // Edge and bottom keys get double padding on their outer side only, which frames the
        // preview.
        for (view in mPreviewHolder.leftKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyPadding * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.rightKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = keyPadding * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.bottomKeys) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = keyPadding * 2
            }
            view.layoutParams = layoutParams
        }

        // The observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        viewModel.worker.observe(this, WorkerObserver)
        viewModel.nextAction.observe(this, LiveDataObserver(this, 1))
        viewModel.state.observe(this, StateObserver(this, 1))
        viewModel.buttonEffectLiveData.observe(this, ButtonEffectObserver(this, 2))
        viewModel.colorStandardize.observe(this, ColorStandardizeObserver(this, 2))
        viewModel.gestureLiveData.observe(this, GestureObserver(this, 2))
        viewModel.singLayerLiveData.observe(this, SingleLayerObserver(this, 3))
        viewModel.keyBorderWidthLiveData.observe(this, KeyBorderWidthObserver(this, 2))
        viewModel.useTagIconLiveData.observe(this, TagIconObserver(this, 1))
        viewModel.itemSelectedLiveData.observe(this, ItemSelectedObserver(this, 1))
        // The text-change and background-color streams reuse the TagIconObserver and
        // ItemSelectedObserver classes with a different constructor argument.
        viewModel.itemTextChangedLiveData.observe(this, TagIconObserver(this, 0))
        viewModel.bgColorChangedLiveData.observe(this, ItemSelectedObserver(this, 0))
        viewModel.applyResultLiveData.observe(this, ApplyResultObserver(this, 1))
        val adContainer = binding.adContainer
        // The banner is shown in adContainer and a fresh load is requested; the splash slot is
        // shown only if it exists.
        AdManager.showBanner(adContainer, "native3", null, this)
        AdManager.loadAd(this, "native3", null)
        AdManager.getSlot("splash")?.show(this)
        // The listener is added before loadAd, so onAdLoaded from this load reaches it.
        AdManager.getSlot("general_rewarded")?.addListener(adListener)
        AdManager.loadAd(this, "general_rewarded", null)
        Analytics.logEvent(App.getContext(), "diy_finish_page", "show", ActivityUtils.createEventBuilder(App.getContext()))
    }

    override fun onDestroy() {
        // Removed before super so the slot stops calling back into a destroyed activity.
        AdManager.getSlot("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    // BindingActivity
    override fun getTAG(): String {
        // A fixed tag string returned for BindingActivity.
        return "DiyThemeSaveActivity"
    }

    override fun initImmersionBar() {
        // Status bar styling is handed to ActivityTracker.
        ActivityTracker.setDarkStatusBar(this)
    }

    // PreviewHolder.Callback
    override fun onButtonEffectChanged(type: Int) {}
    /**
     * These callbacks are no-ops because their panels are hidden or disabled in onCreate.
     */
    override fun onOpacityChanged(alpha: Float, updateUI: Boolean) {}
    override fun onHideKeyboard() {}
    override fun onBlurChanged(blurRadius: Int) {}

    override fun onBackPressed() {
        // Mirrors the close button: the temp directory is deleted, then the activity finishes
        // without calling super.
        viewModel.deleteTempDir()
        finish()
    }
}
