/*
 * Holds the orders list reply that Gson fills from JSON keys, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: apikey, user_id, status, then the order list.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetAllOrdersResponse(

	@field:SerializedName("apikey")
	var apikey: String? = null,

	@field:SerializedName("user_id")
	var user_id: String? = null,

	@field:SerializedName("status")
	var status: Boolean? = null,

	@field:SerializedName("response")
	var response: ArrayList<GetAllOrderModel>? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			val list = ArrayList<GetAllOrderModel>(size)
			repeat(size) {
				// Each order is rebuilt by GetAllOrderModel's creator, which must consume exactly
				// what the write loop below wrote for that order.
				list.add(GetAllOrderModel.CREATOR.createFromParcel(parcel))
			}
			list
		} else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(apikey)
		parcel.writeString(user_id)
		val status = this.status
		if (status != null) {
			parcel.writeInt(1)
			// A true status is written as 1 then 1, false as 1 then 0, and null as a single 0.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		val response = this.response
		if (response != null) {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (model in response) {
				model.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetAllOrdersResponse> {
		override fun createFromParcel(parcel: Parcel): GetAllOrdersResponse {
			return GetAllOrdersResponse(parcel)
		}

		override fun newArray(size: Int): Array<GetAllOrdersResponse?> {
			return arrayOfNulls(size)
		}
	}
}
