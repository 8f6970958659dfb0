package com.alvavia.cashwin.Models;

import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for resetPin. A 2xx status goes to onSuccess and anything else to onError,
 * each with the HTTP code and body.
 */
public final class TransactionPinModel$resetTransaction$1 implements Callback<TransactionPinResponse> {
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
         // A network failure reports code 400 with a null body, the same code a server 400 would
         // give.
         this.retrofitCallBack.onError(400, (Object) null);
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
            this.retrofitCallBack.onSuccess(response.raw().code(), response.body());
         } else {
            this.retrofitCallBack.onError(response.raw().code(), response.body());
         }

      }
   }

   public TransactionPinModel$resetTransaction$1(ApiCallback retrofitCallBack) {
      this.retrofitCallBack = retrofitCallBack;
   }
}
