package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates the transaction pin. A 2xx reply goes to onSuccess; any other reply, and a failed call as code 400
 * with a null body, to onError.
 */
public final class update {

    public final void updatePin(final UpdatePinResponse updatePinResponse, final ApiCallback callback) {
        new ApiClient().getApiService().updatePin(updatePinResponse).enqueue(new Callback<UpdatePinResponse>() {
            @Override
            public void onResponse(Call<UpdatePinResponse> call, Response<UpdatePinResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.body());
                } else {
                    callback.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<UpdatePinResponse> call, Throwable t) {
                callback.onError(400, null);
            }
        });
    }
}
