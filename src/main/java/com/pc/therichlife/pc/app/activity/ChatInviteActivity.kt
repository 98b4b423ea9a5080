/*
 * Hosts the chat-invite fragment for a room ID taken from the intent, inside a context localized
 * to the saved language. Fragments go on the back stack under their class name, and back handling
 * compares the top entry's name with the invite fragment's class name to decide whether to finish.
 * Opening the invite screen also logs an analytics event.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.api.LanguageManager
import app.binding.ActivityChatInviteBinding
import com.pc.therichlife.pc.R
import app.login.ChatInviteFragment

class ChatInviteActivity : AppCompatActivity(), ChatInviteFragment.ChatInviteDelegate {
    private lateinit var binding: ActivityChatInviteBinding

    companion object {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageManager.getSavedLocalizedContext(base))
    }

    /**
     * With an empty back stack the press is ignored. When the invite fragment is on top, the
     * progress bar is shown and the activity finishes instead of popping the fragment.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.getBackStackEntryCount() - 1
        if (count != -1) {
            if (supportFragmentManager.getBackStackEntryAt(count).name == ChatInviteFragment::class.java.name) {
                setContentVisible(true)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageManager
            .getSavedLocalizedContext(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityChatInviteBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // Without a "RoomID" extra no fragment is added, and the layout stays empty.
        val stringExtra = getIntent().getStringExtra("RoomID")
        if (stringExtra != null) {
            showInviteFragment(stringExtra)
        }
    }

    private fun addFragment(fragment: Fragment, tag: String?) {
        val name = fragment.javaClass.getName()
        // Pops back to an existing entry for the same fragment class if there is one. Only when
        // there is none does it replace the root layout and push a new entry named after the
        // class.
        if (!getSupportFragmentManager().popBackStackImmediate(
                name,
                0
            )
        ) {
            val beginTransaction = getSupportFragmentManager().beginTransaction()
            beginTransaction.replace(R.id.root_layout, fragment, tag)
            beginTransaction.addToBackStack(name)
            beginTransaction.commit()
        }
    }


    private fun setContentVisible(showProgress: Boolean) {
        binding.mainProgressBar.setVisibility(if (showProgress) View.VISIBLE else View.GONE)
        binding.rootLayout.setVisibility(if (showProgress) View.GONE else View.VISIBLE)
    }

    private fun showInviteFragment(roomId: String) {
        val bundle = Bundle()
        bundle.putString("RoomID", roomId)
        val newInstance = ChatInviteFragment.Companion.newInstance()
        newInstance.setArguments(bundle)
        addFragment(newInstance, "chatMyInviteFragment")
        val eventBundle = Bundle()
        // Logs the invite event with an empty parameter bundle on each call.
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Chat_Invite", eventBundle)
    }

}
