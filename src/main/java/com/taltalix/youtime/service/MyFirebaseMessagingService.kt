/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is handed to the
 * rest of the app as a sticky FcmTokenEvent on RxBus. An incoming message that carries a
 * notification payload is turned into a system notification. The tap target depends on whether the
 * app package is on top: if it is, a jump_type of "0" opens VideoActivity above MainActivity;
 * otherwise MainActivity is opened with extras taken from the data payload. Messages with only a
 * data payload are logged and nothing is shown.
 */
package com.taltalix.youtime.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.api.NetworkHelper
import com.taltalix.youtime.event.FcmTokenEvent
import com.taltalix.youtime.utils.RxBus
import com.youtime.youtime.R

import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * Called by Firebase with each new registration token, which is only forwarded through
     * postRegistrationToken for other code to pick up.
     */
    override fun onNewToken(token: String) {
        Log.e("zzz", "Refreshed token")

        postRegistrationToken(token)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("zzz", "From: " + remoteMessage)
        Log.e("zzz", "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.e("zzz", "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        val notification = remoteMessage.notification
        // Only the notification payload decides whether anything is displayed; the data map is
        // read later, to choose the tap target.
        if (notification != null) {
            Log.e("zzz", "Message Notification Body: " + notification.body)
            showMessageNotification(remoteMessage)
        }
    }

    private fun showMessageNotification(message: RemoteMessage) {
        // The non-null assertion holds because the only caller checks for the notification payload
        // first.
        val notification = message.notification!!
        // Used both as the pending intent request code and as the notification id
        val notificationId = Random().nextInt()
        val resultIntent: PendingIntent
        // When the app is on top, jump_type "0" with jump_info "abc" gives a two-activity stack
        // whose top VideoActivity gets videoId "abc", so Back returns to MainActivity.
        if (NetworkHelper.isTopPackage(MyApplication.context, "com.youtime.youtime")) {
            Log.i("NotificationReceiver", "the app process is alive")
            val mainIntent = Intent(MyApplication.context, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val videoIntent = Intent(MyApplication.context, VideoActivity::class.java)
            resultIntent = if (!TextUtils.isEmpty(message.data["jump_type"]) && message.data["jump_type"].equals("0")) {
                videoIntent.putExtra("videoId", message.data["jump_info"])
                // getActivities builds the back stack in array order, with MainActivity first and
                // VideoActivity on top.
                PendingIntent.getActivities(this, notificationId, arrayOf(mainIntent, videoIntent), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            } else if (!TextUtils.isEmpty(message.data["jump_type"]) && message.data["jump_type"].equals("2")) {
                // jump_type "2" marks the MainActivity intent with id 1, and the background branch
                // below does the same.
                mainIntent.putExtra("id", 1)
                PendingIntent.getActivity(
                    this,
                    notificationId, mainIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    notificationId, mainIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else {
            val mainIntent = Intent(MyApplication.context, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // In the background branch, jump_info is passed as videoId whatever the jump_type, and
            // only MainActivity receives it.
            if (!TextUtils.isEmpty(message.data["jump_info"])) {
                mainIntent.putExtra("videoId", message.data["jump_info"])
            }
            if (!TextUtils.isEmpty(message.data["jump_type"]) && message.data["jump_type"].equals("2")) {
                mainIntent.putExtra("id", 1)
            }
            // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE keeps its
            // extras from being altered by the receiver.
            resultIntent = PendingIntent.getActivity(this, notificationId, mainIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }
        val CHANNEL_ID = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.ic_launcher_foreground)
                               .setContentTitle(notification.title)
                                .setContentText(notification.body)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(resultIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from Android O onward. Creating a channel with an id that
        // already exists keeps its existing settings, so repeating this call on every message does
        // not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Because the id is random, separate messages normally get separate notifications instead
        // of replacing one another.
        notificationManager.notify(notificationId, builder.build())
    }


    private fun postRegistrationToken(token: String) {
        Log.e("zzz", "sendRegistrationTokenToServer")
        val event = FcmTokenEvent(token)
        RxBus.getDefault().postSticky(event)
    }




}
