package model

import java.io.Serializable

/** Who talks to the chat server: the user, the request language and the server's base URL. */
class ChatApiClientInfo(val baseUrl: String, val userIdx: String, val language: String) : Serializable
