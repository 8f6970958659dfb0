/*
 * Defines the Gson-named, Parcelable request and response shapes for a payout, and two methods
 * that send them through Retrofit. getWalletWithdraw posts a RazorPayoutRequest through
 * createPayoutLink and gets back a RazorPayoutResponse. ACWWalletWithdraw takes such a response,
 * for example one delivered by the first call's onSuccess, and posts it through amountPaidToUser
 * to get an ACWwithdrawResponse. Both enqueue asynchronously and report only through the caller's
 * ApiCallback: onSuccess for 2xx statuses, onError otherwise, and onError(400, null) when the call
 * itself fails.
 */
package com.alvavia.cashwin.Models

import android.os.Parcelable
import android.util.Log
import app.net.ApiClient
import app.network.api.ApiCallback
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Has no fields, so instances can be shared freely, and each method builds a new ApiClient per
 * call.
 */
class RazorPayoutModel {
    @Parcelize
    data class RazorPayoutRequest(
        @SerializedName("account_number")
        var account_number:String,
        @SerializedName("contact")
        var contact:RazorPayoutContact,
        @SerializedName("amount")
        var amount:String,
        @SerializedName("currency")
        var currency:String,
        @SerializedName("purpose")
        var purpose:String,
        @SerializedName("description")
        var description:String,
        @SerializedName("receipt")
        var receipt:String,
        @SerializedName("send_sms")
        var send_sms:Boolean,
        @SerializedName("send_email")
        var send_email:Boolean,
        @SerializedName("notes")
        var notes:RazorPayoutNotes
    ):Parcelable

    /**
     * Nested inside both the request and the response, so a change here alters both JSON shapes.
     */
    @Parcelize
    data class RazorPayoutContact(
        @SerializedName("name")
        var name:String,
        @SerializedName("contact")
        var contact:String,
        @SerializedName("email")
        var email:String,
        @SerializedName("type")
        var type:String
    ):Parcelable

    /**
     * Only two fixed note keys exist, and both the request and the response carry this same
     * object.
     */
    @Parcelize
    data class RazorPayoutNotes(
        @SerializedName("notes_key_1")
        var notes_key_1:String,
        @SerializedName("notes_key_2")
        var notes_key_2:String
    ):Parcelable

    /*RESPONSE MODEL START*/

    @Parcelize
    data class RazorPayoutResponse(
        @SerializedName("id")
        var id:String,
        @SerializedName("razor_id")
        var razor_id:String? = null,
        @SerializedName("entity")
        var entity:String,
        @SerializedName("contact_id")
        var contact_id:String,
        @SerializedName("contact")
        var contact:RazorPayoutContact,
        @SerializedName("fund_account_id")
        var fund_account_id:String? = null,
        @SerializedName("purpose")
        var purpose:String,
        @SerializedName("status")
        var status:String,
        @SerializedName("amount")
        var amount:Int,
        @SerializedName("currency")
        var currency:String,
        @SerializedName("description")
        var description:String,
        @SerializedName("attempt_count")
        var attempt_count:Int,
        @SerializedName("receipt")
        var receipt:String,
        @SerializedName("notes")
        var notes:RazorPayoutNotes,
        @SerializedName("short_url")
        var short_url:String,
        @SerializedName("send_sms")
        var send_sms:Boolean,
        @SerializedName("send_email")
        var send_email:Boolean,
        @SerializedName("cancelled_at")
        var cancelled_at:String,
        @SerializedName("created_at")
        var created_at:String,
        @SerializedName("apikey")
        var apikey:String,
        @SerializedName("user_id")
        var user_id:String,
        @SerializedName("user_mobile")
        var user_mobile:String,
        @SerializedName("wallet_deduct_amount")
        var wallet_deduct_amount:String
    ):Parcelable

    /**
     * Parsed as the body of a successful amountPaidToUser call and passed as the payload to
     * onSuccess.
     */
    @Parcelize
    data class ACWwithdrawResponse(
        @SerializedName("status")
        var status: Boolean,
        @SerializedName("message")
        var message: String
    ):Parcelable

    fun getWalletWithdraw(razorPayoutRequest: RazorPayoutRequest, retrofitCallBack: ApiCallback) {

        // Because of the safe calls, a null apiService or a null call object means nothing is
        // enqueued and retrofitCallBack is never invoked.
        ApiClient().apiService?.createPayoutLink(razorPayoutRequest)?.enqueue(object: Callback<RazorPayoutResponse> {
            override fun onFailure(call: Call<RazorPayoutResponse>, t: Throwable) {

                // A transport failure is reported as code 400 with a null body, so a caller can't
                // tell it apart from a real HTTP 400 by the code alone.
                retrofitCallBack.onError(400, null)
                Log.d("Razzor Error" ,"------------------------->"+t.cause)

                /*The call failed! Let's find out quickly.*/
            }
            override fun onResponse(call: Call<RazorPayoutResponse>, response: Response<RazorPayoutResponse>)
            {
                if (response.isSuccessful){
                    retrofitCallBack.onSuccess(response.raw().code, response.body())
                    /*If you were here, you must be successfully be a success*/
                }
                else{
                    // For non-2xx responses Retrofit leaves body() null, so onError here receives
                    // the real status code but a null payload; the error content stays in
                    // errorBody(), which is not forwarded.
                    retrofitCallBack.onError(response.raw().code, response.body())
                    Log.d("Razzor ErrorCode" ,"------------------------->"+response.raw().code)

                    /*The response failed! Let's find out quickly.*/
                }
            }
        })
    }

    /**
     * Sends the whole RazorPayoutResponse, including apikey, user_id and wallet_deduct_amount, as
     * the request body.
     */
    fun ACWWalletWithdraw(razorPayoutResponse: RazorPayoutResponse, retrofitCallBack: ApiCallback) {

        // Uses app.network.api.ApiClient, which is a different class from the imported
        // app.net.ApiClient that getWalletWithdraw uses.
        app.network.api.ApiClient().apiService?.amountPaidToUser(razorPayoutResponse)?.enqueue(object: Callback<ACWwithdrawResponse> {
            override fun onFailure(call: Call<ACWwithdrawResponse>, t: Throwable) {

                // Same mapping as above: any thrown failure reaches the caller as onError(400,
                // null), and only t.cause is logged.
                retrofitCallBack.onError(400, null)
                Log.d("RazorFailureResponse " ,"-------------------->"+t.cause)
                /*The call failed! Let's find out quickly.*/
            }
            override fun onResponse(call: Call<ACWwithdrawResponse>, response: Response<ACWwithdrawResponse>)
            {
                if (response.isSuccessful){
                    retrofitCallBack.onSuccess(response.raw().code, response.body())
                    /*If you were here, you must be successfully be a success*/
                }
                else{
                    // This branch passes a null body, just as the first method does, and it logs
                    // nothing.
                    retrofitCallBack.onError(response.raw().code, response.body())
                    /*The response failed! Let's find out quickly.*/
                }
            }
        })
    }

}
