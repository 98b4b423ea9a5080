// Stand-in for the Smartlook session-recording SDK (not served): keeps the user properties the
// app sets in memory.
package com.smartlook.sdk.smartlook

import com.smartlook.sdk.smartlook.core.session.model.UserProperties

object SmartlookBase {
    val properties = mutableMapOf<String, String>()
    var userProperties: UserProperties? = null
        private set

    @JvmStatic
    fun setUserProperty(key: String, value: String, immutable: Boolean) {
        // immutable is ignored here; Smartlook stops an immutable property from being overwritten.
        properties[key] = value
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties?) {
        this.userProperties = userProperties
    }
}
