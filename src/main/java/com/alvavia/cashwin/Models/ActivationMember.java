/*
 * Sends an ActivateMember request through ApiService.activeMember and delivers the parsed
 * ActivateMemberResponse to an ApiCallback. A new ApiClient is made per call and the request runs
 * asynchronously through enqueue. If no ApiService or no Call is produced, nothing is sent and the
 * listener stays silent.
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivationMember {
    /**
     * Single shared instance; callers invoke ActivationMember.Companion.activationmember(request,
     * listener).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void activationmember(ActivateMember activateMember, final ApiCallback retrofitCallBack) {
            Call<ActivateMemberResponse> call = null;
            ApiService api = new ApiClient().getApiService();
            if (api != null) {
                call = api.activeMember(activateMember);
            }
            if (call != null) {
                // For each enqueued call the listener is told once, through either onResponse or
                // onFailure.
                call.enqueue(new Callback<ActivateMemberResponse>() {
                    @Override
                    public void onResponse(Call<ActivateMemberResponse> call,
                            Response<ActivateMemberResponse> response) {
                        // Only 2xx codes reach onSuccess. Other codes go to
                        // onError with the code and body and are logged.
                        if (response.isSuccessful()) {
                            retrofitCallBack.onSuccess(response.code(), response.body());
                        } else {
                            retrofitCallBack.onError(response.code(), response.body());
                            Log.d("Mobile Error",
                                    new StringBuilder("--------------->").append(response.code()).toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivateMemberResponse> call, Throwable t) {
                        // Any transport failure is reported as code 400 with a null body; the
                        // Throwable's cause, which may itself be null, is only logged.
                        retrofitCallBack.onError(400, null);
                        Log.d("Cause", new StringBuilder("----------------------->").append(t.getCause()).toString());
                    }
                });
            }
        }
    }
}
