/*
 * Sends a CheckUserBlockResponse through ApiService.checkBlockUser and reports the parsed reply to
 * an ApiCallback asynchronously. A new ApiClient is built per call and the request is enqueued.
 * Retrofit later calls exactly one of onResponse or onFailure.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckUserBlockResponseKt {
    public static final void checkuser(CheckUserBlockResponse checkUserBlockResponse,
            final ApiCallback retrofitCallBack) {
        ApiService api = new ApiClient().getApiService();
        Call<CheckUserBlockResponse> call;
        if (api != null) {
            call = api.checkBlockUser(checkUserBlockResponse);
        } else {
            call = null;
        }
        // Throws when ApiClient supplies no ApiService, so callers get an exception instead of
        // a callback.
        if (call == null) {
            throw new NullPointerException();
        }
        call.enqueue(new Callback<CheckUserBlockResponse>() {

            @Override
            public void onFailure(Call<CheckUserBlockResponse> call, Throwable t) {
                // Failures without an HTTP reply become code 400 with a null body, and unlike the
                // other helpers nothing is logged.
                retrofitCallBack.onError(400, null);
            }

            @Override
            public void onResponse(Call<CheckUserBlockResponse> call, Response<CheckUserBlockResponse> response) {
                // 2xx codes reach onSuccess with the parsed body; others reach onError with the
                // real code.
                if (response.isSuccessful()) {
                    retrofitCallBack.onSuccess(response.code(), response.body());
                } else {
                    retrofitCallBack.onError(response.code(), response.body());
                }
            }
        });
    }
}
