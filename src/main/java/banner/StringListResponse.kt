/*
 * Adds to BaseResponse a "data" JSON array of strings, null when absent.
 */
package banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StringListResponse : BaseResponse() {
    @Expose
    @SerializedName("data")
    var data: List<String>? = null
        private set
}
