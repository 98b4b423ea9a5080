/*
 * Names the keys under which a chat room travels in an Intent.
 */
package constants

/** The intent extras that carry a chat room to ChatActivity. */
enum class ChatExtra {
    CHATAPICLIENT,
    CHATROOMINFO
}
