/*
 * Holds one slider entry as three nullable strings that Gson fills from the JSON keys in the
 * annotations, and lets the entry pass between Android components as a Parcelable. writeToParcel
 * writes id, image and category_id in that order, and the private constructor reads them back in
 * the same order.
 */
package com.alvavia.cashwin.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SliderModel(
    @SerializedName("id") var id : String?  = null ,  // slider id
    @SerializedName("image") var image : String?  = null ,  // image
    @SerializedName("category_id") var category_id : String?  = null
) : Parcelable {


    companion object {
        /**
         * Android looks up this creator through the static CREATOR field, and SliderResponse calls
         * it directly to read its nested entries.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<SliderModel> {
            override fun createFromParcel(parcel: Parcel): SliderModel {
                return SliderModel(parcel)
            }

            override fun newArray(size: Int): Array<SliderModel?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * A Parcel carries no field names, so changing the order here without changing writeToParcel
     * puts values in the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(category_id)



    }

    override fun describeContents(): Int {
        return 0
    }

}
