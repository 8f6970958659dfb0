/*
 * Posts an activation request asynchronously and reports the result to an ApiCallback.
 * Companion.activation builds a new ApiClient and asks its ApiService for a
 * getMembershipAllProducts call that carries the given ActivationResponse. It then enqueues that
 * call, and Retrofit later runs onResponse or onFailure, which forward the outcome to the
 * listener.
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Activation {
    /**
     * Single shared instance, so callers write Activation.Companion.activation(request, listener).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Sends the request asynchronously. If ApiClient gives no ApiService, nothing is sent
         * and the listener is never called.
         */
        public final void activation(ActivationResponse activationResponse, final ApiCallback retrofitCallBack) {
            Call<ActivationResponse> call = null;
            ApiService api = new ApiClient().getApiService();
            if (api != null) {
                call = api.getMembershipAllProducts(activationResponse);
            }
            if (call != null) {
                call.enqueue(new Callback<ActivationResponse>() {
                    @Override
                    public void onResponse(Call<ActivationResponse> call, Response<ActivationResponse> response) {
                        // isSuccessful covers codes 200 to 299. Only then does the listener get
                        // onSuccess with the parsed body.
                        if (response.isSuccessful()) {
                            retrofitCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // Retrofit leaves body() null for non-2xx replies, so onError here
                            // normally gets the real status code and a null body.
                            retrofitCallBack.onError(response.code(), response.body());
                            Log.d("Mobile Error",
                                    new StringBuilder("--------------->").append(response.code()).toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivationResponse> call, Throwable t) {
                        // A failure with no HTTP reply, such as a dropped connection, is reported
                        // as code 400 with a null body.
                        retrofitCallBack.onError(400, null);
                        Log.d("Cause", new StringBuilder("----------------------->").append(t.getCause()).toString());
                    }
                });
            }
        }
    }
}
