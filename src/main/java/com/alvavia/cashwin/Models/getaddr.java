package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's addresses. A 2xx reply goes to onSuccess; any other reply, and a failed call as code 400
 * with a null body, to onError.
 */
public final class getaddr {

    public final void getalladdress(final AllAddressResponse allAddressResponse, final ApiCallback callback) {
        new ApiClient().getApiService().getAllAddress(allAddressResponse).enqueue(new Callback<AllAddressResponse>() {
            @Override
            public void onResponse(Call<AllAddressResponse> call, Response<AllAddressResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.body());
                } else {
                    callback.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<AllAddressResponse> call, Throwable t) {
                callback.onError(400, null);
            }
        });
    }
}
