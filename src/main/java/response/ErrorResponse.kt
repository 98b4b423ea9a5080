/*
 * Holds a failure reply with its ok flag, error and message, writing them to a JSONObject under
 * the same three keys and reading them back through the companion parser.
 */
package response

import json.JsonConvertible
import json.JsonParser
import org.json.JSONObject

data class ErrorResponse(
    private val ok: Boolean,
    private val error: String,
    val message: String,
) : JsonConvertible {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("ok", ok)
            put("error", error)
            put("message", message)
        }
    }

    companion object Parser : JsonParser<ErrorResponse> {

        override fun parse(json: JSONObject): ErrorResponse {
            // A missing "ok" key defaults to false, but a missing "error" or "message" makes
            // getString throw JSONException.
            val ok = json.optBoolean("ok", false)
            val error = json.getString("error")
            val message = json.getString("message")
            return ErrorResponse(ok, error, message)
        }
    }
}
