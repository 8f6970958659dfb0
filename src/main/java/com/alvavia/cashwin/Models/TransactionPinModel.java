/*
 * Sends a TransactionPinRequest to the checkPin or resetPin endpoint and relays the
 * TransactionPinResponse outcome to an ApiCallback. Unlike the static helpers beside it, this is
 * an instance class, and each method hands its call to a named static callback class that keeps
 * the ApiCallback in a final field. getTransaction pairs with CheckPinCallback and
 * resetTransaction pairs with ResetPinCallback, and the two callbacks map outcomes in the same
 * way. No state is kept between calls, so one instance can serve any number of requests.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiService;
import app.network.api.ApiCallback;
import app.network.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionPinModel {

    public TransactionPinModel() {
    }

    /**
     * Checks a PIN by enqueueing checkPin and returns before the reply arrives. A null argument
     * ends in a NullPointerException before any request is made.
     */
    public final void getTransaction(TransactionPinRequest transactionPinRequest, ApiCallback retrofitCallBack) {
        if (transactionPinRequest == null) {
            Intrinsics.checkNotNullParameter(transactionPinRequest, "transactionPinRequest");
            throw null;
        } else if (retrofitCallBack == null) {
            Intrinsics.checkNotNullParameter(retrofitCallBack, "retrofitCallBack");
            throw null;
        } else {
            // A new ApiClient is built per call. With no service, no request is sent and the
            // callback is never invoked.
            ApiService service = new ApiClient().getApiService();
            Call<TransactionPinResponse> call;
            if (service != null) {
                call = service.checkPin(transactionPinRequest);
            } else {
                call = null;
            }

            if (call != null) {
                call.enqueue(new CheckPinCallback(retrofitCallBack));
            }
        }
    }

    /**
     * Same flow as getTransaction, but it uses resetPin and ResetPinCallback.
     */
    public final void resetTransaction(TransactionPinRequest transactionPinRequest, ApiCallback retrofitCallBack) {
        if (transactionPinRequest == null) {
            Intrinsics.checkNotNullParameter(transactionPinRequest, "transactionPinRequest");
            throw null;
        } else if (retrofitCallBack == null) {
            Intrinsics.checkNotNullParameter(retrofitCallBack, "retrofitCallBack");
            throw null;
        } else {
            ApiService service = new ApiClient().getApiService();
            Call<TransactionPinResponse> call;
            if (service != null) {
                call = service.resetPin(transactionPinRequest);
            } else {
                call = null;
            }

            if (call != null) {
                call.enqueue(new ResetPinCallback(retrofitCallBack));
            }
        }
    }

    /**
     * Callback for checkPin. A 2xx status goes to onSuccess and anything else to onError,
     * each with the HTTP code and body.
     */
    public static final class CheckPinCallback implements Callback<TransactionPinResponse> {
        /**
         * Set once in the constructor. Every outcome of the call goes to this one ApiCallback.
         */
        public final ApiCallback retrofitCallBack;

        @Override
        public void onFailure(Call<TransactionPinResponse> call, Throwable t) {
            if (call == null) {
                Intrinsics.checkNotNullParameter(call, "call");
                throw null;
            } else if (t == null) {
                Intrinsics.checkNotNullParameter(t, "t");
                throw null;
            } else {
                // Any failure without an HTTP reply, such as no network or a body that cannot be
                // converted, is reported as 400 with a null body.
                this.retrofitCallBack.onError(400, null);
            }
        }

        @Override
        public void onResponse(Call<TransactionPinResponse> call, Response<TransactionPinResponse> response) {
            if (call == null) {
                Intrinsics.checkNotNullParameter(call, "call");
                throw null;
            } else if (response == null) {
                Intrinsics.checkNotNullParameter(response, "response");
                throw null;
            } else {
                if (response.isSuccessful()) {
                    // The code is the HTTP status, for example 200. body() is the parsed
                    // TransactionPinResponse and can still be null, for instance for a 204 reply.
                    this.retrofitCallBack.onSuccess(response.raw().code(), response.body());
                } else {
                    // Here body() is null, and the server's error payload is only in errorBody(),
                    // which is not forwarded.
                    this.retrofitCallBack.onError(response.raw().code(), response.body());
                }

            }
        }

        public CheckPinCallback(ApiCallback retrofitCallBack) {
            this.retrofitCallBack = retrofitCallBack;
        }
    }

    /**
     * Callback for resetPin. A 2xx status goes to onSuccess and anything else to onError,
     * each with the HTTP code and body.
     */
    public static final class ResetPinCallback implements Callback<TransactionPinResponse> {
        /**
         * Set once in the constructor. It is the only receiver of results for the reset call.
         */
        public final ApiCallback retrofitCallBack;

        @Override
        public void onFailure(Call<TransactionPinResponse> call, Throwable t) {
            if (call == null) {
                Intrinsics.checkNotNullParameter(call, "call");
                throw null;
            } else if (t == null) {
                Intrinsics.checkNotNullParameter(t, "t");
                throw null;
            } else {
                // Failures are reported as 400 with a null body, the same as in CheckPinCallback.
                this.retrofitCallBack.onError(400, null);
            }
        }

        @Override
        public void onResponse(Call<TransactionPinResponse> call, Response<TransactionPinResponse> response) {
            if (call == null) {
                Intrinsics.checkNotNullParameter(call, "call");
                throw null;
            } else if (response == null) {
                Intrinsics.checkNotNullParameter(response, "response");
                throw null;
            } else {
                if (response.isSuccessful()) {
                    // As in CheckPinCallback, only a 2xx reply reaches onSuccess.
                    this.retrofitCallBack.onSuccess(response.raw().code(), response.body());
                } else {
                    this.retrofitCallBack.onError(response.raw().code(), response.body());
                }

            }
        }

        public ResetPinCallback(ApiCallback retrofitCallBack) {
            this.retrofitCallBack = retrofitCallBack;
        }
    }
}
