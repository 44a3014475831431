/*
 * A user settings record that Realm stores and Gson maps, holding the app language code and
 * whether it was picked explicitly, next to a table of language names, codes and locales kept in
 * one order. The companion builds the language picker list by matching Lingver's current locale
 * against the code table. setAppCurrentLanguage chooses a code and returns early if it is
 * unchanged. Otherwise it replaces the stored record in an async Realm transaction, and on success
 * it applies the locale through Lingver and sends both values through Dal.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.views.viewAdapters.LanguageItem
import com.yariksoffice.lingver.Lingver
import io.realm.RealmObject
import java.util.Locale

open class UserSettings : RealmObject() {

    companion object {
        var languages = arrayOf(
            "English (US)",
            "English (UK)",
            "English (AU)",
            "Español",
            "Italiano",
            "ไทย",
            "Türk",
            "Deutsche",
            "Română",
            "繁體中文",
            "日本語",
            "Magyar",
            "P\u0443\u0441\u0441\u043a\u0438\u0439",
            "简体中文",
            "العربية",
            "bahasa Indonesia",
            "हिन्दी",
            "tiếng Việt",
            "Français",
            "українська",
            "Polski",
            "Português"
        )

        /**
         * Each code sits at the same index as its name in languages, and
         * getLanguagesAsLanguageItemArray reads both by index. "en-GB" appears twice, so with
         * locale en-GB both English (UK) and English (AU) come out selected.
         */
        var languageCode = arrayOf(
            "en-US",
            "en-GB",
            "en-GB",
            "es",
            "it",
            "th",
            "tr",
            "de",
            "ro",
            "zh-TW",
            "ja",
            "hu",
            "ru",
            "zh-CN",
            "ar",
            "id",
            "hi",
            "vi",
            "fr",
            "uk",
            "pl",
            "pt-BR"
        )

        /**
         * Same order as languageCode; the AU entry also uses Locale.UK.
         */
        var languageLocale = arrayOf(
            Locale.US,
            Locale.UK,
            Locale.UK,
            Locale("es"),
            Locale.ITALIAN,
            Locale("th"),
            Locale("tr"),
            Locale("de"),
            Locale("ro"),
            Locale.TRADITIONAL_CHINESE,
            Locale.JAPANESE,
            Locale("hu"),
            Locale("ru"),
            Locale.SIMPLIFIED_CHINESE,
            Locale("ar"),
            Locale("id"),
            Locale("hi"),
            Locale("vi"),
            Locale("fr"),
            Locale("uk"),
            Locale("pl"),
            Locale("pt", "BR")
        )

        fun getLanguagesAsLanguageItemArray(): Array<LanguageItem> {
            val currentLocale = Lingver.getInstance().getLocale()
            // For example, a locale of ja with no country gives "ja", and pt with BR gives
            // "pt-BR". A locale es-MX gives "es-MX", which matches no code, but its language "es"
            // still selects Español.
            val currentLanguage = if (currentLocale.country.isEmpty()) currentLocale.language else "${currentLocale.language}-${currentLocale.country}"
            // An item is marked selected when Lingver's locale (language, or language-country)
            // equals the code at the same index, e.g. "zh-TW" selects 繁體中文.
            return languages.mapIndexed { index, language ->
                LanguageItem(language, currentLanguage == languageCode[index] || currentLocale.language == languageCode[index])
            }.toTypedArray()
        }

        fun getMock() = UserSettings().apply {
            id = ""
            languageCulture = ""
            languageCultureOverride = ""
        }
    }

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("0")
    @Expose
    var languageCulture: String = ""

    @SerializedName("1")
    @Expose
    var languageCultureOverride: String = ""

    /**
     * Acts only when the override flag is exactly the string "true", as written by
     * isOverride.toString(); any other value leaves Lingver untouched.
     */
    private fun setLocale() {
        if (languageCultureOverride.equals("true")) {
            // languageCulture is either "language" or "language-country"
            languageCulture.split("-").let {
                // "zh-TW" splits into language zh and country TW. "ja" has one part, and any value
                // with more than one hyphen also falls to the else branch, which passes the whole
                // string.
                if (it.size == 2) {
                    val language = it[0]
                    val country = it[1]
                    Lingver.getInstance().setLocale(Application.getContextFromApplicationClass(), language, country)
                } else {
                    Lingver.getInstance().setLocale(Application.getContextFromApplicationClass(), languageCulture)
                }
            }
        }
    }

    override fun toString() = "UserSettings(id='$id', languageCulture='$languageCulture', languageCultureOverride='$languageCultureOverride')"

    /**
     * Sends both fields as a map keyed by the enum values and returns whatever Dal returns.
     */
    fun reportCurrentLanguage() = Dal.getInstance().updateUserSettings(
        mapOf(
            UserSettingsEnum.LANGUAGE_CULTURE.value to languageCulture,
            UserSettingsEnum.LANGUAGE_CULTURE_OVERRIDE.value to languageCultureOverride,
        )
    )

    fun setAppCurrentLanguage(language: String, isOverride: Boolean = false, isAfterLogin: Boolean = false, function: (() -> Unit)? = null) {
        FeatureLogger.log(FeatureLoggerType.UserSettings, "UserSettings", "setAppCurrentLanguage: $language, $isOverride, isAfterLogin: $isAfterLogin", FeatureLogger.WARNING)
        // Lingver's current language is the fallback. After login the language argument is
        // ignored, and an unsupported code also keeps this value.
        var newLanguageCulture = Lingver.getInstance().getLanguage()
        if (!isAfterLogin) {
            if (languageCode.contains(language)) {
                newLanguageCulture = language
            } else {
                FeatureLogger.log(FeatureLoggerType.UserSettings, "UserSettings", "Language $language is not supported", FeatureLogger.WARNING)
            }
        }
        else {
            FeatureLogger.log(FeatureLoggerType.UserSettings, "UserSettings", "Language after login according to locale before login: $newLanguageCulture", FeatureLogger.WARNING)
        }

        // Skips the write when nothing changes, but the callback still runs so callers can
        // continue.
        if (languageCulture == newLanguageCulture) {
            function?.invoke()
            return
        }

        // With no default realm nothing is written and the callback never runs.
        Persistence.get().defaultRealm?.use { defaultRealm ->
            defaultRealm.executeTransactionAsync( { realm ->
                languageCulture = newLanguageCulture
                // Stored as "true" or "false", the form setLocale checks.
                languageCultureOverride = isOverride.toString()
                // these settings are a copy (Persistence.getUserSettings): they replace the stored row
                realm.delete(UserSettings::class.java); realm.insert(this@UserSettings)
            }, {
                // Runs only after the transaction succeeds, so the locale is applied before the
                // values are reported and before the callback. On error the message is only
                // printed and the callback is not called.
                setLocale()
                reportCurrentLanguage()
                function?.invoke()
            }, { error ->
                println("setAppCurrentLanguage Transaction error: ${error.message}")
            })
        }
    }
}
