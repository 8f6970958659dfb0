package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ItemListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's addresses. A 2xx reply goes to onItemInserted; any other reply, and a failed call as code 400
 * with a null body, to onItemRemoved.
 */
public final class getaddr {

    public final void getalladdress(final AllAddressResponse allAddressResponse, final ItemListener itemListener) {
        new ApiClient().getApiService().getAllAddress(allAddressResponse).enqueue(new Callback<AllAddressResponse>() {
            @Override
            public void onResponse(Call<AllAddressResponse> call, Response<AllAddressResponse> response) {
                if (response.isSuccessful()) {
                    itemListener.onItemInserted(response.code(), response.body());
                } else {
                    itemListener.onItemRemoved(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<AllAddressResponse> call, Throwable t) {
                itemListener.onItemRemoved(400, null);
            }
        });
    }
}
