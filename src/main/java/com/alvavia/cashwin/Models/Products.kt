/*
 * Carries one product's details, mostly as strings exactly as the server sends them. Two fields,
 * vendor_id and qty, have no SerializedName, so Gson matches them by their own field names. The
 * parcel layout is vendor_id, then qty as a flag and optional value, then seventeen strings from
 * product_id to discount_point. createFromParcel reads in that same sequence, so adding, removing
 * or reordering a field means editing both methods and the constructor order together.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Products(
	var vendor_id: String? = null,
	var qty: Int? = null,
	@field:SerializedName("product_id") var product_id: String? = null,
	@field:SerializedName("name") var name: String? = null,
	@field:SerializedName("stock") var stock: String? = null,
	@field:SerializedName("image") var image: String? = null,
	@field:SerializedName("unit_type") var unit_type: String? = null,
	@field:SerializedName("unit") var unit: String? = null,
	@field:SerializedName("mrp_price") var mrp_price: String? = null,
	@field:SerializedName("discount_price") var discount_price: String? = null,
	@field:SerializedName("actual_price") var actual_price: String? = null,
	@field:SerializedName("discount_type") var discount_type: String? = null,
	@field:SerializedName("discount") var discount: String? = null,
	@field:SerializedName("use_point") var use_point: String? = null,
	@field:SerializedName("short_description") var short_description: String? = null,
	@field:SerializedName("description") var description: String? = null,
	@field:SerializedName("category_id") var category_id: String? = null,
	@field:SerializedName("sub_category_id") var sub_category_id: String? = null,
	@field:SerializedName("discount_point") var discount_point: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(vendor_id)
		// qty is written as a presence flag followed by the value when present
		val qty = this.qty
		if (qty != null) {
			parcel.writeInt(1)
			parcel.writeInt(qty)
		} else {
			parcel.writeInt(0)
		}
		// These strings must stay in constructor parameter order, because createFromParcel passes
		// its reads positionally to the constructor.
		parcel.writeString(product_id)
		parcel.writeString(name)
		parcel.writeString(stock)
		parcel.writeString(image)
		parcel.writeString(unit_type)
		parcel.writeString(unit)
		parcel.writeString(mrp_price)
		parcel.writeString(discount_price)
		parcel.writeString(actual_price)
		parcel.writeString(discount_type)
		parcel.writeString(discount)
		parcel.writeString(use_point)
		parcel.writeString(short_description)
		parcel.writeString(description)
		parcel.writeString(category_id)
		parcel.writeString(sub_category_id)
		parcel.writeString(discount_point)
	}

	/**
	 * Returns 0 because only strings and ints are written, with no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Products> {
		override fun createFromParcel(parcel: Parcel): Products {
			// Kotlin evaluates constructor arguments left to right, so the reads happen in
			// parameter order, which matches the write order in writeToParcel.
			return Products(
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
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
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of the requested size with every slot null, which the Parcelable
		 * framework fills in.
		 */
		override fun newArray(size: Int): Array<Products?> {
			return arrayOfNulls(size)
		}
	}
}
