package com.alvavia.cashwin.Models;

import android.content.Context;

import app.util.SharedPrefs;

import com.google.gson.Gson;

public final class CurrentUser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void save(UserCrediential user, Context context) {
            // A null user is stored as an empty string, and the key stays in place.
            String userObj = user != null ? new Gson().toJson(user) : "";
            SharedPrefs.putStringPrefs(context, "user_login_details", userObj);
        }

        public final UserCrediential getCurrentUser(Context context) {
            // Must read the same key that save writes.
            return new Gson().fromJson(SharedPrefs.getStringPrefs(context, "user_login_details"),
                    UserCrediential.class);
        }
    }
}
