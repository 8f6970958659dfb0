package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ItemListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's inactive members. A 2xx reply goes to onItemInserted; any other reply, and a failed call as code 400
 * with a null body, to onItemRemoved.
 */
public final class getmembers {

    public final void getinactivemembers(final InactiveMemberResponse inactiveMemberResponse, final ItemListener itemListener) {
        new ApiClient().getApiService().getInactiveList(inactiveMemberResponse).enqueue(new Callback<InactiveMemberResponse>() {
            @Override
            public void onResponse(Call<InactiveMemberResponse> call, Response<InactiveMemberResponse> response) {
                if (response.isSuccessful()) {
                    itemListener.onItemInserted(response.code(), response.body());
                } else {
                    itemListener.onItemRemoved(response.code(), response.body());
                }
            }

            @Override
            public void onFailure(Call<InactiveMemberResponse> call, Throwable t) {
                itemListener.onItemRemoved(400, null);
            }
        });
    }
}
