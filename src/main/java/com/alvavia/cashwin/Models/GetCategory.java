/*
 * Sends one category request through Retrofit with enqueue and reports the outcome to an
 * ApiCallback once the request completes.
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetCategory {

    public final void getAllCategory(CategoryResponse categoryResponse, final ApiCallback listener){
        ApiService apiService = new ApiClient().getApiService();
        // Without an ApiService the call stays null and the method returns without ever calling
        // the listener.
        Call<CategoryResponse> call = apiService != null ? apiService.getAllCategories(categoryResponse) : null;
        if (call != null) {
            call.enqueue(new Callback<CategoryResponse>() {
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response.isSuccessful()) {
                        // The code goes to text and back through parseInt, so onSuccess receives
                        // the same number response.code() returns, such as 200.
                        String code = String.valueOf(response.code());
                        listener.onSuccess(Integer.parseInt(code), response.body());
                    } else {
                        // Non-2xx replies land here, and Retrofit leaves body() null for those, so
                        // the listener gets the code with a null body.
                        listener.onError(response.code(), response.body());
                        Log.d("Mobile Error", new StringBuilder("--------------->").append(response.code()).toString());
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // A transport or conversion failure has no HTTP code, so 400 with a null body
                    // is reported. A caller cannot tell this from a real 400 by the code alone.
                    listener.onError(400, null);
                    StringBuilder message = new StringBuilder("----------------------->");
                    message.append(t.getCause());
                    Log.d("Category Cause", message.toString());
                }
            });
        }
    }
}
