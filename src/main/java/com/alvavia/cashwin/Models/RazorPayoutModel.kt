package com.alvavia.cashwin.Models

import android.os.Parcelable
import android.util.Log
import app.net.ApiClient
import app.network.api.ItemListener
import kotlinx.android.parcel.Parcelize
import w.b
import w.d
import w.n_2

class RazorPayoutModel {
    @Parcelize
    data class RazorPayoutRequest(
        @c.f.c.b0.b("account_number")
        var account_number:String,
        @c.f.c.b0.b("contact")
        var contact:RazorPayoutContact,
        @c.f.c.b0.b("amount")
        var amount:String,
        @c.f.c.b0.b("currency")
        var currency:String,
        @c.f.c.b0.b("purpose")
        var purpose:String,
        @c.f.c.b0.b("description")
        var description:String,
        @c.f.c.b0.b("receipt")
        var receipt:String,
        @c.f.c.b0.b("send_sms")
        var send_sms:Boolean,
        @c.f.c.b0.b("send_email")
        var send_email:Boolean,
        @c.f.c.b0.b("notes")
        var notes:RazorPayoutNotes
    ):Parcelable

    @Parcelize
    data class RazorPayoutContact(
        @c.f.c.b0.b("name")
        var name:String,
        @c.f.c.b0.b("contact")
        var contact:String,
        @c.f.c.b0.b("email")
        var email:String,
        @c.f.c.b0.b("type")
        var type:String
    ):Parcelable

    @Parcelize
    data class RazorPayoutNotes(
        @c.f.c.b0.b("notes_key_1")
        var notes_key_1:String,
        @c.f.c.b0.b("notes_key_2")
        var notes_key_2:String
    ):Parcelable

    /*RESPONSE MODEL START*/

    @Parcelize
    data class RazorPayoutResponse(
        @c.f.c.b0.b("id")
        var id:String,
        @c.f.c.b0.b("razor_id")
        var razor_id:String? = null,
        @c.f.c.b0.b("entity")
        var entity:String,
        @c.f.c.b0.b("contact_id")
        var contact_id:String,
        @c.f.c.b0.b("contact")
        var contact:RazorPayoutContact,
        @c.f.c.b0.b("fund_account_id")
        var fund_account_id:String? = null,
        @c.f.c.b0.b("purpose")
        var purpose:String,
        @c.f.c.b0.b("status")
        var status:String,
        @c.f.c.b0.b("amount")
        var amount:Int,
        @c.f.c.b0.b("currency")
        var currency:String,
        @c.f.c.b0.b("description")
        var description:String,
        @c.f.c.b0.b("attempt_count")
        var attempt_count:Int,
        @c.f.c.b0.b("receipt")
        var receipt:String,
        @c.f.c.b0.b("notes")
        var notes:RazorPayoutNotes,
        @c.f.c.b0.b("short_url")
        var short_url:String,
        @c.f.c.b0.b("send_sms")
        var send_sms:Boolean,
        @c.f.c.b0.b("send_email")
        var send_email:Boolean,
        @c.f.c.b0.b("cancelled_at")
        var cancelled_at:String,
        @c.f.c.b0.b("created_at")
        var created_at:String,
        @c.f.c.b0.b("apikey")
        var apikey:String,
        @c.f.c.b0.b("user_id")
        var user_id:String,
        @c.f.c.b0.b("user_mobile")
        var user_mobile:String,
        @c.f.c.b0.b("wallet_deduct_amount")
        var wallet_deduct_amount:String
    ):Parcelable

    @Parcelize
    data class ACWwithdrawResponse(
        @c.f.c.b0.b("status")
        var status: Boolean,
        @c.f.c.b0.b("message")
        var message: String
    ):Parcelable

    fun getWalletWithdraw(razorPayoutRequest: RazorPayoutRequest, retrofitCallBack: ItemListener) {

        ApiClient().apiService?.createPayoutLink(razorPayoutRequest)?.M(object: d<RazorPayoutResponse> {
            override fun onFailure(call: b<RazorPayoutResponse>, t: Throwable) {

                retrofitCallBack.onItemRemoved(400, null)
                Log.d("Razzor Error" ,"------------------------->"+t.cause)

                /*The call failed! Let's find out quickly.*/
            }
            override fun onResponse(call: b<RazorPayoutResponse>, response: n_2<RazorPayoutResponse>)
            {
                if (response.a()){
                    retrofitCallBack.onItemInserted(response.a.d_3, response.b)
                    /*If you were here, you must be successfully be a success*/
                }
                else{
                    retrofitCallBack.onItemRemoved(response.a.d_3, response.b)
                    Log.d("Razzor ErrorCode" ,"------------------------->"+response.a.d_3)

                    /*The response failed! Let's find out quickly.*/
                }
            }
        })
    }

    fun ACWWalletWithdraw(razorPayoutRequest: RazorPayoutResponse, retrofitCallBack: ItemListener) {

        ApiClient().apiService?.amountPaidToUser(razorPayoutRequest)?.M(object: d<ACWwithdrawResponse> {
            override fun onFailure(call: b<ACWwithdrawResponse>, t: Throwable) {

                retrofitCallBack.onItemRemoved(400, null)
                Log.d("RazorFailureResponse " ,"-------------------->"+t.cause)
                /*The call failed! Let's find out quickly.*/
            }
            override fun onResponse(call: b<ACWwithdrawResponse>, response: n_2<ACWwithdrawResponse>)
            {
                if (response.a()){
                    retrofitCallBack.onItemInserted(response.a.d_3, response.b)
                    /*If you were here, you must be successfully be a success*/
                }
                else{
                    retrofitCallBack.onItemRemoved(response.a.d_3, response.b)
                    /*The response failed! Let's find out quickly.*/
                }
            }
        })
    }

}
