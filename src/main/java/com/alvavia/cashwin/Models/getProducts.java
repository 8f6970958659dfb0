package com.alvavia.cashwin.Models;

import android.util.Log;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import c.f.c.j;

import w.b;
import w.d;
import w.n_2;

/**
 * Each nested class wraps one product request. On success they call onItemInserted; otherwise they
 * call onItemRemoved or ApiHelper.notifyFailure.
 */
public final class getProducts {

  public final void getNewProducts(final ProductResponse productResponse, final ItemListener itemListener) {

    // If there is no API or no call, no request is made and there is no callback.
    ApiService apiService = ApiHelper.getApi();
    b<ProductResponse> call = null;
    if (apiService != null) {
      call = apiService.getNewProducts(productResponse);
    }
    if (call != null) {
      call.M(new d<ProductResponse>() {
        @Override
        public void onResponse(b<ProductResponse> call, n_2<ProductResponse> response) {

          if (response.a()) {
            itemListener.onItemInserted(response.a.d_3, response.b);
          } else {
            itemListener.onItemRemoved(response.a.d_3, response.b);
          }
        }

        @Override
        public void onFailure(b<ProductResponse> call, Throwable t) {
          // A failure is reported as code 400 with a null body through the same method as an
          // unsuccessful response.
          itemListener.onItemRemoved(400, null);
        }
      });
    }
  }

  /**
   * Same flow as getNewProducts, except the request comes from getSingleProducts.
   */
  public static final class getSingle {

    public final void getSingleProducts(final ProductResponse productResponse, final ItemListener itemListener) {

      ApiService apiService = ApiHelper.getApi();
      b<ProductResponse> call = null;
      if (apiService != null) {
        call = apiService.getSingleProducts(productResponse);
      }
      if (call != null) {
        call.M(new d<ProductResponse>() {
          @Override
          public void onResponse(b<ProductResponse> call, n_2<ProductResponse> response) {

            if (response.a()) {
              itemListener.onItemInserted(response.a.d_3, response.b);
            } else {
              itemListener.onItemRemoved(response.a.d_3, response.b);
            }
          }

          @Override
          public void onFailure(b<ProductResponse> call, Throwable t) {
            itemListener.onItemRemoved(400, null);
          }
        });
      }
    }
  }

  public static final class getcategorybased {

    public final void getCategoryBaseedProducts(final ProductResponse productResponse, final ItemListener itemListener) {

      ApiService apiService = ApiHelper.getApi();
      b<ProductResponse> call = null;
      if (apiService != null) {
        call = apiService.getCategoryBasedAllProducts(productResponse);
      }
      if (call != null) {
        call.M(new d<ProductResponse>() {
          @Override
          public void onResponse(b<ProductResponse> call, n_2<ProductResponse> response) {

            if (response.a()) {
              itemListener.onItemInserted(response.a.d_3, response.b);
              // The body is logged only after the listener has been called, so an error while
              // logging cannot stop the notification.
              Log.d("Product", "------------------>" + new j().g(response.b));
            } else {
              // Unlike its siblings, this request sends non-success responses through
              // ApiHelper.notifyFailure. The log line ends with the code and a '}'.
              Log.d("getProduct", ApiHelper.notifyFailure(itemListener, response.a.d_3, response.b, "------------------>").append(response.a.d_3).append('}').toString());
            }
          }

          @Override
          public void onFailure(b<ProductResponse> call, Throwable t) {
            itemListener.onItemRemoved(400, null);
          }
        });
      }
    }
  }

  public static final class getallproducts {

    public final void getAllProducts(final ProductResponse productResponse, final ItemListener itemListener) {

      ApiService apiService = ApiHelper.getApi();
      b<ProductResponse> call = null;
      if (apiService != null) {
        call = apiService.getAllProducts(productResponse);
      }
      if (call != null) {
        call.M(new d<ProductResponse>() {
          @Override
          public void onResponse(b<ProductResponse> call, n_2<ProductResponse> response) {

            // There is no check of response.a() here, so every response, including unsuccessful
            // ones, is reported through onItemInserted.
            itemListener.onItemInserted(response.a.d_3, response.b);
          }

          @Override
          public void onFailure(b<ProductResponse> call, Throwable t) {
            itemListener.onItemRemoved(400, null);
          }
        });
      }
    }
  }
}
