package com.alvavia.cashwin.Models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the user endpoints: response is the user record, which the callers store.
 */
data class UserResponse(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: UserCrediential? = null
)
