package com.alvavia.cashwin.Models

import android.content.Context
import com.google.gson.Gson
import common.util.Extensions

/**
 * The chosen address, kept like CurrentUser as Gson JSON in the app's preferences; null when none
 * is stored.
 */
class UserAddress {
    companion object {
        fun getCurrentAddress(context: Context): getAddress? =
            Gson().fromJson(Extensions.readPref(context, "user_address"), getAddress::class.java)
    }
}
