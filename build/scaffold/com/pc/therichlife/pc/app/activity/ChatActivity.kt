// Build scaffold, not app code: stands for the chat room activity until the chat room joins the
// build (issue 11), so that AppLifecycleObserver compiles. Deleted then.
package com.pc.therichlife.pc.app.activity

import androidx.appcompat.app.AppCompatActivity

class ChatActivity : AppCompatActivity() {
    fun sendChatRequest(e: Int) {
    }
}
