package com.alvavia.cashwin.Models;

import app.core.api.helper.ApiHelper;
import app.network.api.ApiService;
import app.network.api.ItemListener;

import w.b;
import w.d;
import w.n_2;

/**
 * Static entry points for the status requests. Each method reports to the listener at most once
 * and returns nothing, so results arrive only through the callbacks.
 */
public final class UserStatusResponseKt {

    /**
     * Requests the active member status and reports the result to the listener.
     */
    public static final void getActiveMemberStatus(final UserStatusResponse userStatusResponse, final ItemListener itemListener) {

        // If there is no ApiService, or no call is built from it, nothing is sent and the listener
        // is never called, so callers must not wait on it.
        ApiService apiService = ApiHelper.getApi();
        b<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getActiveMemberStatus(userStatusResponse);
        }
        if (call != null) {
            call.M(new d<UserStatusResponse>() {
                @Override
                public void onResponse(b<UserStatusResponse> call, n_2<UserStatusResponse> response) {

                    // Both branches pass the code from response.a.d_3 and the body response.b;
                    // only the listener method called tells the two cases apart.
                    if (response.a()) {
                        itemListener.onItemInserted(response.a.d_3, response.b);
                    } else {
                        itemListener.onItemRemoved(response.a.d_3, response.b);
                    }
                }

                @Override
                public void onFailure(b<UserStatusResponse> call, Throwable t) {
                    // A failed call is reported as code 400 with a null body through
                    // onItemRemoved, the same method used for unsuccessful responses. The null
                    // body is what separates the two cases.
                    itemListener.onItemRemoved(400, null);
                }
            });
        }
    }

    /**
     * Requests the user status and reports the result to the listener.
     */
    public static final void getuserstatus(final UserStatusResponse userStatusResponse, final ItemListener itemListener) {

        ApiService apiService = ApiHelper.getApi();
        b<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getUserStatus(userStatusResponse);
        }
        if (call != null) {
            call.M(new d<UserStatusResponse>() {
                @Override
                public void onResponse(b<UserStatusResponse> call, n_2<UserStatusResponse> response) {

                    if (response.a()) {
                        itemListener.onItemInserted(response.a.d_3, response.b);
                    } else {
                        itemListener.onItemRemoved(response.a.d_3, response.b);
                    }
                }

                @Override
                public void onFailure(b<UserStatusResponse> call, Throwable t) {
                    // This uses the same code 400 and null body convention as the other status
                    // requests.
                    itemListener.onItemRemoved(400, null);
                }
            });
        }
    }

    /**
     * Get Status Based on the Account Code....
     */
    public static final void getActiveMemberStatusfromaccountcode(final UserStatusResponse userStatusResponse, final ItemListener itemListener) {

        ApiService apiService = ApiHelper.getApi();
        b<UserStatusResponse> call = null;
        if (apiService != null) {
            call = apiService.getActiveMemberStatusFromAccountCode(userStatusResponse);
        }
        if (call != null) {
            call.M(new d<UserStatusResponse>() {
                @Override
                public void onResponse(b<UserStatusResponse> call, n_2<UserStatusResponse> response) {

                    if (response.a()) {
                        itemListener.onItemInserted(response.a.d_3, response.b);
                    } else {
                        itemListener.onItemRemoved(response.a.d_3, response.b);
                    }
                }

                @Override
                public void onFailure(b<UserStatusResponse> call, Throwable t) {
                    // This uses the same code 400 and null body convention as the other status
                    // requests.
                    itemListener.onItemRemoved(400, null);
                }
            });
        }
    }
}
