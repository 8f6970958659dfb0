package com.alvavia.cashwin.Models

import app.network.api.ApiClient
import app.network.api.ItemListener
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

fun updateKYC(updateKYCRequest: UpdateKYCRequest, retrofitCallBack: ItemListener) {
    ApiClient().apiService.updateKyc(updateKYCRequest).enqueue(object : Callback<UpdateKYCResponse> {
        override fun onResponse(call: Call<UpdateKYCResponse>, response: Response<UpdateKYCResponse>) {
            if (response.isSuccessful) {
                retrofitCallBack.onItemInserted(response.code(), response.body())
            } else {
                retrofitCallBack.onItemRemoved(response.code(), response.body())
            }
        }

        override fun onFailure(call: Call<UpdateKYCResponse>, t: Throwable) {
            retrofitCallBack.onItemRemoved(400, null)
        }
    })
}
