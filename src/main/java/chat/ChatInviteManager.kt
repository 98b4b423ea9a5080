/*
 * Reads one boolean and writes nothing; with no stored value it reports false.
 */
package chat

import android.content.Context

/** Whether the user has a chat invite not yet answered: the "pending" flag of the chat_invite preferences. */
class ChatInviteManager(context: Context) {
    private val prefs = context.getSharedPreferences("chat_invite", Context.MODE_PRIVATE)

    fun hasPendingInvite(): Boolean = prefs.getBoolean("pending", false)
}
