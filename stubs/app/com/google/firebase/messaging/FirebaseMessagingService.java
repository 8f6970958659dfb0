// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: a plain Service
// with the two callbacks the app overrides; no push messages reach this machine.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
