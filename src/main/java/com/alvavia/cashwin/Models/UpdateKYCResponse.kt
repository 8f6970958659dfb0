/*
 * Sends a KYC update through Retrofit and hands the reply, an UpdateKYCResponse holding status and
 * message, to an ApiCallback.
 */
package com.alvavia.cashwin.Models

import app.network.api.ApiClient
import app.network.api.ApiCallback
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reply of update_kyc.
 */
data class UpdateKYCResponse(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("message") var message: String? = null
)

fun updateKYC(updateKYCRequest: UpdateKYCRequest, retrofitCallBack: ApiCallback) {
    /**
     * enqueue returns at once, and on Android Retrofit delivers these callbacks on the main
     * thread.
     */
    ApiClient().apiService.updateKyc(updateKYCRequest).enqueue(object : Callback<UpdateKYCResponse> {
        override fun onResponse(call: Call<UpdateKYCResponse>, response: Response<UpdateKYCResponse>) {
            if (response.isSuccessful) {
                retrofitCallBack.onSuccess(response.code(), response.body())
            } else {
                // For a non-2xx reply Retrofit leaves body() null, so onError gets the code alone.
                retrofitCallBack.onError(response.code(), response.body())
            }
        }

        override fun onFailure(call: Call<UpdateKYCResponse>, t: Throwable) {
            retrofitCallBack.onError(400, null)
        }
    })
}
