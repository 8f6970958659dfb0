package com.alvavia.cashwin.Models;

import android.util.Log;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

/**
 * file is Getting the slider data from the api
 */

public final class getSliders {

  /**
   * getAllSliders requests all sliders and reports a successful response to the item listener
   */
  public final void getAllSliders(final SliderResponse sliderResponse, final ItemListener itemListener) {

    // If there is no API or no call, nothing is requested and the listener is never called.
    ApiService apiService = ApiHelper.getApi();
    b<SliderResponse> call = null;
    if (apiService != null) {
      call = apiService.getAllSliders(sliderResponse);
    }
    if (call != null) {
      call.M(new d<SliderResponse>() {
        @Override
        public void onResponse(b<SliderResponse> call, n_2<SliderResponse> response) {

          if (response.a()) {
            itemListener.onItemInserted(response.a.d_3, response.b);
          } else {
            // Non-success responses are handed to ApiHelper.notifyFailure along with the listener;
            // the returned text plus the code is only logged.
            Log.d("Mobile Error", ApiHelper.notifyFailure(itemListener, response.a.d_3, response.b, "--------------->").append(response.a.d_3).toString());
          }
        }

        @Override
        public void onFailure(b<SliderResponse> call, Throwable t) {
          // Failures pass code 400 and a null body. The appended cause may be null and is then
          // logged as "null".
          Log.d("Category Cause", ApiHelper.notifyFailure(itemListener, 400, null, "----------------------->").append(t.getCause()).toString());
        }
      });
    }
  }
}
