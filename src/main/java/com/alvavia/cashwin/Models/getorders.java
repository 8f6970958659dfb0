package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's orders. A 2xx reply goes to onSuccess; any other reply, and a failed call as code 400
 * with a null body, to onError.
 */
public final class getorders {

    public final void getallorder(final GetAllOrdersResponse getAllOrdersResponse, final ApiCallback callback) {
        new ApiClient().getApiService().getAllOrders(getAllOrdersResponse).enqueue(new Callback<GetAllOrdersResponse>() {
            @Override
            public void onResponse(Call<GetAllOrdersResponse> call, Response<GetAllOrdersResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.body());
                } else {
                    callback.onError(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<GetAllOrdersResponse> call, Throwable t) {
                callback.onError(400, null);
            }
        });
    }
}
