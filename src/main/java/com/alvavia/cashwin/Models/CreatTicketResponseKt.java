/*
 * Provides two asynchronous calls that both send a CreatTicketResponse and parse the reply into
 * the same type: creatticket goes through ApiService.createTicket and getallTicket through
 * ApiService.getAllTickets. Each builds a new ApiClient, enqueues the call and forwards the result
 * to the given ApiCallback. When no ApiService or Call is produced, neither method sends anything
 * or calls the listener.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreatTicketResponseKt {
    /**
     * Returns at once; the outcome arrives later on the listener, once per enqueued call.
     */
    public static final void creatticket(CreatTicketResponse creatTicketResponse,
            final ApiCallback retrofitCallBack) {
        Call<CreatTicketResponse> call = null;
        ApiService api = new ApiClient().getApiService();
        if (api != null) {
            call = api.createTicket(creatTicketResponse);
        }
        // When ApiClient returns no ApiService nothing is sent and the listener is never
        // called.
        if (call != null) {
            call.enqueue(new Callback<CreatTicketResponse>() {

                @Override
                public void onFailure(Call<CreatTicketResponse> call, Throwable t) {
                    // With no HTTP reply the listener gets code 400 and a null body; the Throwable
                    // is dropped.
                    retrofitCallBack.onError(400, null);
                }

                @Override
                public void onResponse(Call<CreatTicketResponse> call, Response<CreatTicketResponse> response) {
                    if (response.isSuccessful()) {
                        retrofitCallBack.onSuccess(response.code(), response.body());
                    } else {
                        // Retrofit leaves body() null for non-2xx codes, so onError normally
                        // receives a real code with no body.
                        retrofitCallBack.onError(response.code(), response.body());
                    }
                }
            });
        }
    }

    /**
     * Fetches all tickets with the same listener contract as creatticket: onSuccess for 2xx,
     * onError for other codes and for failures.
     */
    public static final void getallTicket(CreatTicketResponse creatTicketResponse,
            final ApiCallback retrofitCallBack) {
        // Same steps as creatticket, and only the ApiService method differs, so a change to the
        // listener contract has to be made in both.
        Call<CreatTicketResponse> call = null;
        ApiService api = new ApiClient().getApiService();
        if (api != null) {
            call = api.getAllTickets(creatTicketResponse);
        }
        if (call != null) {
            call.enqueue(new Callback<CreatTicketResponse>() {

                @Override
                public void onFailure(Call<CreatTicketResponse> call, Throwable t) {
                    retrofitCallBack.onError(400, null);
                }

                @Override
                public void onResponse(Call<CreatTicketResponse> call, Response<CreatTicketResponse> response) {
                    if (response.isSuccessful()) {
                        retrofitCallBack.onSuccess(response.code(), response.body());
                    } else {
                        retrofitCallBack.onError(response.code(), response.body());
                    }
                }
            });
        }
    }
}
