/*
 * Holds one order, every value a nullable string as Gson reads it, and makes it Parcelable by
 * writing and reading its six strings in one fixed order.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One order of get_all_orders. status is "1" to "4".
 */
data class GetAllOrderModel(
    @SerializedName("order_id") var order_id: String? = null,
    @SerializedName("booking_date") var booking_date: String? = null,
    @SerializedName("paid_amount") var paid_amount: String? = null,
    @SerializedName("delivery_address_id") var delivery_address_id: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("track_link") var track_link: String? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetAllOrderModel> {
            // Reads the six strings in the order writeToParcel wrote them, order_id first and
            // track_link last; changing the order on either side shifts every value into the wrong
            // field.
            override fun createFromParcel(parcel: Parcel): GetAllOrderModel {
                return GetAllOrderModel(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
            }

            // Used by the framework to size arrays of orders; the entries stay null until filled.
            override fun newArray(size: Int): Array<GetAllOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_id)
        parcel.writeString(booking_date)
        parcel.writeString(paid_amount)
        parcel.writeString(delivery_address_id)
        parcel.writeString(status)
        parcel.writeString(track_link)
    }

    override fun describeContents(): Int {
        return 0
    }
}
