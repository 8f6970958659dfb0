/*
 * Describes one product shown on the home screen, with prices, stock and discount kept as strings
 * and the image as an Int. Gson fills it from JSON, and it can pass between components as a
 * Parcelable. The five strings are written and read in declaration order, followed by the image.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeProductsModel(

	@field:SerializedName("product_name")
	var product_name: String? = null,

	@field:SerializedName("available_stock")
	var available_stock: String? = null,

	@field:SerializedName("original_price")
	var original_price: String? = null,

	@field:SerializedName("offer_price")
	var offer_price: String? = null,

	@field:SerializedName("discount_percentage")
	var discount_percentage: String? = null,

	@field:SerializedName("product_image")
	var product_image: Int? = null
) : Parcelable {
	// The image value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null) {
	}

	/**
	 * The order here must match the Parcel constructor, because adding a field in only one place
	 * shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(product_name)
		parcel.writeString(available_stock)
		parcel.writeString(original_price)
		parcel.writeString(offer_price)
		parcel.writeString(discount_percentage)
		val product_image = this.product_image
		if (product_image != null) {
			// An image of 5 is written as 1 then 5, while a null image is a single 0, so the
			// reader takes only one Int.
			parcel.writeInt(1)
			parcel.writeInt(product_image)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HomeProductsModel> {
		override fun createFromParcel(parcel: Parcel): HomeProductsModel {
			return HomeProductsModel(parcel)
		}

		override fun newArray(size: Int): Array<HomeProductsModel?> {
			return arrayOfNulls(size)
		}
	}
}
