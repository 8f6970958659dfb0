/*
 * Wraps the offers reply: an apikey, a status flag and a list of OffersModel entries. Gson fills
 * it, and it is sent between components as a Parcelable. Each offer in the list is written and
 * read through OffersModel's own parcel methods.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersResponse(

	@field:SerializedName("apikey")
	var apikey: String? = null,

	@field:SerializedName("status")
	var status: Boolean? = null,

	@field:SerializedName("response")
	var response: ArrayList<OffersModel>? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) {
			// The count follows the presence flag, so an empty list is written as 1, 0 and read
			// back as an empty list, not null.
			val size = parcel.readInt()
			val list = ArrayList<OffersModel>(size)
			repeat(size) {
				list.add(OffersModel.CREATOR.createFromParcel(parcel))
			}
			list
		} else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(apikey)
		val status = this.status
		if (status != null) {
			parcel.writeInt(1)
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

	/**
	 * Android looks up this CREATOR to rebuild instances and arrays from a parcel.
	 */
	companion object CREATOR : Parcelable.Creator<OffersResponse> {
		override fun createFromParcel(parcel: Parcel): OffersResponse {
			return OffersResponse(parcel)
		}

		override fun newArray(size: Int): Array<OffersResponse?> {
			return arrayOfNulls(size)
		}
	}
}
