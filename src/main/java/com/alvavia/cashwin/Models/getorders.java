package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ItemListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's orders. A 2xx reply goes to onItemInserted; any other reply, and a failed call as code 400
 * with a null body, to onItemRemoved.
 */
public final class getorders {

    public final void getallorder(final GetAllOrdersResponse getAllOrdersResponse, final ItemListener itemListener) {
        new ApiClient().getApiService().getAllOrders(getAllOrdersResponse).enqueue(new Callback<GetAllOrdersResponse>() {
            @Override
            public void onResponse(Call<GetAllOrdersResponse> call, Response<GetAllOrdersResponse> response) {
                if (response.isSuccessful()) {
                    itemListener.onItemInserted(response.code(), response.body());
                } else {
                    itemListener.onItemRemoved(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<GetAllOrdersResponse> call, Throwable t) {
                itemListener.onItemRemoved(400, null);
            }
        });
    }
}
