/*
 * Issues two requests, points and wallet, each of which sends a PointsHistoryRes as the request
 * body and reports the outcome through an ApiCallback. They differ only in which ApiService method
 * builds the call: getUserPointsHistory or getUserWalletHistory. The null checks, the enqueueing
 * and the mapping of outcomes are written out separately in each method. Both methods return as
 * soon as the call is enqueued, and results arrive later in an anonymous Callback.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiService;
import app.network.api.ApiCallback;
import app.network.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class PointsHistoryResKt {

   public static final void points(PointsHistoryRes pointsHistoryRes, final ApiCallback retrofitCallBack) {
      // A null argument ends in a NullPointerException before any network work starts.
      if (pointsHistoryRes == null) {
         Intrinsics.checkNotNullParameter(pointsHistoryRes, "pointsHistoryRes");
         throw null;
      } else if (retrofitCallBack == null) {
         Intrinsics.checkNotNullParameter(retrofitCallBack, "retrofitCallBack");
         throw null;
      } else {
         // A fresh ApiClient is created per request. A null service means nothing is sent and
         // retrofitCallBack never hears back.
         ApiService service = new ApiClient().getApiService();
         Call<PointsHistoryRes> call;
         if (service != null) {
            call = service.getUserPointsHistory(pointsHistoryRes);
         } else {
            call = null;
         }

         if (call != null) {
            call.enqueue(new Callback<PointsHistoryRes>() {
               @Override
               public void onFailure(Call<PointsHistoryRes> call, Throwable t) {
                  if (call == null) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     throw null;
                  } else if (t == null) {
                     Intrinsics.checkNotNullParameter(t, "t");
                     throw null;
                  } else {
                     // Transport and conversion failures all map to code 400 with a null body. The
                     // Throwable is dropped, so callers cannot tell a timeout from a parse error.
                     retrofitCallBack.onError(400, null);
                  }
               }

               @Override
               public void onResponse(Call<PointsHistoryRes> call, Response<PointsHistoryRes> response) {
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
                        // The code passed on is the HTTP status of the underlying OkHttp reply,
                        // for example 200 here or 404 in the else branch.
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

   /**
    * This method follows the same flow as points but builds the call with getUserWalletHistory.
    * Its result mapping is a separate copy, so a change to one method does not reach the other.
    */
   public static final void wallet(PointsHistoryRes pointsHistoryRes, final ApiCallback retrofitCallBack) {
      if (pointsHistoryRes == null) {
         Intrinsics.checkNotNullParameter(pointsHistoryRes, "pointsHistoryRes");
         throw null;
      } else if (retrofitCallBack == null) {
         Intrinsics.checkNotNullParameter(retrofitCallBack, "retrofitCallBack");
         throw null;
      } else {
         // As in points, a null service skips the request without any callback.
         ApiService service = new ApiClient().getApiService();
         Call<PointsHistoryRes> call;
         if (service != null) {
            call = service.getUserWalletHistory(pointsHistoryRes);
         } else {
            call = null;
         }

         if (call != null) {
            call.enqueue(new Callback<PointsHistoryRes>() {
               @Override
               public void onFailure(Call<PointsHistoryRes> call, Throwable t) {
                  if (call == null) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     throw null;
                  } else if (t == null) {
                     Intrinsics.checkNotNullParameter(t, "t");
                     throw null;
                  } else {
                     // A failure reaches onError as 400 with a null body, so an HTTP 400 reply,
                     // whose body() is also null, looks the same to the caller.
                     retrofitCallBack.onError(400, null);
                  }
               }

               @Override
               public void onResponse(Call<PointsHistoryRes> call, Response<PointsHistoryRes> response) {
                  if (call == null) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     throw null;
                  } else if (response == null) {
                     Intrinsics.checkNotNullParameter(response, "response");
                     throw null;
                  } else {
                     // A 2xx status goes to onSuccess with the parsed body. Any other status goes
                     // to onError, where body() is null and the server's error payload sits in
                     // errorBody(), which is not forwarded.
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
