/*
 * Keeps the user's chosen UI language in encrypted preferences and turns it into locale-specific
 * Contexts and server language codes. The preferences open lazily on the first getSavedLanguage or
 * saveLanguage call, so that first call needs a non-null Context. currentLanguage starts from the
 * device locale and normalizeLanguage collapses it to en, zh_CN, zh_TW or in_ID. It is used only
 * as the fallback when nothing has been saved.
 */
package app.api

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.util.Locale

object LanguageManager {

    private const val KEY_LANGUAGE = "CURRENT_USER_LANGUAGE"

    private lateinit var prefs: SharedPreferences
    /**
     * Read once, when the object is first touched; later Locale.setDefault calls in
     * createLocalizedContext do not refresh it.
     */
    private var currentLanguage: String = Locale.getDefault().toString()

    private fun initPrefs(context: Context?) {

        val spec = KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256).build()

        val masterKey = MasterKey.Builder(context!!)
            .setKeyGenParameterSpec(spec)
            .build()

        prefs = EncryptedSharedPreferences.create(
            context,
            "UserLang",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Checks prefixes in order: zh_HK_#Hant becomes zh_TW, zh_CN_#Hans becomes zh_CN, en_US
     * becomes en, in_ID stays, and fr_FR falls through to en. Running it again on its own output
     * changes nothing.
     */
    fun normalizeLanguage() {
        currentLanguage = (
                if (currentLanguage.indexOf("zh_HK") != 0 && currentLanguage.indexOf("zh_TW") != 0)
                    if (currentLanguage.indexOf("zh_CN") == 0)
                        "zh_CN"
                    else if (currentLanguage.indexOf("en") == 0)
                        "en"
                    else if (currentLanguage != "in_ID")
                        "en"
                    else
                        currentLanguage
                else
                    "zh_TW")
    }

    /**
     * zh_CN gives sc and zh_TW gives zh-hk; any unrecognised saved string, and a null result, map
     * to id.
     */
    fun getLanguageCode(context: Context?): String {
        return when (getSavedLanguage(context)) {
            "en" -> "en";
            "zh_CN" -> "sc";
            "zh_TW" -> "zh-hk";
            "in_ID" -> "id";
            else -> {
                "id";
            }
        }
    }

    fun getSavedLanguage(context: Context?): String? {
        if (!::prefs.isInitialized) {
            initPrefs(context)
        }
        normalizeLanguage()
        return prefs.getString(KEY_LANGUAGE, currentLanguage)
    }

    fun getCurrentLanguage(): String {
        return currentLanguage;
    }

    fun saveLanguage(context: Context, language: String) {
        if (!::prefs.isInitialized) {
            initPrefs(context)
        }
        prefs.edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun getSavedLocalizedContext(context: Context?): Context {
        return createLocalizedContext(context!!, getSavedLanguage(context)!!)
    }

    fun setLanguage(context: Context, language: String) {
            saveLanguage(context, language)
            // The localized Context built here is discarded, so the lasting effects are the saved
            // value and the process-wide default locale.
            createLocalizedContext(context, language)
    }

    fun createLocalizedContext(context: Context, language: String): Context {
            // Unknown strings fall back to Traditional Chinese, while normalizeLanguage falls back
            // to en.
            var locale = when (language) {
                "zh_TW" -> Locale.TRADITIONAL_CHINESE
                "zh_CN" -> Locale.SIMPLIFIED_CHINESE
                "en" -> Locale.ENGLISH
                "in_ID" -> Locale("in", "ID")
                else -> Locale.TRADITIONAL_CHINESE
            }

            Locale.setDefault(locale)

            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
    }
}
