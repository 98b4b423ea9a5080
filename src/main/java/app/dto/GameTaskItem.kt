/*
 * Holds one game task record as an immutable, Serializable value. Its hand-written equals,
 * hashCode and toString cover all eight constructor values, so it behaves like a data class in
 * sets, maps and logs. Only pcap_gamurl, pcap_gamappsct and pclp_usrid may be null.
 */
package app.dto

import java.io.Serializable

/**
 * pclp_usrid is private: it cannot be read from outside, but it still decides equality and appears
 * in toString output.
 */
class GameTaskItem(
    val pcap_gamid:String,
    val pcap_gamtyp:String,
    val pcap_gampnt:Int,
    val pcap_gamurl:String?,
    val pcap_gamappsct:String?,
    val pcad_gamtit:String,
    val completetask:String,
    private val pclp_usrid:String?,): Serializable{
    override fun toString(): String {
        return "GameTaskItem(pcap_gamid=$pcap_gamid, pcap_gamtyp=$pcap_gamtyp, pcap_gampnt=$pcap_gampnt, pcap_gamurl=$pcap_gamurl, pcap_gamappsct=$pcap_gamappsct, pcad_gamtit=$pcad_gamtit, completetask=$completetask, pclp_usrid=$pclp_usrid)"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTaskItem) return false

        if (pcap_gamid != other.pcap_gamid) return false
        if (pcap_gamtyp != other.pcap_gamtyp) return false
        if (pcap_gampnt != other.pcap_gampnt) return false
        if (pcap_gamurl != other.pcap_gamurl) return false
        if (pcap_gamappsct != other.pcap_gamappsct) return false
        if (pcad_gamtit != other.pcad_gamtit) return false
        if (completetask != other.completetask) return false
        if (pclp_usrid != other.pclp_usrid) return false

        return true
    }

    override fun hashCode(): Int {
        // pcap_gampnt is an Int, so its hashCode is the value itself. Null fields contribute 0, so
        // the fold stays consistent with equals.
        var result = pcap_gamid.hashCode()
        result = 31 * result + pcap_gamtyp.hashCode()
        result = 31 * result + pcap_gampnt.hashCode()
        result = 31 * result + (pcap_gamurl?.hashCode() ?: 0)
        result = 31 * result + (pcap_gamappsct?.hashCode() ?: 0)
        result = 31 * result + pcad_gamtit.hashCode()
        result = 31 * result + completetask.hashCode()
        result = 31 * result + (pclp_usrid?.hashCode() ?: 0)
        return result
    }


}
