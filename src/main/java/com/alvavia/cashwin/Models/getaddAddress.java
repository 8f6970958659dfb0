package com.alvavia.cashwin.Models;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

public final class getaddAddress {

  public final void addAddress(final AddAddressResponse addAddressResponse, final ItemListener itemListener) {

    // If there is no API or no call, no request is sent and no callback happens.
    ApiService apiService = ApiHelper.getApi();
    b<AddAddressResponse> call = null;
    if (apiService != null) {
      call = apiService.addAddress(addAddressResponse);
    }
    if (call != null) {
      call.M(new d<AddAddressResponse>() {
        @Override
        public void onResponse(b<AddAddressResponse> call, n_2<AddAddressResponse> response) {

          if (response.a()) {
            itemListener.onItemInserted(response.a.d_3, response.b);
          } else {
            itemListener.onItemRemoved(response.a.d_3, response.b);
          }
        }

        @Override
        public void onFailure(b<AddAddressResponse> call, Throwable t) {
          // A failure is reported as code 400 with a null body, through the same method as an
          // unsuccessful response.
          itemListener.onItemRemoved(400, null);
        }
      });
    }

  }
}
