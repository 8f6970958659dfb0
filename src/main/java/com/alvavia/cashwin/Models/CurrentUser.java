/*
 * Stores the logged-in UserCrediential as Gson JSON in a preference under the key
 * user_login_details and reads it back from the same key.
 */
package com.alvavia.cashwin.Models;

import android.content.Context;

import common.util.Extensions;

import com.google.gson.Gson;

public final class CurrentUser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void save(UserCrediential user, Context context) {
            // A null user is saved as an empty string instead of JSON.
            String userObj = user != null ? new Gson().toJson(user) : "";
            Extensions.savePref(context, "user_login_details", userObj);
        }

        public final UserCrediential getCurrentUser(Context context) {
            return new Gson().fromJson(Extensions.readPref(context, "user_login_details"),
                    UserCrediential.class);
        }
    }
}
