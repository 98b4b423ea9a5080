package app.dto

import com.google.gson.annotations.SerializedName

/** One person the chat server lets the user invite into a room (getInviteList). */
class InviteUser(
    @SerializedName("yusi_usrid") val userId: String,
    val name: String,
    @SerializedName("usrpic") val userPic: String
)
