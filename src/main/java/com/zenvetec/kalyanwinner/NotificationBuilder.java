/*
 * Builds one notification from a title and body and posts it under the fixed id 1, so each new one
 * replaces the last one still shown. Tapping it opens the main screen in a fresh task and
 * dismisses the notification. Nothing is posted while the notification permission is denied.
 */
package com.zenvetec.kalyanwinner;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationBuilder {

    public static void displaynotification(Context con, String title, String body, RemoteMessage remoteMessage, String click, String type, String id){
        Intent intent=new Intent(con,ZENVETECMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 is used for every call. The wrapped intent is the same each time, and
        // FLAG_IMMUTABLE keeps receivers from altering it.
        PendingIntent pendingIntent =PendingIntent.getActivity(con,0,intent,PendingIntent.FLAG_IMMUTABLE);
        Uri uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        NotificationCompat.Builder builder=new NotificationCompat.Builder(con,"KalyanWinner")
                .setSmallIcon(R.drawable.logo)
                .setContentText(body)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setSound(uri)
                .setVibrate(new long[]{0,500})
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat managerCompat=NotificationManagerCompat.from(con);
        // The permission is checked after building, so the method just returns without posting
        // when it is missing.
        if (ActivityCompat.checkSelfPermission(con, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return ;
        }
        managerCompat.notify(1,builder.build());
    }
}
