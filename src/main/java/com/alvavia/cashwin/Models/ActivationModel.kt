/*
 * Product entry with id, name, mrp_price and short description, all nullable strings mapped by
 * Gson to their JSON keys and made Parcelable.
 */
package com.alvavia.cashwin.Models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivationModel(
   @SerializedName("product_id")
    var product_id: String? = null,
   @SerializedName("name")
    var name: String? = null,
   @SerializedName("mrp_price")
    var mrp_price: String? = null,
   @SerializedName("short_description")
    var short_description: String? = null,
):Parcelable
