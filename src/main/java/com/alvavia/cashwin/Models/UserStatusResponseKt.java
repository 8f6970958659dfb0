package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static entry points for the status requests. Each method reports to the listener at most once
 * and returns nothing, so results arrive only through the callbacks.
 */
public final class UserStatusResponseKt {

    /**
     * Requests the active member status and reports the result to the listener.
     */
    public static final void getActiveMemberStatus(final UserStatusResponse userStatusResponse, final ApiCallback callback) {

        // If there is no ApiService, or no call is built from it, nothing is sent and the listener
        // is never called, so callers must not wait on it.
        ApiService apiService = new ApiClient().getApiService();
        Call<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getActiveMemberStatus(userStatusResponse);
        }
        if (call != null) {
            call.enqueue(new Callback<UserStatusResponse>() {
                @Override
                public void onResponse(Call<UserStatusResponse> call, Response<UserStatusResponse> response) {

                    // Both branches pass the code from response.code() and the body response.body();
                    // only the listener method called tells the two cases apart.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(), response.body());
                    } else {
                        callback.onError(response.code(), response.body());
                    }
                }

                @Override
                public void onFailure(Call<UserStatusResponse> call, Throwable t) {
                    // A failed call is reported as code 400 with a null body through
                    // onError, the same method used for unsuccessful responses. The null
                    // body is what separates the two cases.
                    callback.onError(400, null);
                }
            });
        }
    }

    /**
     * Requests the user status and reports the result to the listener.
     */
    public static final void getuserstatus(final UserStatusResponse userStatusResponse, final ApiCallback callback) {

        ApiService apiService = new ApiClient().getApiService();
        Call<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getUserStatus(userStatusResponse);
        }
        if (call != null) {
            call.enqueue(new Callback<UserStatusResponse>() {
                @Override
                public void onResponse(Call<UserStatusResponse> call, Response<UserStatusResponse> response) {

                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(), response.body());
                    } else {
                        callback.onError(response.code(), response.body());
                    }
                }

                @Override
                public void onFailure(Call<UserStatusResponse> call, Throwable t) {
                    // This uses the same code 400 and null body convention as the other status
                    // requests.
                    callback.onError(400, null);
                }
            });
        }
    }

    /**
     * Get Status Based on the Account Code....
     */
    public static final void getActiveMemberStatusfromaccountcode(final UserStatusResponse userStatusResponse, final ApiCallback callback) {

        ApiService apiService = new ApiClient().getApiService();
        Call<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getActiveMemberStatusFromAccountCode(userStatusResponse);
        }
        if (call != null) {
            call.enqueue(new Callback<UserStatusResponse>() {
                @Override
                public void onResponse(Call<UserStatusResponse> call, Response<UserStatusResponse> response) {

                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(), response.body());
                    } else {
                        callback.onError(response.code(), response.body());
                    }
                }

                @Override
                public void onFailure(Call<UserStatusResponse> call, Throwable t) {
                    // This uses the same code 400 and null body convention as the other status
                    // requests.
                    callback.onError(400, null);
                }
            });
        }
    }
}
