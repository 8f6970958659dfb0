package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the states with their districts. A 2xx reply goes to onSuccess; any other reply, and a failed call as code 400
 * with a null body, to onError.
 */
public final class getstate {

    public final void getState(final StateDistrictResponse stateDistrictResponse, final ApiCallback callback) {
        new ApiClient().getApiService().getStateDistrict(stateDistrictResponse).enqueue(new Callback<StateDistrictResponse>() {
            @Override
            public void onResponse(Call<StateDistrictResponse> call, Response<StateDistrictResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.body());
                } else {
                    callback.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<StateDistrictResponse> call, Throwable t) {
                callback.onError(400, null);
            }
        });
    }
}
