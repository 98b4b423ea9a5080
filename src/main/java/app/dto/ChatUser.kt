/*
 * Holds one chat-room list entry decoded by Gson. Each @SerializedName maps a JSON key such as
 * roomID or lastmsg onto a Kotlin property, and unannotated properties are matched by their own
 * names. Being Serializable, an instance can pass through Java serialization. equals, hashCode and
 * toString are written by hand over all fourteen constructor values, which gives the class
 * data-class value semantics.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * yusi_usrid is private, so callers cannot read it, yet it still takes part in equals, hashCode
 * and toString.
 */
class ChatUser(
    private val yusi_usrid:String?,
    val name:String,
    @SerializedName("usrpic") val userPic:String,
    @SerializedName("roomID") val roomId:String,
    val link:String,
    @SerializedName("lastuser") val lastUser:String,
    @SerializedName("lasttime") val lastTime:String,
    @SerializedName("lastmsg") val lastMsg:String,
    val searchKey:String,
    val unread:Int,
    val leave:Int,
    @SerializedName("showallmsg") val showAllMsg:Int,
    @SerializedName("xrmu_usrtyp") val userTypeInRoom: String?,
    val searchData: String,): Serializable{
    override fun toString(): String {
        return "ChatUser(yusi_usrid=$yusi_usrid, name=$name, userPic=$userPic, roomId=$roomId, link=$link, lastUser=$lastUser, lastTime=$lastTime, lastMsg=$lastMsg, searchKey=$searchKey, unread=$unread, leave=$leave, showAllMsg=$showAllMsg, userTypeInRoom=$userTypeInRoom, searchData=$searchData)"
    }
    /**
     * Compares every field in constructor order and returns false at the first difference. Two
     * entries for the same roomId therefore stop being equal once unread or lastMsg changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUser) return false

        if (yusi_usrid != other.yusi_usrid) return false
        if (name != other.name) return false
        if (userPic != other.userPic) return false
        if (roomId != other.roomId) return false
        if (link != other.link) return false
        if (lastUser != other.lastUser) return false
        if (lastTime != other.lastTime) return false
        if (lastMsg != other.lastMsg) return false
        if (searchKey != other.searchKey) return false
        if (unread != other.unread) return false
        if (leave != other.leave) return false
        if (showAllMsg != other.showAllMsg) return false
        if (userTypeInRoom != other.userTypeInRoom) return false
        if (searchData != other.searchData) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold with multiplier 31 covers exactly the fields equals compares. A null yusi_usrid
        // seeds 0, so after the next step result is just name.hashCode().
        var result = yusi_usrid?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + userPic.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + lastUser.hashCode()
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + lastMsg.hashCode()
        result = 31 * result + searchKey.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + leave.hashCode()
        result = 31 * result + showAllMsg.hashCode()
        result = 31 * result + (userTypeInRoom?.hashCode() ?: 0)
        result = 31 * result + searchData.hashCode()
        return result
    }


}
