/*
 * Sets up HMS push at startup. It registers one local receiver for the token and chat actions,
 * then fetches a push token on a background thread and broadcasts it. After that it enables
 * auto-init and asks HMS to turn push on. The token thread and every receiver registration hold
 * the Context that is passed in.
 */
package com.pc.therichlife.pc.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log

import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.huawei.hmf.tasks.Task

class PushInitializer {

    /**
     * A single receiver instance is registered under seven separate action filters.
     */
    private val receiver: HMSBroadcastReceiver = HMSBroadcastReceiver()

    /**
     * Receivers are registered before the token thread starts, so there is already a listener when
     * the success broadcast is sent.
     */
    fun initialize(context: Context) {
        registerReceivers(context)
        startTokenThread(context)
        enableAutoInit(context)
        turnOnPush(context)
    }

    /**
     * Broadcasts the token locally as a registration success.
     */
    private fun broadcastToken(context: Context, mToken: String?) {
        Log.w("HMSPushReceiverService", "token received")
        val mBroadcastIntent = Intent(HMSPushReceiverService.REGISTRATION_SUCCESS_ACTION)
        mBroadcastIntent.putExtra("token", mToken)
        LocalBroadcastManager.getInstance(context).sendBroadcast(mBroadcastIntent)

    }

    /**
     * getToken blocks, so it runs on its own thread; the local class keeps the context and
     * initializer only so it can reach broadcastToken.
     */
    private fun startTokenThread(context: Context) {
        class TokenThread : Thread {
            private var context: Context
            private var pushInitializer: PushInitializer

            constructor(context: Context, pushInitializer: PushInitializer) {
                this.context = context
                this.pushInitializer = pushInitializer
            }

            override fun run() {
                try {
                    val token = HmsInstanceId.getInstance(context)
                        .getToken("<HMS_APP_ID>", "HCM")
                    Log.i("HMSPushReceiverService", "get token success")
                    // An empty token is not broadcast. Only ApiException is caught and logged, and
                    // no REGISTRATION_ERROR_ACTION is sent from here.
                    if (!TextUtils.isEmpty(token)) {
                        pushInitializer.broadcastToken(context, token)

                    }
                } catch (e: ApiException){
                    Log.e("HMSPushReceiverService", "get token failed, " + e)
                }
            }
        }

        TokenThread(context, this).start()
    }


    private fun registerReceivers(context: Context) {

        // Register HMS Receivers here
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.REGISTRATION_SUCCESS_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.REGISTRATION_ERROR_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.APPROVE_LOGIN_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.CHAT_NOTIFICATION_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.CHAT_INVITE_EXPIRED_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.CHAT_NO_UNREAD_ACTION))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(HMSPushReceiverService.CHAT_FORCE_LEAVE_ROOM_ACTION))
    }

    /**
     * With auto-init on, HMS can issue tokens itself, and those arrive through
     * HMSPushReceiverService.onNewToken.
     */
    private fun enableAutoInit(context: Context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true)
    }

    /**
     * The result arrives asynchronously and is only logged, so initialize returns before it is
     * known whether push is on.
     */
    private fun turnOnPush(context: Context) {
        val hMSMessaging = HmsMessaging.getInstance(context)
        val task = hMSMessaging.turnOnPush()
        task.addOnCompleteListener(::onTurnOnPushResult)
    }

    private fun onTurnOnPushResult(task: Task<*>) {

        if (task.isSuccessful) {
            Log.i("HMSPushReceiverService", "turnOnPush successfully.")

        } else {
            Log.i("HMSPushReceiverService", "turnOnPush failed.")

        }
    }
}
