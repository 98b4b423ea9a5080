/*
 * Activity that shows no content and, on each resume, writes the launching intent and its data,
 * data string, action, extras and component to the debug log under the tag MEPM.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class MeetingActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        logIntentInfo()
    }

    private fun logIntentInfo() {
        Log.d("MEPM", "ma intent: $intent")
        Log.d("MEPM", "ma data: ${intent.data}")
        Log.d("MEPM", "ma dataString: ${intent.dataString}")
        Log.d("MEPM", "ma action: ${intent.action}")
        // This is a Bundle.
        Log.d("MEPM", "ma extras: ${intent.extras}")
        Log.d("MEPM", "ma component: ${intent.component}")
    }
}
