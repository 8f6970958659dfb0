package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's inactive members. A 2xx reply goes to onSuccess; any other reply, and a failed call as code 400
 * with a null body, to onError.
 */
public final class getmembers {

    public final void getinactivemembers(final InactiveMemberResponse inactiveMemberResponse, final ApiCallback callback) {
        new ApiClient().getApiService().getInactiveList(inactiveMemberResponse).enqueue(new Callback<InactiveMemberResponse>() {
            @Override
            public void onResponse(Call<InactiveMemberResponse> call, Response<InactiveMemberResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.body());
                } else {
                    callback.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<InactiveMemberResponse> call, Throwable t) {
                callback.onError(400, null);
            }
        });
    }
}
