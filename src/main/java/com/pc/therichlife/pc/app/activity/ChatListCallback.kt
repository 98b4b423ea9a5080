/*
 * Handles the chat list response from a Retrofit call and opens the matching room through
 * mainActivity.openChatRoom. On a successful response whose errno is "SUCCESS_200", it scans the
 * data list for the first entry whose roomID equals roomId. An entry missing any of the four
 * string fields opens nothing. Other errno values go to InitServerErrorLambda, unsuccessful or
 * bodiless responses to InitUnexpectedResponseLambda, and transport failures to
 * InitConnectionErrorLambda, each run through asyncContext.uiThread.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Finds the chat room with the given id in the chat list response and opens it.
class ChatListCallback(
    private val asyncContext: AnkoAsyncContext<MainActivity>,
    private val activity: MainActivity,
    private val roomId: String,
    private val mainActivity: MainActivity): Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        if (response.isSuccessful && response.body() != null) {

            val responseMap = response.body() as Map<String, Any>
            if (responseMap["errno"] == "SUCCESS_200") {
                val jsonDataList = responseMap["data"] as? List<Map<String, Any?>>
                Log.d("CHATDEBUG", "go Chat Room and Chat List")
                if (jsonDataList != null && jsonDataList.isNotEmpty()) {
                    for (chatUser in jsonDataList) {
                        Log.d("CHATDEBUG", "chatRoomId: $roomId")
                        Log.d("CHATDEBUG", "chatUser.roomID: ${chatUser["roomID"]}")
                        // The String roomId is compared with the raw map value by equality, so a
                        // roomID that arrives as a number never matches.
                        if (roomId == chatUser["roomID"]) {
                            if (chatUser["usrpic"] != null && chatUser["usrpic"] is String &&
                                chatUser["link"] != null && chatUser["link"] is String &&
                                chatUser["name"] != null && chatUser["name"] is String &&
                                chatUser["roomID"] != null && chatUser["roomID"] is String
                            ) {
                                val usrpicURL = chatUser["usrpic"] as String
                                val userID = chatUser["link"] as String
                                val userName = chatUser["name"] as String
                                val roomID = chatUser["roomID"] as String
                                // A missing leave defaults to 0, and a present value must be a
                                // Double, so 1.0 becomes 1.
                                val leave = when {
                                    chatUser["leave"] != null -> (chatUser["leave"] as Double).toInt()
                                    else -> 0
                                }

                                // showallmsg may arrive as a number or as a string
                                var showallmsg = -1
                                // showallmsg stays -1 when it is absent or of another type. A
                                // Double 2.0 gives 2, and a String "2" gives 2 through toInt,
                                // which throws on non-numeric text.
                                if (chatUser["showallmsg"] is Double) {
                                    showallmsg = (chatUser["showallmsg"] as Double).toInt()
                                }
                                if (chatUser["showallmsg"] is String) {
                                    showallmsg = (chatUser["showallmsg"] as String).toInt()
                                }
                                mainActivity.openChatRoom(
                                    userID, usrpicURL, userName, roomID, leave, showallmsg
                                    , action = "Chat"
                                )
                            }
                            // The loop stops at the first matching roomID even when that entry
                            // failed the field checks, so a later entry with the same id is never
                            // tried.
                            break
                        }
                    }
                }
            }else {
                asyncContext.uiThread(InitServerErrorLambda(activity, responseMap, mainActivity))
            }
        }else {
            asyncContext.uiThread(InitUnexpectedResponseLambda(activity))
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        asyncContext.uiThread(InitConnectionErrorLambda(activity))
    }
}
