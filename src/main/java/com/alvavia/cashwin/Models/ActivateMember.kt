/*
 * Member activation data with API key, user, product and leader user ids, plus payment mode and
 * status. All fields are nullable and map to their SerializedName JSON keys through Gson.
 */
package com.alvavia.cashwin.Models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivateMember(
    @SerializedName("apikey")
    var apikey: String? = null,
    @SerializedName("user_id")
    var user_id: String? = null,
    @SerializedName("product_id")
    var product_id: String? = null,
    @SerializedName("payment_mode")
    var payment_mode: String? = null,
    @SerializedName("payment_status")
    var payment_status: String? = null,
    @SerializedName("leader_user_id")
    var leader_user_id: String? = null,
) : Parcelable
