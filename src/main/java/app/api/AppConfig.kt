package app.api

import android.content.Context

class AppConfig(context: Context) {

    private val userSessionStore = UserSessionStore(context)
    private val cache = HashMap<String, String>()

    /**
     * UAT2 gets "1.7"; UAT1 and any other or unset UAT location get "1.8"; production always gets
     * "2.1".
     */
    fun getApiVersion(): String {
        if (userSessionStore.getIsUat()) {
            return if (userSessionStore.getUatLocation() == "UAT1") {
                "1.8"
            } else if (userSessionStore.getUatLocation() == "UAT2") {
                "1.7"
            } else {
                "1.8"
            }
        }
        return "2.1"
    }

    fun isTestMode(): Boolean {
        return userSessionStore.getIsUat()
    }

    fun getPlatformCode(): String {
        return if (userSessionStore.getIsUat()) "23" else "51"
    }

    /**
     * Any UAT location other than UAT2 falls back to the UAT1 host, the same fallback
     * getApiVersion uses.
     */
    fun getBaseUrl(): String {
        serverOverride()?.let { return it }
        return if (userSessionStore.getIsUat()) {
            if (userSessionStore.getUatLocation() == "UAT1") {
                "https://portal-uat1.example"
            } else if (userSessionStore.getUatLocation() == "UAT2") {
                "https://portal-uat2.example"
            } else {
                "https://portal-uat1.example"
            }
        } else {
            "https://portal.example"
        }
    }

    companion object {
        /**
         * The system property "pc.server" (e.g. http://127.0.0.1:8080) sends every host the app
         * names to that one server; unset, the app's own hosts stay.
         */
        fun serverOverride(): String? = System.getProperty("pc.server")?.trimEnd('/')

        /** A URL of one of the app's own hosts, moved to the override server when one is set. */
        fun hostOf(url: String): String = serverOverride()?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
    }
}
