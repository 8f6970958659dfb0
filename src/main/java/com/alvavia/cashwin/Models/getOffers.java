package com.alvavia.cashwin.Models;

import android.util.Log;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

public final class getOffers {

    public final void getAllOffers(final OffersResponse offersResponse, final ItemListener itemListener){

        // If there is no API or no call, the listener is never called.
        ApiService apiService = ApiHelper.getApi();
        b<OffersResponse> call = null;
        if (apiService != null) {
            call = apiService.getAllOffers(offersResponse);
        }
        if (call != null) {
            call.M(new d<OffersResponse>() {
                @Override
                public void onResponse(b<OffersResponse> call, n_2<OffersResponse> response) {

                    if (response.a()) {
                        itemListener.onItemInserted(response.a.d_3,response.b);
                    }else {
                        // Unsuccessful responses go to ApiHelper.notifyFailure together with the
                        // listener, code and body. The text it returns, with the code appended, is
                        // only logged.
                        Log.d("Mobile Error",ApiHelper.notifyFailure(itemListener,response.a.d_3,response.b,"--------------->").append(response.a.d_3).toString());
                    }
                }

                @Override
                public void onFailure(b<OffersResponse> call, Throwable t) {
                    // Failures pass code 400 and a null body. t.getCause() may be null, in which
                    // case it is appended as "null".
                    Log.d("Category Cause",ApiHelper.notifyFailure(itemListener,400,null,"----------------------->").append(t.getCause()).toString());
                }
            });
        }
    }
}
