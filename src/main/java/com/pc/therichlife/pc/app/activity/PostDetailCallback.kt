/*
 * Turns a card detail response from a Retrofit call into the inputs for opening that card. On a
 * success errno it takes the first element of data and converts its media entries into CardMedia
 * objects. It converts its comment threads into CardComment objects whose replyItems hold each
 * thread's slave replies, then posts card map, media, comments and source to PostDetailSuccess on
 * the UI thread. A non-success errno only hides the loading indicator. Unsuccessful responses go
 * to PostDetailUnexpectedResponse and transport failures to PostDetailConnectionFailure, and both
 * of those also hide the indicator and show a toast.
 */
package com.pc.therichlife.pc.app.activity

import app.dto.CardComment
import app.dto.CardMedia
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Parses the card detail response (media and threaded comments) and opens the card.
class PostDetailCallback(
    private val asyncContext: AnkoAsyncContext<MainActivity>,
    private val activity: MainActivity,
    private val mainActivity: MainActivity,
    private val source: String): Callback<Any> {

    /**
     * An absent body or a status outside the successful range is treated as an unexpected
     * response.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful && response.body() != null) {
            val responseMap = response.body() as Map<String, Any>
            if (responseMap["errno"] == "SUCCESS_200") {
                // A null or empty data list only hides the loading indicator.
                if ((responseMap["data"] as List<*>?).isNullOrEmpty()) asyncContext.uiThread(PostDetailHideProgress(activity))
                // This runs after the check above, so an empty list falls through without parsing
                // and a null list skips parsing entirely.
                if (responseMap["data"] != null) {
                    val data = responseMap["data"] as List<Map<String, String>>
                    if (data.isNotEmpty()) {
                        // Only the first card in data is used; any further entries are ignored.
                        val cardMap = data[0]
                        val mediaList = ArrayList<CardMedia>()
                        for (mediaMap in cardMap["media"] as List<Map<String, String>>) {
                            if (mediaMap["pcdi_idx"] == null) continue
                            val type = mediaMap["pcdi_mdityp"] as String
                            val path = mediaMap["pcdi_mdipth"] as String
                            val videoWidth = (mediaMap["video_width"] as String).toDouble()
                            val videoHeight = (mediaMap["video_height"] as String).toDouble()
                            mediaList.add(CardMedia(type, path, videoWidth, videoHeight))
                        }
                        val commentList = ArrayList<CardComment>()
                        // A missing comment list leaves commentList empty, and the card still
                        // opens.
                        val threadList = (cardMap["comment"] as List<Map<String, Any>>?)
                        threadList?.let {
                            for (threadMap in threadList) {
                                // Replies are collected before the thread's own idx check, so a
                                // thread lacking pcdc_idx drops its replies along with itself.
                                val slaveList = ArrayList<CardComment>()
                                (threadMap["slave"] as List<Map<String, Any>>?)?.let { slaveArr ->
                                    for (slaveMap in slaveArr) {
                                        // A reply without pcdc_idx is skipped; this continue
                                        // advances the inner reply loop, not the thread loop.
                                        val idx = if (slaveMap["pcdc_idx"] != null) (slaveMap["pcdc_idx"]
                                        as String).toInt()
                                        else continue
                                        val comcde = slaveMap["pcdc_comcde"] as String
                                        val cardId = slaveMap["pcdc_crdid"] as String
                                        val commentId = slaveMap["pcdc_cmtid"] as String
                                        val userId = slaveMap["pcdc_usrid"] as String
                                        val parentCommentId = slaveMap["pcdc_parcmtid"] as String?
                                        val commentStatus = slaveMap["pcdc_cmtsts"] as String
                                        val message = slaveMap["pcdc_msg"] as String
                                        val originalMessage = slaveMap["pcdc_orimsg"] as String
                                        val createdDate = slaveMap["pcdc_credat"] as String
                                        val userNickname = slaveMap["yusi_usrnicnam"] as String?
                                        val userPic = slaveMap["yusi_usrpic"] as String
                                        // Replies get null for replyItems, so nesting stops at one
                                        // level below each thread.
                                        slaveList.add(CardComment(
                                                idx,
                                                comcde,
                                                cardId,
                                                commentId,
                                                userId,
                                                parentCommentId,
                                                commentStatus,
                                                message,
                                                originalMessage,
                                                createdDate,
                                                userNickname,
                                                userPic,
                                                null)
                                        )
                                    }
                                }
                                // pcdc_idx must be a numeric string, so "42" gives 42, and a
                                // missing one skips the whole thread through the outer continue.
                                val idx = if (threadMap["pcdc_idx"] != null) (threadMap["pcdc_idx"] as
                                        String).toInt()
                                else continue
                                val comcde = threadMap["pcdc_comcde"] as String
                                val cardId = threadMap["pcdc_crdid"] as String
                                val commentId = threadMap["pcdc_cmtid"] as String
                                val userId = threadMap["pcdc_usrid"] as String
                                val parentCommentId = threadMap["pcdc_parcmtid"] as String?
                                val commentStatus = threadMap["pcdc_cmtsts"] as String
                                val message = threadMap["pcdc_msg"] as String
                                val originalMessage = threadMap["pcdc_orimsg"] as String
                                val createdDate = threadMap["pcdc_credat"] as String
                                val userNickname = threadMap["yusi_usrnicnam"] as String?
                                val userPic = threadMap["yusi_usrpic"] as String
                                // Each top-level comment carries its replies in replyItems, kept in the
                                // order the server sent them.
                                commentList.add(CardComment(
                                        idx,
                                        comcde,
                                        cardId,
                                        commentId,
                                        userId,
                                        parentCommentId,
                                        commentStatus,
                                        message,
                                        originalMessage,
                                        createdDate,
                                        userNickname,
                                        userPic,
                                        replyItems = slaveList)
                                )
                            }
                        }
                        // This is reached only when data holds at least one card; the path does
                        // not post PostDetailHideProgress itself.
                        asyncContext.uiThread(PostDetailSuccess(cardMap, activity,
                                mediaList, commentList, source))
                    }
                }
            }else {
                // A non-success errno only hides the indicator, and no message is shown to the
                // user.
                asyncContext.uiThread(PostDetailHideProgress(activity))
            }
        }else {
            asyncContext.uiThread(PostDetailUnexpectedResponse(activity, mainActivity))
        }
    }

    /**
     * Network errors, and errors raised while converting the response, end up here rather than in
     * onResponse.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        asyncContext.uiThread(PostDetailConnectionFailure(activity, mainActivity))
    }
}
