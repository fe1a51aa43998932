package com.zenvetec.kalyanwinner;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the app's push messages and posts each through NotificationBuilder.
 */
public class MessagingService extends FirebaseMessagingService {

    /**
     * Runs for each push message. The channel is created on every call; with an existing id
     * Android only updates its name, so repeating it costs nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // NotificationBuilder posts on the "KalyanWinner" channel, which must exist first.
        NotificationChannel channel = new NotificationChannel("KalyanWinner", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // Keys missing from the data payload reach the builder as null.
        Map<String, String> data = remoteMessage.getData();
        NotificationBuilder.displaynotification(this, data.get("title"), data.get("body"), remoteMessage, data.get("click"), data.get("type"), data.get("id"));
    }
}
