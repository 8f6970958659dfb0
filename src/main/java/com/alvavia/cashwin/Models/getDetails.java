package com.alvavia.cashwin.Models;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

/*
 * This file is getOrder Details for Retrieving the Order Details
 *
 */
public final class getDetails {

  /*
   * This method requests the Order details for the getOrderDetailsResponse and reports the result to the listener
   *
   */

  public final void getorderdeails1(final GetOrderDetailsResponse getOrderDetailsResponse, final ItemListener itemListener) {

    // Without an ApiService or a built call, the method returns quietly and the listener hears
    // nothing.
    ApiService apiService = ApiHelper.getApi();
    b<GetOrderDetailsResponse> call = null;
    if (apiService != null) {
      call = apiService.getOrderDetails(getOrderDetailsResponse);
    }
    if (call != null) {
      call.M(new d<GetOrderDetailsResponse>() {
        @Override
        public void onResponse(b<GetOrderDetailsResponse> call, n_2<GetOrderDetailsResponse> response) {

          // Success and non-success both pass the code and body on; only the listener method
          // differs.
          if (response.a()) {
            itemListener.onItemInserted(response.a.d_3, response.b);
          } else {
            itemListener.onItemRemoved(response.a.d_3, response.b);
          }
        }

        @Override
        public void onFailure(b<GetOrderDetailsResponse> call, Throwable t) {
          // Transport failures use code 400 with a null body, sharing onItemRemoved with
          // unsuccessful responses.
          itemListener.onItemRemoved(400, null);
        }
      });
    }
  }
}
