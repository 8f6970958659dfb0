/*
 * Vendors defines the JSON shapes for a vendor lookup and a getVendors method that sends a
 * VendorRequest through ApiClient's service. Retrofit runs the call asynchronously and maps the
 * reply into a VendorResponse, whose response list holds VendorsModel entries. The outcome reaches
 * the caller only through the ApiCallback, as an HTTP code plus the parsed body.
 */
package com.alvavia.cashwin.Models

import android.util.Log
import app.network.api.ApiCallback
import app.network.api.ApiService
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.api.ApiClient

class Vendors {


    /**
     * Each SerializedName string is the JSON key that Gson matches, so renaming a property is safe
     * but changing a key breaks parsing; coordinates arrive as strings.
     */
    data class VendorsModel(
        @SerializedName("vendor_id")
        var vendor_id: String,
        @SerializedName("name")
        var name: String,

        @SerializedName("mobile")
        var mobile: String,

        @SerializedName("email")
        var email: String,
        @SerializedName("c_name")
        var c_name : String,

        @SerializedName("c_mobile")
        var c_mobile: String,

        @SerializedName("c_address")
        var c_address: String,

        @SerializedName("state")
        var state : String,

        @SerializedName("distict")
        var distict: String,

        @SerializedName("lat")
        var lat: String,

        @SerializedName("long")
        var long: String,

        @SerializedName("image")
        var image : String,

        @SerializedName("description")
        var description: String,

        @SerializedName("start_time")
        var start_time: String,

        @SerializedName("end_time")
        var end_time: String,
        @SerializedName("commission")
        var commission : String,

        @SerializedName("status")
        var status: String,



        )


    /**
     * The boolean status and the vendor list are read from the server's reply as they stand.
     */
    data class VendorResponse(
        @SerializedName("status")
        var status: Boolean,

        @SerializedName("response")
        var response: ArrayList<VendorsModel>

        )



    /**
     * Gson writes these four fields under the listed keys to form the request body.
     */
    data class VendorRequest(
        @SerializedName("apikey")
        var apikey: String,
        @SerializedName("category_id")
        var category_id: String,
        @SerializedName("lat")
        var lat : String,

        @SerializedName("long")
        var long: String,


        )


    /**
     * Nothing is returned; the result arrives later on the callback.
     */
    fun getVendors(request: VendorRequest,callBack : ApiCallback) {

        // If apiService is null, the safe calls skip the request and the listener is never
        // called.
        ApiClient().apiService?.getAllVendors(request)?.enqueue(object : Callback<VendorResponse?> {
            override fun onFailure(call: Call<VendorResponse?>, t: Throwable) {
                // a failed call is reported to the listener as code 400 without a body
                callBack.onError(400, null)
                Log.d("VendorFailed","----------------->"+t.message)
            }

            override fun onResponse(
                call: Call<VendorResponse?>,
                response: Response<VendorResponse?>
            ) {
                // isSuccessful covers codes 200 to 299, so a 404 goes to onError with code 404,
                // and Retrofit's body() is null there.
                if (response.isSuccessful) {
                    callBack.onSuccess(response.raw().code,response.body())
                } else {
                    callBack.onError(response.raw().code,response.body())
                }

            }

        })

    }



}
