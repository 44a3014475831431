/*
 * Shows a list of languages and, when one is tapped, switches the app locale through Lingver and
 * saves the choice. The list adapter is built from two styled dimensions and reports the tapped
 * position back to onLanguagePicked. That method reads the locale and code at that position from
 * the UserSettings arrays, applies the locale, and then stores the code either in the saved user
 * settings or in a newly created UserSettings. After saving, applyLanguage sends analytics, resets
 * state in CriticalConditionsDBManager, restarts the sound service and passes the language to
 * onLanguageChange.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecoration
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.databinding.LanguagePickerViewBinding
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager
import com.elrelia.mobile.asimov.services.SoundPoolService
import com.elrelia.mobile.asimov.views.viewAdapters.LanguagePickerListAdapter
import com.yariksoffice.lingver.Lingver
import java.util.Locale

class LanguagePickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LanguagePickerViewBinding = LanguagePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var languageAdapter: LanguagePickerListAdapter
    var onLanguageChange: ((String) -> Any)? = null

    init {
        val arrowHeight: Int
        val arrowWidth: Float
        // Attributes are read by raw index (0 is the arrow width, 1 is the arrow height), so the
        // order of the LanguagePickerView styleable must match; each value falls back to 12 px.
        // Recycling in finally returns the TypedArray even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LanguagePickerView, 0, 0).run {
            try {
                arrowHeight = getDimension(1, 12F).toInt()
                arrowWidth = getDimension(0, 12F)
            } finally {
                recycle()
            }
        }
        // The adapter's click lambda receives the tapped list position, which onLanguagePicked
        // uses as an index into the UserSettings arrays.
        languageAdapter = LanguagePickerListAdapter(arrowHeight, arrowWidth.toInt()) {
            onLanguagePicked(it)
        }

        // The gap is converted from a dimension resource to whole pixels and applied between list
        // items by the decoration.
        val gap = context.resources.getDimension(R.dimen.language_picker_title_list_single_item_gap).toInt()
        binding.languageList.addItemDecoration(RecyclerSpaceItemDecoration(gap))
        binding.languageList.layoutManager = LinearLayoutManager(context)
        binding.languageList.adapter = languageAdapter
    }

    fun hideTitle() {
        binding.languagePickerTitle.visibility = View.GONE
    }

    fun showTitle() {
        binding.languagePickerTitle.visibility = View.VISIBLE
    }

    private fun applyLanguage() {
        // The language is read back from Lingver after setLocale has run, so it is the new choice;
        // for example, "fr" produces the event "Settings_fr_Language_tap".
        val language = Lingver.getInstance().getLanguage()
        AnalyticsAgent.getInstance().reportEvent(String.format("Settings_%s_Language_tap", language))

        val props = HashMap<String, Any>()
        props["App_Language"] = language
        // The same one-entry map is registered both as a user super property and as an event super
        // property.
        AnalyticsAgent.getInstance().addUserSuperProperty(props)
        AnalyticsAgent.getInstance().addEventSuperProperty(props)

        CriticalConditionsDBManager.getInstance().revokeAtomicBooleansStateBeforeLocaleChange()
        initSoundOnLocaleChange()

        onLanguageChange?.also {
            it(language)
        }
    }

    private fun initSoundOnLocaleChange() {
        // The cast to a nullable type means the stop and start are skipped when the injector
        // returns no service.
        val soundService = DI.getRootInjector().getInstance(SoundPoolService::class.java) as SoundPoolService?
        soundService?.run {
            stop()
            start()
        }
    }

    private fun onLanguagePicked(languagePickedPosition: Int) {
        // A position of -1, or one at or past the size of languageCode, changes nothing;
        // languageLocale is read with the same index, so the two arrays act as parallel lists.
        if (languagePickedPosition != -1) {
            if (languagePickedPosition < UserSettings.languageCode.size) {
                val languagePickedLocal: Locale? = UserSettings.languageLocale[languagePickedPosition]

                val languagePickedCode: String = UserSettings.languageCode[languagePickedPosition]

                // The locale is set before anything is saved, so the new UserSettings below and
                // applyLanguage both read the new language from Lingver.
                Lingver.getInstance().setLocale(Application.getContextFromApplicationClass(), languagePickedLocal!!)

                val userSetting = Persistence.get().userSettings
                if (userSetting != null) {
                    // applyLanguage runs from the completion callback of setAppCurrentLanguage
                    // rather than directly after this call.
                    userSetting.setAppCurrentLanguage(languagePickedCode, true, false) {
                        applyLanguage()
                    }
                } else {
                    // With no stored settings, a fresh UserSettings records the Lingver language
                    // with languageCultureOverride set to "false", and applyLanguage runs right
                    // away.
                    val newUserSettings = UserSettings()
                    newUserSettings.languageCulture = Lingver.getInstance().getLanguage()
                    newUserSettings.languageCultureOverride = "false"

                    Persistence.get().saveOrUpdate(newUserSettings)
                    applyLanguage()
                }
            }
        }
    }

    private fun restartActivity() {
        val bundle = Bundle()
        bundle.putBoolean("SHOULD_SKIP_SPLASH", true)
        val intent = GatewayActivity.generateIntent(Application.getContextFromApplicationClass())
        intent.putExtras(bundle)
        UserConfigurationChangesHelper.get().doActivityReload(intent)
    }

    /**
     * Reassigning layoutParams after editing the margin makes the list lay out again with a top
     * margin of zero.
     */
    fun removeTopMarginHackForDigitalEdgeSettingsDrawer() {
        val params = binding.languageList.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        binding.languageList.layoutParams = params
    }
}
