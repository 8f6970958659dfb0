/*
 * Sends a MatrixResponse as the request body of getUserMatrixWalletHistory and reports the outcome
 * through an ApiCallback. The call is enqueued, so getrefermatrix returns at once and the result
 * arrives later in onResponse or onFailure.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiService;
import app.network.api.ApiCallback;
import app.network.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixResponseKt {

   public static final void getrefermatrix(MatrixResponse matrixResponse, final ApiCallback retrofitCallBack) {
      // Both arguments must be non-null. A null one ends in a NullPointerException before any
      // request is built.
      if (matrixResponse == null) {
         Intrinsics.checkNotNullParameter(matrixResponse, "matrixResponse");
         throw null;
      } else if (retrofitCallBack == null) {
         Intrinsics.checkNotNullParameter(retrofitCallBack, "retrofitCallBack");
         throw null;
      } else {
         // A new ApiClient is built on each call. If it yields no service, no request is sent and
         // retrofitCallBack is never invoked, so callers cannot count on getting a reply.
         ApiService service = new ApiClient().getApiService();
         Call<MatrixResponse> call;
         if (service != null) {
            call = service.getUserMatrixWalletHistory(matrixResponse);
         } else {
            call = null;
         }

         if (call != null) {
            call.enqueue(new Callback<MatrixResponse>() {
               @Override
               public void onFailure(Call<MatrixResponse> call, Throwable t) {
                  if (call == null) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     throw null;
                  } else if (t == null) {
                     Intrinsics.checkNotNullParameter(t, "t");
                     throw null;
                  } else {
                     // Any failure without an HTTP reply, such as no connection or a body that
                     // cannot be converted, is reported as code 400 with a null body. The
                     // Throwable is not passed on.
                     retrofitCallBack.onError(400, null);
                  }
               }

               @Override
               public void onResponse(Call<MatrixResponse> call, Response<MatrixResponse> response) {
                  if (call == null) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     throw null;
                  } else if (response == null) {
                     Intrinsics.checkNotNullParameter(response, "response");
                     throw null;
                  } else {
                     // A 2xx status goes to onSuccess and anything else to onError. For
                     // non-2xx replies Retrofit leaves body() null.
                     if (response.isSuccessful()) {
                        retrofitCallBack.onSuccess(response.raw().code(), response.body());
                     } else {
                        retrofitCallBack.onError(response.raw().code(), response.body());
                     }

                  }
               }
            });
         }
      }
   }
}
