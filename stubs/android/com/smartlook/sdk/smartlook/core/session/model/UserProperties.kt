// Stand-in for Smartlook's user properties (not served).
package com.smartlook.sdk.smartlook.core.session.model

class UserProperties {
    val values = mutableMapOf<String, String>()

    /**
     * immutable is ignored, unlike in Smartlook.
     */
    fun putUsername(name: String, immutable: Boolean): UserProperties = apply { values["username"] = name }

    fun putName(name: String, immutable: Boolean): UserProperties = apply { values["name"] = name }
}
