// Stand-in for Firebase's FirebaseMessagingService, which no registry here serves: the service
// that Firebase hands each push message to. Nothing delivers messages here; a caller hands them in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
