package app.api

interface PushmanApi {
    @hl.o_2("devices")
    fun registerDevice(
        @hl.t_2("device_token") device_token: String?,
        @hl.t_2("name") name: String?,
        @hl.t_2("user_id") user_id: String?,
        @hl.t_2("device_model") device_model: String?,
        @hl.t_2("os_version") os_version: String?,
        @hl.t_2("app_id") app_id: String?,
        @hl.t_2("device_lang") device_lang: String?
    ):
            fl.b_2<Map<String, Any>>

}
