// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: the app only names the type.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
