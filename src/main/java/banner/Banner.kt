/*
 * Holds one banner entry that Gson fills from JSON, each field bound to its pcmb_ key. Outside
 * code can read only the image, URL and trace id. Serializable lets the whole object, including
 * the private fields, be written out with Java serialization.
 */
package banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Banner : Serializable {
    @Expose
    @SerializedName("pcmb_idx")
    private var index: Int? = null

    @Expose
    @SerializedName("pcmb_comcde")
    private var commodityCode: String? = null

    @Expose
    @SerializedName("pcmb_banid")
    private var bannerId: String? = null

    @Expose
    @SerializedName("pcmb_banseq")
    private var bannerSeq: String? = null

    @Expose
    @SerializedName("pcmb_bantyp")
    private var bannerType: String? = null

    /**
     * The private setter means outside code can only read this value, while Gson still writes the
     * backing field by reflection.
     */
    @Expose
    @SerializedName("pcmb_banimg")
    var bannerImage: String? = null
        private set

    @Expose
    @SerializedName("pcmb_banurl")
    var bannerUrl: String? = null
        private set

    @Expose
    @SerializedName("pcmb_trcid")
    var traceId: String? = null
        private set

    /**
     * Prints each field under its JSON key name, leaving out pcmb_trcid.
     */
    override fun toString(): String {
        return "pcmb_idx: $index, pcmb_comcde: $commodityCode, pcmb_banid: $bannerId, pcmb_banseq: $bannerSeq, pcmb_bantyp: $bannerType, pcmb_banimg: $bannerImage, pcmb_banurl: $bannerUrl"
    }
}
