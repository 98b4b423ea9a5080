package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.api.AnalyticsHolder

class LaunchActivity : AppCompatActivity()  {
    /**
     * Logs a launch, starts MainActivity and finishes, so back from the main screen leaves the app.
     */
    override fun onStart() {
        super.onStart()
        // Set analytics
        val bundle = Bundle()
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_App_Launch", bundle)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
