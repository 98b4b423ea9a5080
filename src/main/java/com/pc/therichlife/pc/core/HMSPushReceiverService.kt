/*
 * Turns incoming HMS data messages into user notifications, local broadcasts, or both, depending
 * on the message's "category" field. onMessageReceived reads every field from the data map and
 * dispatches on the category. showNotification builds a MainActivity intent carrying the action
 * and extras, and posts it under an id taken from the current time. onCreate must run first: it
 * sets up the session store used for the foreground check and registers the channel the builder
 * posts to. The companion's action strings are the same ones PushInitializer registers its local
 * receiver for.
 */
package com.pc.therichlife.pc.core


import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.GsonBuilder

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import com.squareup.picasso.Picasso

import app.api.UserSessionStore

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HMSPushReceiverService : HmsMessageService() {


    /**
     * Built in onCreate; read only to check whether the app is in the foreground before an expired
     * chat invite is relayed.
     */
    private lateinit var manager: UserSessionStore

    override fun onCreate() {
        super.onCreate()
        manager = UserSessionStore(applicationContext)
        // Notifications built with CHANNEL_ID need this channel to exist on Android 8 and later;
        // creating it again with the same id on each service start keeps a single channel.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Default Notification Channel",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Default Notification Channel"
            setShowBadge(false)
        }
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Every field comes from dataOfMap, so a null message or a missing key yields null rather than
     * failing; with no category, the else branch posts a plain notification without an action
     * extra.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        val gson = GsonBuilder().setPrettyPrinting().create()

        Log.w("HIDEBADGEUNREAD", "remoteMessage.data:" + gson.toJson(remoteMessage?.data))
        Log.w("HIDEBADGEUNREAD", "remoteMessage.dataOfMap:" + remoteMessage?.dataOfMap.toString())


        val message = remoteMessage?.dataOfMap?.get("message")
        val title = remoteMessage?.dataOfMap?.get("title")
        val category = remoteMessage?.dataOfMap?.get("category")
        val badge = remoteMessage?.dataOfMap?.get("badge")
        val titleImage = remoteMessage?.dataOfMap?.get("title_image")

        // The "id" field is forwarded under a different extra key per category, for example
        // pcdm_crdid for cards and meeting_url for meetings.
        when (category) {
            CARD_ACTION -> showNotification(
                message,
                title,
                remoteMessage?.dataOfMap?.get("user_id"),
                CARD_ACTION,
                null,
                hashMapOf("pcdm_crdid" to remoteMessage?.dataOfMap?.get("id"))
            )
            MARKETING_MESSAGE_ACTION -> showNotification(
                message,
                title,
                null,
                MARKETING_MESSAGE_ACTION,
                null,
                null
            )
            SYSTEM_MESSAGE_ACTION -> showNotification(
                message,
                title,
                null,
                SYSTEM_MESSAGE_ACTION,
                null,
                null
            )
            // The incoming "approveLogin" category is forwarded as the differently cased
            // ApproveLogin action, but only as a notification extra, not as a local broadcast.
            APPROVE_LOGIN_CATEGORY -> showNotification(
                message,
                title,
                null,
                APPROVE_LOGIN_ACTION,
                null,
                null
            )

            // The broadcast carries no extras, while user_id travels both as userId and as roomID
            // in the notification's extra map.
            CHAT_NOTIFICATION_ACTION -> {
                val hashMap =
                    hashMapOf("roomID" to remoteMessage?.dataOfMap?.get("user_id"))
                val broadcastIntent = Intent(CHAT_NOTIFICATION_ACTION)
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                showNotification(
                    message,
                    title,
                    remoteMessage?.dataOfMap?.get("user_id"),
                    CHAT_NOTIFICATION_ACTION,
                    null,
                    hashMap
                )
            }
            // An expired invite is broadcast only while the app is in the foreground and never
            // shows a notification, so in the background it is dropped.
            CHAT_INVITE_EXPIRED_ACTION -> {
                if (manager.getIsForeground()) {
                    val broadcastIntent = Intent(CHAT_INVITE_EXPIRED_ACTION)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                }
            }
            // These two chat signals are broadcast regardless of foreground state and show nothing
            // to the user.
            CHAT_NO_UNREAD_ACTION -> {
                val broadcastIntent = Intent(CHAT_NO_UNREAD_ACTION)
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
            }
            CHAT_FORCE_LEAVE_ROOM_ACTION -> {
                val broadcastIntent = Intent(CHAT_FORCE_LEAVE_ROOM_ACTION)
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
            }

            // News, insight and meeting pass title_image, which showNotification downloads as the
            // large icon.
            NEWS_ACTION -> showNotification(
                message,
                title,
                null,
                NEWS_ACTION,
                titleImage,
                hashMapOf("inem_newcde" to remoteMessage?.dataOfMap?.get("id"))
            )
            INSIGHT_ACTION -> showNotification(
                message,
                title,
                null,
                INSIGHT_ACTION,
                titleImage,
                hashMapOf("iisd_newcde" to remoteMessage?.dataOfMap?.get("id"))
            )
            MEETING_ACTION -> {
                Log.w("MEPM", "remoteMessage.data:" + gson.toJson(remoteMessage?.data))
                showNotification(
                    message,
                    title,
                    null,
                    MEETING_ACTION,
                    titleImage,
                    hashMapOf("meeting_url" to remoteMessage?.dataOfMap?.get("id"))
                )
            }
            HOLDING_APPLICATION_STATUS_ACTION -> showNotification(
                message,
                title,
                null,
                HOLDING_APPLICATION_STATUS_ACTION,
                null,
                null
            )
            else -> showNotification(message, title, null, null, null, null)
        }
    }

    /**
     * A refreshed token goes out as the same local REGISTRATION_SUCCESS_ACTION broadcast that
     * PushInitializer sends; the bundle is ignored.
     */
    override fun onNewToken(s: String?, bundle: Bundle?) {
        broadcastToken(s)
    }

    fun broadcastToken(mToken: String?) {
        Log.w("HMSPushReceiverService", "token received")
        val mBroadcastIntent = Intent(REGISTRATION_SUCCESS_ACTION)
        mBroadcastIntent.putExtra("token", mToken)
        LocalBroadcastManager.getInstance(this).sendBroadcast(mBroadcastIntent)
    }

    /**
     * Only non-null values become extras; NEW_TASK with CLEAR_TASK means a tap replaces any
     * existing task with a fresh MainActivity.
     */
    private fun showNotification(
        message: String?,
        title: String?,
        userID: String?,
        action: String?,
        titleImageURL: String?,
        extraObject: Serializable?
    ) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (null != action)
            intent.putExtra("action", action)
        if (null != userID)
            intent.putExtra("userId", userID)
        if (null != extraObject)
            intent.putExtra("extraObject", extraObject)

        // Day and time of day double as the notification id and request code
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("ddHHmmss", Locale.US)
        val now: Date =
            Date()
        // For the 31st at 23:59:59 the text is 31235959, which fits an Int. Two notifications in
        // the same second share an id, so the later replaces the earlier, and FLAG_CANCEL_CURRENT
        // cancels the earlier PendingIntent.
        val notificationId: Int = Integer.parseInt(simpleDateFormat.format(now))

        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val notifyBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentText(message)
            setContentTitle(title)
            // The action string doubles as the notification category; null leaves the category
            // unset.
            setCategory(action)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }

        if (!titleImageURL.isNullOrBlank()) {

            var bmImg: Bitmap? = null
            try {


                // get() waits for the download; any failure is printed and the notification is
                // still posted, just without a large icon.
                bmImg = Picasso.get()
                    .load(titleImageURL)
                    .resize(200, 200)
                    .get()


            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bmImg != null) {
                notifyBuilder.setLargeIcon(
                    bmImg
                )
            }

        }


        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(notificationId, notifyBuilder.build())

    }

    /**
     * CHANNEL_ID must match the channel created in onCreate; the public action strings are also
     * PushInitializer's receiver filters.
     */
    companion object PushActions {

        private val CHANNEL_ID = "indome_channel_01"

        private val APPROVE_LOGIN_CATEGORY = "approveLogin"

        val REGISTRATION_SUCCESS_ACTION = "RegistrationSuccess"
        val REGISTRATION_ERROR_ACTION = "RegistrationError"
        val APPROVE_LOGIN_ACTION = "ApproveLogin"

        val NEWS_ACTION = "news"
        val INSIGHT_ACTION = "insight"
        private val PRODUCT_ACTION = "product"

        private val INSIGHTS_VIDEO_ACTION = "insights_video"
        private val INSIGHTS_WEEKLY_REPORTS_ACTION =
                "insights_weeklyreports"
        private val INSIGHTS_VISION_ACTION = "insights_vision"

        //Chat Notification
        val CHAT_NOTIFICATION_ACTION = "chatNotification"
        val CHAT_NO_UNREAD_ACTION = "chatNoUnreadNotification"
        val CHAT_INVITE_EXPIRED_ACTION = "chatInviteExpiredNotification"
        val CHAT_FORCE_LEAVE_ROOM_ACTION = "chatForceLeaveRoomNotification"

        val MEETING_ACTION = "meeting"

        val MARKETING_MESSAGE_ACTION = "marketingMessage"
        val SYSTEM_MESSAGE_ACTION = "systemMessage"
        val CARD_ACTION = "card"
        val HOLDING_APPLICATION_STATUS_ACTION = "holdingApplicationStatus"

    }

}
