package screen

/** The chat room's bottom sheet: the room's users, the invite list or the file chooser. */
enum class ChatScreen { ChatRoomUserList, ChatInviteList, Document }
