/*
 * Holds a product-list reply whose fields Gson maps from JSON keys via SerializedName, and lets it
 * be passed between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Each element of the nested product list is written and read by
 * Products' own parcel code.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductResponse(
	@field:SerializedName("apikey") var apikey: String? = null,
	@field:SerializedName("product_id") var product_id: String? = null,
	@field:SerializedName("category_id") var category_id: String? = null,
	@field:SerializedName("vendor_id") var vendor_id: String? = null,
	@field:SerializedName("status") var status: Boolean? = null,
	@field:SerializedName("response") var response: ArrayList<Products>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(apikey)
		parcel.writeString(product_id)
		parcel.writeString(category_id)
		parcel.writeString(vendor_id)
		// Nullable values are written as a presence flag followed by the value
		val status = this.status
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		// The list is written as a presence flag, then its size, then each element in order; two
		// items give 1, 2, item, item, and null gives a lone 0.
		val response = this.response
		if (response != null) {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (products in response) {
				// Each element writes itself straight into this parcel, so the reader must call
				// Products.createFromParcel once per counted element.
				products.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductResponse> {
		override fun createFromParcel(parcel: Parcel): ProductResponse {
			val apikey = parcel.readString()
			val product_id = parcel.readString()
			val category_id = parcel.readString()
			val vendor_id = parcel.readString()
			// The flag is read before the value; a flag of 0 means no value follows, so the second
			// read is skipped and status is null.
			val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			val response: ArrayList<Products>?
			if (parcel.readInt() != 0) {
				var count = parcel.readInt()
				response = ArrayList(count)
				// A count of 0 gives an empty list rather than null, so an empty list and a
				// missing list stay distinct after a round trip.
				while (count != 0) {
					response.add(Products.createFromParcel(parcel))
					count--
				}
			} else {
				response = null
			}
			return ProductResponse(apikey, product_id, category_id, vendor_id, status, response)
		}

		override fun newArray(size: Int): Array<ProductResponse?> {
			return arrayOfNulls(size)
		}
	}

}
