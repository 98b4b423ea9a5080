package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.api.AnalyticsHolder

class LaunchActivity : AppCompatActivity()  {
    /**
     * Runs on every onStart, so each return here logs a launch and starts MainActivity again.
     */
    override fun onStart() {
        super.onStart()
        // Set analytics
        val bundle = Bundle()
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_App_Launch", bundle)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
}
