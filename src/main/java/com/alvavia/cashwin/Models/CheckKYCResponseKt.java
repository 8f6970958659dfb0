/*
 * Submits a CheckKYCResponse through ApiService.checkKyc and passes the parsed reply to an
 * ApiCallback asynchronously. Unlike the activation helpers, a missing service makes it throw
 * NullPointerException at once rather than silently skip the request.
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckKYCResponseKt {
    /**
     * Returns right after enqueueing; the result only arrives later through
     * retrofitCallBack.onSuccess or onError.
     */
    public static final void checkKYC(CheckKYCResponse checkKYCResponse, final ApiCallback retrofitCallBack) {
        ApiService api = new ApiClient().getApiService();
        Call<CheckKYCResponse> call;
        if (api != null) {
            call = api.checkKyc(checkKYCResponse);
        } else {
            call = null;
        }
        if (call == null) {
            // Thrown on the calling thread before any network work, so the listener is not called.
            throw new NullPointerException();
        }
        call.enqueue(new Callback<CheckKYCResponse>() {
            @Override
            public void onResponse(Call<CheckKYCResponse> call, Response<CheckKYCResponse> response) {
                // Codes 200 to 299 reach onSuccess with the parsed body.
                if (response.isSuccessful()) {
                    retrofitCallBack.onSuccess(response.code(), response.body());
                } else {
                    // Non-2xx replies go to onError with the real code. Retrofit leaves
                    // body() null for these codes.
                    retrofitCallBack.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<CheckKYCResponse> call, Throwable t) {
                // Network failures reach onError with code 400.
                retrofitCallBack.onError(400, null);
                Log.d("Cause", new StringBuilder("----------------------->").append(t.getCause()).toString());
            }
        });
    }
}
