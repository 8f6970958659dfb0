package com.alvavia.cashwin.Models

import app.network.api.ApiClient
import app.network.api.ItemListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the user endpoints. A 2xx reply goes to onItemInserted with the UserResponse; any other
 * reply to onItemRemoved with its code, and a failed call to onItemRemoved(400, null).
 */
class UserRegister {
    companion object {
        fun userLogin(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.userLogin(user), retrofitCallBack)

        fun userRegister(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.userRegister(user), retrofitCallBack)

        fun userDetails(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.getUserDetails(user), retrofitCallBack)

        fun forgotPassword(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.forgotPassword(user), retrofitCallBack)

        fun updatePassword(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.updatePassword(user), retrofitCallBack)

        fun profileUpdate(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.updateProfile(user), retrofitCallBack)

        fun verifyotp(user: UserCrediential, retrofitCallBack: ItemListener) =
            send(ApiClient().apiService.verifyUser(user), retrofitCallBack)

        private fun send(call: Call<UserResponse>, retrofitCallBack: ItemListener) {
            call.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.isSuccessful) {
                        retrofitCallBack.onItemInserted(response.code(), response.body())
                    } else {
                        retrofitCallBack.onItemRemoved(response.code(), response.body())
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    retrofitCallBack.onItemRemoved(400, null)
                }
            })
        }
    }
}
