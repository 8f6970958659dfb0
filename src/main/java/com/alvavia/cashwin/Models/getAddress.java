/*
 * Holds one address string that Gson fills from the "get_address" JSON key, and that Android can
 * pass between components as a Parcelable. writeToParcel and the nested Creator each handle
 * exactly one string, in the same order.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class getAddress implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a parcel.
     */
    public static final android.os.Parcelable.Creator CREATOR = new getAddress.Creator();
    @SerializedName("get_address")
    public String get_address;

    public int describeContents() {
        return 0;
    }

    public final String getGet_address() {
        return this.get_address;
    }

    public final void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // This single string must stay matched with the single readString in createFromParcel;
            // a new field has to be added to both, in the same order.
            parcel.writeString(this.get_address);
        } else {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    public getAddress(String get_address) {
        this.get_address = get_address;
    }

    // Default-arguments constructor: bit 0 of the mask replaces the address with null.
    public getAddress(String get_address, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : get_address);
    }

    public getAddress() {
        // Mask 1 sets bit 0, so (1 & 1) != 0 selects null and the object starts with no address.
        this(null, 1, null);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new getAddress(parcel.readString());
            } else {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
        }

        public final Object[] newArray(int size) {
            return new getAddress[size];
        }
    }
}
