// Stand-in for Huawei's push message (com.huawei.hms.push, not served): the data payload as
// JSON text and as a map.
package com.huawei.hms.push

import org.json.JSONObject

class RemoteMessage(val dataOfMap: Map<String, String>) {
    val data: String get() = JSONObject(dataOfMap).toString()
}
