/*
 * Sends an order to the server with Retrofit and reports the result through an ApiCallback.
 * OrderProductsResponse serves as both the request body (apikey, user, vendor, addresses, payment,
 * products) and the reply (status, message, order_id). Both data classes implement Parcelable by
 * hand. Each writeToParcel emits fields in a fixed order, and the matching createFromParcel must
 * read them back in that same order. Products are nested inline through PlaceOrderProducts.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import app.network.api.ApiClient
import app.network.api.ApiService
import app.network.api.ApiCallback
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaceOrder {
    /**
     * The call is asynchronous, so the method returns at once and Retrofit calls back later. If
     * apiService or the built call is null, the request is never sent and neither onSuccess nor
     * onError is invoked.
     */
    fun GetOrderProducts(
        orderProductsResponse: OrderProductsResponse,
        retrofitCallBack: ApiCallback
    ) {

        // A new ApiClient is constructed on every call to this method.
        val apiService: ApiService? = ApiClient().apiService
        var call: Call<OrderProductsResponse>? = null
        if (apiService != null) {
            call = apiService.orderProducts(orderProductsResponse)
        }
        if (call != null) {
            call.enqueue(object : Callback<OrderProductsResponse> {
                override fun onResponse(
                    call: Call<OrderProductsResponse>,
                    response: Response<OrderProductsResponse>
                ) {

                    // A non-2xx reply has no body and goes to onError, as a failure does.
                    if (response.isSuccessful) {
                        // isSuccessful covers HTTP 200 to 299 only. The body's own status flag is
                        // not checked here, so a 200 reply whose body says status false still goes
                        // to onSuccess.
                        retrofitCallBack.onSuccess(response.raw().code, response.body())
                    } else {
                        retrofitCallBack.onError(response.raw().code, response.body())
                    }
                }

                override fun onFailure(call: Call<OrderProductsResponse>, t: Throwable) {

                    // Transport or conversion failures are reported as code 400 with no body. By
                    // code alone they look the same as a server 400.
                    retrofitCallBack.onError(400, null)
                }
            })
        }
    }

    /**
     * Every property is nullable with a null default, so any JSON key the reply leaves out stays
     * null.
     */
    data class OrderProductsResponse(

        @SerializedName("apikey") var apikey: String? = null,
        @SerializedName("user_id") var user_id: String? = null,
        @SerializedName("vendor_id") var vendor_id: String? = null,
        @SerializedName("country_code") var country_code: String? = null,
        @SerializedName("mobile") var mobile: String? = null,
        @SerializedName("billing_address") var billing_address: String? = null,
        @SerializedName("delivery_address") var delivery_address: String? = null,
        @SerializedName("payment_mode") var payment_mode: String? = null,
        @SerializedName("payment_status") var payment_status: String? = null,
        @SerializedName("paid_amount") var paid_amount: String? = null,
        @SerializedName("products") var products: ArrayList<PlaceOrderProducts>? = null,
        @SerializedName("status") var status: Boolean? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("order_id") var order_id: String? = null

    ) : Parcelable {

        /**
         * The write order here is a contract with createFromParcel. A new property must be added
         * at the same position in both, or every later field is read from the wrong slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apikey)
            parcel.writeString(user_id)
            parcel.writeString(vendor_id)
            parcel.writeString(country_code)
            parcel.writeString(mobile)
            parcel.writeString(billing_address)
            parcel.writeString(delivery_address)
            parcel.writeString(payment_mode)
            parcel.writeString(payment_status)
            parcel.writeString(paid_amount)
            // A leading 1/0 marks whether the nullable value follows
            val products = this.products
            if (products != null) {
                parcel.writeInt(1)
                // The count comes before the elements so the reader knows how many to read. Each
                // product is written inline with its own writeToParcel, with no class marker, so
                // the reader must call PlaceOrderProducts.createFromParcel directly.
                parcel.writeInt(products.size)
                for (product in products) {
                    product.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            val status = this.status
            if (status != null) {
                parcel.writeInt(1)
                // For example, status false writes 1 then 0, status true writes 1 then 1, and null
                // writes a single 0.
                parcel.writeInt(if (status) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(message)
            parcel.writeString(order_id)
        }

        /**
         * Returns 0 because neither class holds file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderProductsResponse> {
            /**
             * The ten strings come first, then the products flag and list, then the status flag
             * and value, then message and order_id. For status, a flag of 0 gives null; otherwise
             * the next int gives true if nonzero and false if zero.
             */
            override fun createFromParcel(parcel: Parcel): OrderProductsResponse {
                return OrderProductsResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // This runs only after a nonzero flag. With a size of 2, it reads two
                        // products of three strings each.
                        val size = parcel.readInt()
                        val list = ArrayList<PlaceOrderProducts>(size)
                        repeat(size) {
                            list.add(PlaceOrderProducts.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderProductsResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * price and qty are kept as strings exactly as sent or received, with no numeric checks.
     */
    data class PlaceOrderProducts(

        @SerializedName("product_id") var product_id: String? = null,
        @SerializedName("price") var price: String? = null,
        @SerializedName("qty") var qty: String? = null

    ) : Parcelable {

        /**
         * Nulls are written too, since writeString accepts null and readString returns it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(product_id)
            parcel.writeString(price)
            parcel.writeString(qty)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlaceOrderProducts> {
            /**
             * Called directly by OrderProductsResponse's reader for each nested product, as well
             * as by Android when a PlaceOrderProducts is unparceled on its own.
             */
            override fun createFromParcel(parcel: Parcel): PlaceOrderProducts {
                return PlaceOrderProducts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PlaceOrderProducts?> {
                return arrayOfNulls(size)
            }
        }

    }

}
