// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the device token is a random
// UUID made on first use and kept in the app's preferences, so it stays the same on this device.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // The real class reads the application context that Firebase's start-up provider hands it.
        Context context = ActivityThread.currentApplication();
        SharedPreferences prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        final String kept = token;
        return Tasks.forResult(() -> kept);
    }
}
