/*
 * Handles a Retrofit response that names a target chat room and lists rooms, and opens the first
 * listed room whose roomID equals the target. A usable body is a map whose errno equals
 * "SUCCESS_200" and whose data map holds targetRoom and list. An HTTP error or null body, any
 * other errno, data that is not a map, and a network failure each post a toast action to the UI
 * thread through the Anko async context. A missing or blank target, an empty list or a match with
 * missing fields ends with nothing shown.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatRoomCallback(
    private val asyncContext: AnkoAsyncContext<MainActivity>,
    private val activity: MainActivity,
    private val mainActivity: MainActivity

) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful && response.body() != null) {
            @Suppress("UNCHECKED_CAST")
            val responseBody = response.body() as Map<String, Any?>
            Log.d("CHATDEBUG", "responseBody: $responseBody")
            val errno = responseBody["errno"]
            // errno is compared with a String, so a missing or non-String errno takes the
            // server-error branch.
            if (errno == "SUCCESS_200") {
                val body = responseBody["data"]
                @Suppress("UNCHECKED_CAST")
                val bodyMap = body as? Map<String, Any?>
                if(bodyMap != null){
                    val targetRoom = bodyMap["targetRoom"] as? String
                    Log.d("CHATDEBUG", "targetRoom: $targetRoom")
                    // A null or blank target skips the list without any toast.
                    if(targetRoom != null && targetRoom.isNotBlank() ){
                        val chatListData = bodyMap["list"] as? List<*>
                        Log.d("CHATDEBUG", "dataList: $chatListData")
                        Log.d("CHATDEBUG", "go Chat Room and Chat List")
                        if (chatListData != null && chatListData.isNotEmpty()) {
                            for (item in chatListData) {
                                @Suppress("UNCHECKED_CAST")
                                val chatUser = item as Map<String, Any>
                                Log.d("CHATDEBUG", "targetRoom: $targetRoom")
                                Log.d("CHATDEBUG", "chatUser.roomID: ${chatUser["roomID"]}")
                                // A non-String roomID never equals targetRoom, so that entry is
                                // passed over.
                                if(targetRoom == chatUser["roomID"]){
                                    // Each field must be a String; any other type, or a missing
                                    // key, becomes null.
                                    val usrpic = when (val v = chatUser["usrpic"]) {
                                        is String -> v
                                        else -> null
                                    }
                                    val link = when (val v = chatUser["link"]) {
                                        is String -> v
                                        else -> null
                                    }
                                    val name = when (val v = chatUser["name"]) {
                                        is String -> v
                                        else -> null
                                    }
                                    val roomID = when (val v = chatUser["roomID"]) {
                                        is String -> v
                                        else -> null
                                    }
                                    // If any field is null, the room is not opened, and the loop
                                    // still stops at the break below.
                                    if(usrpic != null && link !=null && name != null && roomID !=null){
                                        // leave is cast to Double, so 1.0 gives 1; a missing or
                                        // null leave gives 0.
                                        val leave = chatUser["leave"]?.let { (it as Double).toInt() } ?: 0
                                        // A String such as "1" and a Double such as 1.0 both give
                                        // 1; any other type, or a missing key, gives -1.
                                        val showallmsg = when (val v = chatUser["showallmsg"]) {
                                            is String -> v.toInt()
                                            is Double -> v.toInt()
                                            else -> -1
                                        }
                                        mainActivity.openChatRoom(link, usrpic, name, roomID, leave, showallmsg.toInt(), "Chat")
                                    }
                                    // Only the first room matching the target is handled.
                                    break
                                }
                            }
                        }
                    }

                } else {
                    // Reached only when data is not a map; a blank target or empty list never
                    // comes here.
                    asyncContext.uiThread(
                        InvalidFormatToast(
                            activity, mainActivity
                        )
                    )
                }
            } else {
                // Any errno other than "SUCCESS_200" passes the whole body to the server-error
                // toast.
                @Suppress("UNCHECKED_CAST")
                asyncContext.uiThread(
                    ServerErrorToast(
                        activity, responseBody as Map<String, Any>, mainActivity
                    )
                )
            }
        } else {
            // Covers both an HTTP error status and a successful response with a null body.
            asyncContext.uiThread(
                UnexpectedResponseToast(activity)
            )
        }
    }

    /**
     * Transport failures, such as no connection, are reported on the UI thread.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        asyncContext.uiThread(
            ConnectionFailedToast(activity)
        )
    }
}
