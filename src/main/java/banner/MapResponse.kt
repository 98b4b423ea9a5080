/*
 * Adds to BaseResponse a "data" JSON object, read as a string-to-string map.
 */
package banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapResponse : BaseResponse() {
    @Expose
    @SerializedName("data")
    var data = HashMap<String, String>()
        private set
}
