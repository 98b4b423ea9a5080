/*
 * Base activity that loads resources in the saved language and tells the App object which activity
 * is live. onCreate caches the App, onResume registers this activity as currentActivity (and as
 * mainActivity for MainActivity), and onPause and onDestroy clear those fields only while they
 * still point at this instance. setAppTheme runs only when a subclass calls it.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.api.AppConfig
import app.api.LanguageManager
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.lifecycle.App

abstract class AbstractMainActivity : AppCompatActivity() {

    /**
     * Set in onCreate. The pause, resume and destroy callbacks all read it, so it must be set
     * before any of them runs.
     */
    private lateinit var mMyApp: App
    private fun clearActivityReference() {
        // The reference is cleared only when it still points here, so an activity that resumed
        // before this one paused keeps its registration.
        if (this == mMyApp.currentActivity) mMyApp.currentActivity = null
    }

    open fun setAppTheme()  {
        setTheme(R.style.Base_AppTheme_NoActionBar)
        initEdgeToEdge()
    }

    open fun initEdgeToEdge() {
        AppConfig(this).isTestMode()
    }

    override fun attachBaseContext(context: Context) {
        // Wrapping the context before super.attachBaseContext makes every resource this activity
        // loads use the saved language.
        val localizedContext = LanguageManager.getSavedLocalizedContext(context)
        super.attachBaseContext(localizedContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        LanguageManager.getSavedLocalizedContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the application class to be App; any other application class throws
        // ClassCastException here.
        mMyApp = applicationContext as App
    }

    override fun onDestroy() {
        clearActivityReference()
        if (this === mMyApp.mainActivity) mMyApp.mainActivity = null
        super.onDestroy()
    }

    override fun onPause() {
        clearActivityReference()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        mMyApp.currentActivity = this
        // mainActivity is set here and cleared at destroy, not at pause.
        if (this is MainActivity) mMyApp.mainActivity = this
    }
}
