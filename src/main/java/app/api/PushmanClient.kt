package app.api

import ad.f_2

class PushmanClient {

    private val httpClient: ad.e_2 = f_2().c().b()

    private val retrofit: fl.t_2

    private val api: PushmanApi

    init {
        retrofit = fl.t_2.b_2()
            .b("http://push-service.example/api/")
            .a(gl.a_2.g(httpClient))
            .d()

        api = retrofit.b(PushmanApi::class.java)
    }

    fun getApi(): PushmanApi {
        return api
    }
}
