/*
 * Receives Firebase Cloud Messaging pushes and token refreshes as an Android service, but both
 * overrides are empty and act on nothing.
 */
package com.alvavia.cashwin.FirebaseService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class FirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public void onNewToken(String token) {
    }
}
