/*
 * Each public function builds a Retrofit call on a fresh ApiClient for its endpoint and passes it
 * to send, the one place that sorts the outcome for the given ApiCallback. The functions differ
 * only in which service method makes the call.
 */
package com.alvavia.cashwin.Models

import app.network.api.ApiClient
import app.network.api.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the user endpoints. A 2xx reply goes to onSuccess with the UserResponse; any other
 * reply to onError with its code, and a failed call to onError(400, null).
 */
class UserRegister {
    companion object {
        /**
         * Each function returns send's Unit, so callers get nothing back; the outcome arrives only
         * through the callback.
         */
        fun userLogin(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.userLogin(user), retrofitCallBack)

        fun userRegister(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.userRegister(user), retrofitCallBack)

        fun userDetails(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.getUserDetails(user), retrofitCallBack)

        fun forgotPassword(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.forgotPassword(user), retrofitCallBack)

        fun updatePassword(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.updatePassword(user), retrofitCallBack)

        fun profileUpdate(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.updateProfile(user), retrofitCallBack)

        fun verifyotp(user: UserCrediential, retrofitCallBack: ApiCallback) =
            send(ApiClient().apiService.verifyUser(user), retrofitCallBack)

        private fun send(call: Call<UserResponse>, retrofitCallBack: ApiCallback) {
            // enqueue returns at once; on Android Retrofit delivers these callbacks on the main
            // thread, which lets the callbacks touch views.
            call.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.isSuccessful) {
                        retrofitCallBack.onSuccess(response.code(), response.body())
                    } else {
                        // Retrofit's body() is null for a non-2xx reply, so onError here sees the
                        // code with a null body.
                        retrofitCallBack.onError(response.code(), response.body())
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    retrofitCallBack.onError(400, null)
                }
            })
        }
    }
}
