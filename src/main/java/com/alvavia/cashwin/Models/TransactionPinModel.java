package com.alvavia.cashwin.Models;

import app.network.api.ApiService;
import app.network.api.ApiCallback;
import app.network.api.ApiClient;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state. Each method issues one checkPin or resetPin call and forwards the outcome to the
 * listener passed in.
 */
public final class TransactionPinModel {

    public TransactionPinModel() {
    }

    public final void getTransaction(TransactionPinRequest transactionPinRequest, ApiCallback retrofitCallBack) {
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
                call = service.checkPin(transactionPinRequest);
            } else {
                call = null;
            }

            // With no ApiService, no request is made and retrofitCallBack is never called.
            if (call != null) {
                call.enqueue(new TransactionPinModel$getTransaction$1(retrofitCallBack));
            }
        }
    }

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

            // resetPin results go through a separate callback class whose mapping matches
            // getTransaction's.
            if (call != null) {
                call.enqueue(new TransactionPinModel$resetTransaction$1(retrofitCallBack));
            }
        }
    }
}
