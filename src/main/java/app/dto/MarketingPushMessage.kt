/*
 * Holds one marketing push record decoded by Gson. Only the pcmp_pshdsc and pcmp_pstdat JSON keys
 * are renamed, and the private properties keep names that match their keys. Serializable lets
 * instances pass through Java serialization. The companion object is empty and declares no
 * members.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only pushDescription and pushDate are readable from outside; the private fields still drive
 * equals, hashCode and toString, so they show up in logs.
 */
class MarketingPushMessage(
    private val pcmp_idx:Int,
    private val pcmp_comcde:String,
    private val pcmp_pshid:String,
    private val pcmp_lngcde:String,
    private val pcmp_pshtyp:String,
    private val pcmp_pshtit:String,
    @SerializedName("pcmp_pshdsc") val pushDescription:String?,
    @SerializedName("pcmp_pstdat") val pushDate:String?,
    private val pcmp_ispsh: String):Serializable{
    /**
     * Checks all nine properties, private ones included, and returns false at the first mismatch.
     * Two messages with the same pcmp_pshid but a different pcmp_ispsh are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingPushMessage) return false

        if (pcmp_idx != other.pcmp_idx) return false
        if (pcmp_comcde != other.pcmp_comcde) return false
        if (pcmp_pshid != other.pcmp_pshid) return false
        if (pcmp_lngcde != other.pcmp_lngcde) return false
        if (pcmp_pshtyp != other.pcmp_pshtyp) return false
        if (pcmp_pshtit != other.pcmp_pshtit) return false
        if (pushDescription != other.pushDescription) return false
        if (pushDate != other.pushDate) return false
        if (pcmp_ispsh != other.pcmp_ispsh) return false

        return true
    }

    /**
     * Folds with multiplier 31 over the same fields as equals. The nullable pushDescription and
     * pushDate add 0 when absent, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = pcmp_idx.hashCode()
        result = 31 * result + pcmp_comcde.hashCode()
        result = 31 * result + pcmp_pshid.hashCode()
        result = 31 * result + pcmp_lngcde.hashCode()
        result = 31 * result + pcmp_pshtyp.hashCode()
        result = 31 * result + pcmp_pshtit.hashCode()
        result = 31 * result + (pushDescription?.hashCode() ?: 0)
        result = 31 * result + (pushDate?.hashCode() ?: 0)
        result = 31 * result + pcmp_ispsh.hashCode()
        return result
    }


    override fun toString(): String {
        return "MarketingPushMessage(pcmp_idx=$pcmp_idx, pcmp_comcde=$pcmp_comcde, pcmp_pshid=$pcmp_pshid, pcmp_lngcde=$pcmp_lngcde, pcmp_pshtyp=$pcmp_pshtyp, pcmp_pshtit=$pcmp_pshtit, pushDescription=$pushDescription, pushDate=$pushDate, pcmp_ispsh=$pcmp_ispsh)"
    }
    companion object
}
