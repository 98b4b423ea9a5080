/*
 * Turns Firebase Cloud Messaging data payloads into system notifications that open MainActivity,
 * into in-process broadcasts, or both. onCreate registers the notification channel and builds a
 * ChatInviteManager before any message is handled. onMessageReceived reads the "category" key and,
 * for each known category, either calls showNotification with a category-specific extra map or
 * sends a LocalBroadcastManager broadcast whose action is the category string. A message with an
 * unknown or missing category still gets a plain notification. New tokens reach in-app listeners
 * through broadcastToken under the registration success action.
 */
package com.pc.therichlife.pc.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import chat.ChatInviteManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class FCMPushReceiverService : FirebaseMessagingService() {

    /**
     * These strings serve three roles: values of the incoming "category" key, local broadcast
     * actions, and the "action" extra that MainActivity receives. The getters let other classes
     * register for or compare against them.
     */
    companion object {
        private val REGISTRATION_SUCCESS_ACTION = "RegistrationSuccess"
        val registrationSuccessAction: String
            get() {
                return REGISTRATION_SUCCESS_ACTION
            }

        private val REGISTRATION_ERROR_ACTION = "RegistrationError"
        val registrationErrorAction: String
            get() {
                return REGISTRATION_ERROR_ACTION
            }

        private val APPROVE_LOGIN_TYPE = "ApproveLogin"
        val approveLoginType: String
            get() {
                return APPROVE_LOGIN_TYPE
            }
        /**
         * onCreate creates a channel with this id and the builder posts to it, so the two must
         * stay equal for notifications to appear on Android 8 and later.
         */
        private val DEFAULT_CHANNEL_ID = "indome_channel_01"

        /**
         * This has no getter because an incoming "approveLogin" is passed on as approveLoginType
         * ("ApproveLogin", capital A) in the "action" extra.
         */
        private val CATEGORY_APPROVE_LOGIN = "approveLogin"

        private val CATEGORY_NEWS = "news"
        val newsCategory: String
            get() {
                return CATEGORY_NEWS
            }

        private val CATEGORY_INSIGHT = "insight"
        val insightCategory: String
            get() {
                return CATEGORY_INSIGHT
            }

        private val CATEGORY_PRODUCT = "product"
        private val CATEGORY_INSIGHTS_VIDEO = "insights_video"
        private val CATEGORY_INSIGHTS_WEEKLY_REPORTS = "insights_weeklyreports"
        private val CATEGORY_INSIGHTS_VISION = "insights_vision"
        private val CATEGORY_CHAT_NOTIFICATION = "chatNotification"
        val chatNotificationCategory: String
            get() {
                return CATEGORY_CHAT_NOTIFICATION
            }
        private val CATEGORY_CHAT_NO_UNREAD = "chatNoUnreadNotification"
        val chatNoUnreadCategory: String
            get() {
                return CATEGORY_CHAT_NO_UNREAD
            }

        private val CATEGORY_CHAT_INVITE_EXPIRED = "chatInviteExpiredNotification"
        val chatInviteExpiredCategory: String
            get() {
                return CATEGORY_CHAT_INVITE_EXPIRED
            }

        private val CATEGORY_CHAT_FORCE_LEAVE = "chatForceLeaveRoomNotification"
        val chatForceLeaveCategory: String
            get() {
                return CATEGORY_CHAT_FORCE_LEAVE
            }

        private val CATEGORY_MEETING = "meeting"
        val meetingCategory: String
            get() {
                return CATEGORY_MEETING
            }
        private val CATEGORY_MARKETING_MESSAGE = "marketingMessage"
        val marketingMessageCategory: String
            get() {
                return CATEGORY_MARKETING_MESSAGE
            }

        private val CATEGORY_SYSTEM_MESSAGE = "systemMessage"
        val systemMessageCategory: String
            get() {
                return CATEGORY_SYSTEM_MESSAGE
            }

        private val CATEGORY_CARD = "card"
        val cardCategory: String
            get() {
                return CATEGORY_CARD
            }

        private val CATEGORY_HOLDING_APPLICATION_STATUS = "holdingApplicationStatus"
        val holdingApplicationStatusCategory: String
            get() {
                return CATEGORY_HOLDING_APPLICATION_STATUS
            }
    }

    /**
     * title becomes the content title and subTitle the content text. body is never displayed; it
     * only travels to MainActivity as the "userId" extra. category is shown as sub text and also
     * passed as "action".
     */
    private fun showNotification(
        title: String?,
        subTitle: String?,
        body: String?,
        category: String?,
        image: String?,
        notificationObj: Serializable?
    ) {

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (category != null) {
            intent.putExtra("action", category)
        }
        if (body != null) {
            intent.putExtra("userId", body)
        }
        if (notificationObj != null) {
            intent.putExtra("extraObject", notificationObj)
        }

        // The current time serves as both the request code and the notification id
        val currentDateTime = Date()
        // The widest value, "31235959", is 31,235,959 and fits in an Int. For example, day 5 at
        // 14:03:09 formats as "05140309" and parses to 5140309. The same day and time in a later
        // month give the same number. Two messages within one second share an id, so the later
        // notification replaces the earlier one.
        val df = SimpleDateFormat("ddHHmmss", Locale.US)
        val dateText = df.format(currentDateTime)

        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same request code, so
        // the extras always come from this call. FLAG_IMMUTABLE keeps other apps from altering
        // them.
        val pendingIntent = PendingIntent.getActivity(
            this, dateText.toInt(), intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setSubText(category)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Picasso's get() loads synchronously, which works because Firebase delivers messages off
        // the main thread. A failed load returns null, and the notification is then posted without
        // a large icon.
        if (image != null && !image.isNullOrBlank()) {
            val bm = try {
                Picasso.get().load(image).resize(200, 200).get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            };
            if (bm != null) {
                notificationBuilder.setLargeIcon(bm)
            }
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(dateText.toInt(), notificationBuilder.build())
    }

    /**
     * The token goes only to receivers in this process, under registrationSuccessAction with the
     * "token" extra.
     */
    fun broadcastToken(token: String) {
        Log.w("FCMPushReceiverService", "token:" + token)
        val intent = Intent(FCMPushReceiverService.registrationSuccessAction)
        intent.putExtra("token", token)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * This is assigned in onCreate. The expired-invite branch of onMessageReceived reads it and
     * depends on onCreate having run first.
     */
    private lateinit var manager: ChatInviteManager

    override fun onCreate() {
        super.onCreate()
        this.manager = ChatInviteManager(this.applicationContext)

        // This runs on every service start. Creating a channel whose id already exists does not
        // reset settings the user has changed.
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID, "Default Notification Channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Default Notification Channel"
        channel.setShowBadge(false)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * Only the data map is read. The payload's "message" becomes the notification title and its
     * "title" becomes the content text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val gson = GsonBuilder().setPrettyPrinting().create()
        Log.w("HIDEBADGEUNREAD", "remoteMessage.data:" + gson.toJson(remoteMessage.data))
        val msg = remoteMessage.data["message"]
        val title = remoteMessage.data["title"]
        val category = remoteMessage.data["category"]
        val badge = remoteMessage.data["badge"]
        val title_image = remoteMessage.data["title_image"]
        // For a card, data["id"] goes under "pcdm_crdid" in the extra object, and data["user_id"]
        // goes out as the "userId" extra.
        if (category == cardCategory) {
            val cardDetail = HashMap<String, String?>()
            cardDetail.put("pcdm_crdid", remoteMessage.data["id"])
            this.showNotification(
                msg,
                title,
                remoteMessage.data["user_id"],
                cardCategory,
                null,
                cardDetail
            )
        } else if (category == marketingMessageCategory) {
            this.showNotification(msg, title, null, marketingMessageCategory, null, null)
        } else if (category == systemMessageCategory) {
            this.showNotification(msg, title, null, systemMessageCategory, null, null)
        } else if (category == CATEGORY_APPROVE_LOGIN) {
            this.showNotification(msg, title, null, approveLoginType, null, null)
        } else if (category == chatNotificationCategory) {
            // For chat messages, "user_id" carries the room id. That value is sent both as the
            // "userId" extra and as "roomID" inside the extra object.
            val roomId = remoteMessage.data["user_id"]
            val cardDetail = HashMap<String, String?>()
            cardDetail.put(
                "roomID",
                roomId
            )
            // This broadcast carries no extras. It only tells open chat screens that something
            // arrived, and it is sent before the notification is posted.
            val intent = Intent(chatNotificationCategory)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            this.showNotification(
                msg,
                title,
                roomId,
                chatNotificationCategory,
                null,
                cardDetail
            )
        } else if (category == chatInviteExpiredCategory) {
            // No notification is shown for an expired invite. Listeners are told only when the
            // manager still reports a pending invite.
            if (this.manager.hasPendingInvite()) {
                val intent = Intent(chatInviteExpiredCategory)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        } else if (category == chatNoUnreadCategory) {
            // These two categories are silent: only a broadcast is sent, and nothing appears in
            // the notification shade.
            val intent = Intent(chatNoUnreadCategory)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else if (category == chatForceLeaveCategory) {
            val intent = Intent(chatForceLeaveCategory)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else if (category == newsCategory) {
            // News and insight differ only in the key that stores data["id"]. Both show
            // title_image as the large icon.
            val news = HashMap<String, String?>()
            news.put("inem_newcde", remoteMessage.data["id"])
            this.showNotification(
                msg,
                title,
                null,
                newsCategory,
                title_image,
                news
            )
        } else if (category == insightCategory) {
            val news = HashMap<String, String?>()
            news.put("iisd_newcde", remoteMessage.data["id"])
            this.showNotification(
                msg,
                title,
                null,
                insightCategory,
                title_image,
                news
            )
        } else if (category == meetingCategory) {
            Log.w("MEPM", "remoteMessage.data:" + gson.toJson(remoteMessage.data))
            val meetingUrlMap = HashMap<String, String?>()
            // For meetings, data["id"] carries the meeting URL and is passed under "meeting_url".
            meetingUrlMap.put("meeting_url", remoteMessage.data["id"])
            this.showNotification(
                msg,
                title,
                null,
                meetingCategory,
                title_image,
                meetingUrlMap
            )
        }else if(category == holdingApplicationStatusCategory){
            this.showNotification(
                msg,
                title,
                null,
                holdingApplicationStatusCategory,
                null,
                null
            )
        }
        else {
            // An unrecognised or missing category still shows a notification, but with no "action"
            // extra and no sub text.
            this.showNotification(msg, title, null, null, null, null)
        }
    }

    /**
     * Firebase calls this when the registration token is issued or refreshed.
     */
    override fun onNewToken(token: String) {
        this.broadcastToken(token)
    }


}
