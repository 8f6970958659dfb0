/*
 * Nullable status, message and order id, mapped by Gson to their SerializedName JSON keys and made
 * Parcelable by Parcelize.
 */
package com.alvavia.cashwin.Models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivateMemberResponse(
   @SerializedName("status")
    var status: Boolean? = null,
   @SerializedName("message")
    var message: String? = null,
   @SerializedName("order_id")
    var order_id: String? = null,
): Parcelable
