package com.alvavia.cashwin.Models

import com.google.gson.annotations.SerializedName

/**
 * Request (apikey, user_id, otp, pin) and reply (status, message, the updated user) of update_pin.
 */
data class UpdatePinResponse(
    @SerializedName("apikey") var apikey: String? = null,
    @SerializedName("user_id") var user_id: String? = null,
    @SerializedName("otp") var otp: String? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: UserCrediential? = null
)
