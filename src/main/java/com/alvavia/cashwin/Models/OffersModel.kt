/*
 * Represents one offer entry with an id, an image and a product id, all nullable strings that Gson
 * fills and that are parceled in declaration order.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersModel(

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("image")
	var image: String? = null,

	@field:SerializedName("product_id")
	var product_id: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * The fields are written in the same order the Parcel constructor reads them, so the two must
	 * change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(image)
		parcel.writeString(product_id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OffersModel> {
		override fun createFromParcel(parcel: Parcel): OffersModel {
			return OffersModel(parcel)
		}

		override fun newArray(size: Int): Array<OffersModel?> {
			return arrayOfNulls(size)
		}
	}
}
