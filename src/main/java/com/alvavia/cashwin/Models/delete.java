package com.alvavia.cashwin.Models;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

/**
 * Deletes an address. The instance holds no state, so one object can serve any number of calls.
 */
public final class delete {

    public final void deleteAddress(final AllAddressResponse allAddressResponse, final ItemListener itemListener) {

        // If there is no API or no call, no request is sent and no listener callback happens.
        ApiService apiService = ApiHelper.getApi();
        b<AllAddressResponse> call = null;
        if (apiService != null) {
            call = apiService.deleteAddress(allAddressResponse);
        }
        if (call != null) {
            call.M(new d<AllAddressResponse>() {
                @Override
                public void onResponse(b<AllAddressResponse> call, n_2<AllAddressResponse> response) {

                    if (response.a()) {
                        itemListener.onItemInserted(response.a.d_3, response.b);
                    } else {
                        itemListener.onItemRemoved(response.a.d_3, response.b);
                    }
                }

                @Override
                public void onFailure(b<AllAddressResponse> call, Throwable t) {
                    // A failure is reported as code 400 with a null body through onItemRemoved,
                    // just like an unsuccessful response.
                    itemListener.onItemRemoved(400, null);
                }
            });
        }

    }
}
