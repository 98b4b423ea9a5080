/*
 * Gson model for one tag, bound to pctm_ and pctd_ keys. Code and image are readable from outside,
 * while the description stays private and appears only in toString.
 */
package banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Tag : Serializable {
    @Expose
    @SerializedName("pctm_tagcde")
    var tagCode: String? = null
        private set

    @Expose
    @SerializedName("pctm_tagimg")
    var tagImage: String? = null
        private set

    /**
     * There is no getter, so this value leaves the object only through toString or serialization.
     */
    @Expose
    @SerializedName("pctd_tagdsc")
    private var tagDescription: String? = null
    override fun toString(): String {
        return "pctm_tagcde: $tagCode, pctm_tagimg: $tagImage, pctd_tagdsc: $tagDescription"
    }
}
