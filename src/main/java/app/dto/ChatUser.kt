package app.dto

import java.io.Serializable

/**
 * Java-serializable chat list entry. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and changing fields breaks reading earlier serialized instances.
 */
class ChatUser(
    private val yusi_usrid:String?,
    val name:String,
    val usrpic:String,
    val roomID:String,
    val link:String,
    val lastuser:String,
    val lasttime:String,
    val lastmsg:String,
    val searchKey:String,
    val unread:Int,
    val leave:Int,
    val showallmsg:Int,
    val userTypeInRoom: String?,
    val searchData: String,): Serializable{
    override fun toString(): String {
        return "ChatUser(yusi_usrid=$yusi_usrid, name=$name, usrpic=$usrpic, roomID=$roomID, link=$link, lastuser=$lastuser, lasttime=$lasttime, lastmsg=$lastmsg, searchKey=$searchKey, unread=$unread, leave=$leave, showallmsg=$showallmsg, userTypeInRoom=$userTypeInRoom, searchData=$searchData)"
    }
    /**
     * Equality covers every constructor field, including the private yusi_usrid; keep this list
     * and hashCode in step when adding a field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUser) return false

        if (yusi_usrid != other.yusi_usrid) return false
        if (name != other.name) return false
        if (usrpic != other.usrpic) return false
        if (roomID != other.roomID) return false
        if (link != other.link) return false
        if (lastuser != other.lastuser) return false
        if (lasttime != other.lasttime) return false
        if (lastmsg != other.lastmsg) return false
        if (searchKey != other.searchKey) return false
        if (unread != other.unread) return false
        if (leave != other.leave) return false
        if (showallmsg != other.showallmsg) return false
        if (userTypeInRoom != other.userTypeInRoom) return false
        if (searchData != other.searchData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0, so with yusi_usrid null the result after the next line is just
        // name.hashCode(); int overflow wraps silently.
        var result = yusi_usrid?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + usrpic.hashCode()
        result = 31 * result + roomID.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + lastuser.hashCode()
        result = 31 * result + lasttime.hashCode()
        result = 31 * result + lastmsg.hashCode()
        result = 31 * result + searchKey.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + leave.hashCode()
        result = 31 * result + showallmsg.hashCode()
        result = 31 * result + (userTypeInRoom?.hashCode() ?: 0)
        result = 31 * result + searchData.hashCode()
        return result
    }


}
