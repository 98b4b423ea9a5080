/*
 * Hosts a Compose screen that receives a session store, a redirect URL prefix taken from the
 * launching intent, and two callbacks. Before the theme is composed, the app's chosen language is
 * written into the configuration so that resources resolve in that language. The close callback
 * returns RESULT_OK to the caller with IsReturnToStartMenu set to true and finishes. The URL
 * callback hands the link to any activity that can view it.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import screen.CrmsInputScreen
import theme.AppTheme
import app.api.LanguageManager
import app.api.UserSessionStore

class CrmsInputActivity: AppCompatActivity() {
    /**
     * Created in onCreate before setContent, because the screen receives it as its first argument.
     */
    private lateinit var manager: UserSessionStore

    private fun updateLocale(context: Context, config: Configuration) {
        val localeStr = LanguageManager.getLanguageCode(context)
        println("Current Local from App : $localeStr")
        // The code is lowercased first, so "ZH-HK" also matches; any code other than these four
        // leaves the configuration's locale as it was.
        when (localeStr.lowercase()) {
            "en" -> {
                config.setLocale(Locale.ENGLISH)
            }
            "id" -> {
                // Indonesian is set with the legacy "in" language code that Java's Locale uses.
                config.setLocale(Locale("in", "ID"))
            }
            "zh-hk" -> {
                config.setLocale(Locale.TRADITIONAL_CHINESE)
            }
            "sc" -> {
                config.setLocale(Locale.SIMPLIFIED_CHINESE)
            }
        }
        context.createConfigurationContext(config)
        val dm = resources.displayMetrics
        // Writing the configuration into this activity's resources makes later string lookups use
        // the chosen locale; it runs each time the setContent lambda executes.
        resources.updateConfiguration(config, dm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        manager = UserSessionStore(this)

        val redirectURLPrefix = intent.getStringExtra("redirectURLPrefix")

        Log.d("CRMSDEBUG", "CrmsInputActivity, redirectURLPrefix: $redirectURLPrefix")

        // The extra IsReturnToStartMenu = true is delivered with RESULT_OK to whichever activity
        // started this one for a result.
        val onClose: () -> Unit = {
            val intent = Intent()
            intent.putExtra("IsReturnToStartMenu", true)
            setResult(RESULT_OK, intent)
            finish()
        }

        // The URL is handed to the system as ACTION_VIEW, so the link opens in another app.
        val onURL: (url: String) -> Unit = {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            startActivity(intent)
        }

        supportActionBar?.hide()
        setContent {
            updateLocale(LocalContext.current, LocalConfiguration.current)

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // Without the redirectURLPrefix extra the surface renders empty and the
                    // activity stays open.
                    if (redirectURLPrefix != null) {
                        CrmsInputScreen(
                            manager,
                            redirectURLPrefix,
                            onClose,
                            onURL,
                        )
                    }
                }
            }
        }
    }
}
