/*
 * Holds eight strings for a KYC update: apikey, user_id, name, pan_no, aadhaar_no, pan_card,
 * aadhaar_front and aadhaar_back. Gson maps them to the snake_case JSON keys, and the class can be
 * parcelled. No field is checked or transformed on the way in or out. writeToParcel and the
 * Creator both use the constructor's argument order, eight nullable strings in a row, so any new
 * field has to be added at the same position in the constructor, the writer and the reader.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateKYCRequest implements Parcelable {
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("name")
    public String name;
    @SerializedName("pan_no")
    public String pan_no;
    @SerializedName("aadhaar_no")
    public String aadhaar_no;
    @SerializedName("pan_card")
    public String pan_card;
    @SerializedName("aadhaar_front")
    public String aadhaar_front;
    @SerializedName("aadhaar_back")
    public String aadhaar_back;

    public UpdateKYCRequest(String apikey, String user_id, String name, String pan_no, String aadhaar_no, String pan_card, String aadhaar_front, String aadhaar_back) {
        this.apikey = apikey;
        this.user_id = user_id;
        this.name = name;
        this.pan_no = pan_no;
        this.aadhaar_no = aadhaar_no;
        this.pan_card = pan_card;
        this.aadhaar_front = aadhaar_front;
        this.aadhaar_back = aadhaar_back;
    }

    // Default-argument constructor: each bit set in mask replaces the matching argument with null.
    public UpdateKYCRequest(String apikey, String user_id, String name, String pan_no, String aadhaar_no, String pan_card, String aadhaar_front, String aadhaar_back,
            int mask, DefaultConstructorMarker marker) {
        // The check for bit 0x80 is written the other way round, keeping aadhaar_back when the bit
        // is clear, which has the same effect as the other seven checks. Example: mask 0x81 nulls
        // only apikey and aadhaar_back.
        this((mask & 1) != 0 ? null : apikey, (mask & 2) != 0 ? null : user_id, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : pan_no,
                (mask & 0x10) != 0 ? null : aadhaar_no, (mask & 0x20) != 0 ? null : pan_card, (mask & 0x40) != 0 ? null : aadhaar_front,
                (mask & 0x80) == 0 ? aadhaar_back : null);
    }

    public final String getAadhaar_back() {
        return aadhaar_back;
    }

    public final String getAadhaar_front() {
        return aadhaar_front;
    }

    public final String getAadhaar_no() {
        return aadhaar_no;
    }

    public final String getApikey() {
        return apikey;
    }

    public final String getName() {
        return name;
    }

    public final String getPan_card() {
        return pan_card;
    }

    public final String getPan_no() {
        return pan_no;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final void setAadhaar_back(String aadhaar_back) {
        this.aadhaar_back = aadhaar_back;
    }

    public final void setAadhaar_front(String aadhaar_front) {
        this.aadhaar_front = aadhaar_front;
    }

    public final void setAadhaar_no(String aadhaar_no) {
        this.aadhaar_no = aadhaar_no;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPan_card(String pan_card) {
        this.pan_card = pan_card;
    }

    public final void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel ends in a NullPointerException from the Kotlin check.
        if (parcel != null) {
            // This order must match the constructor argument order that createFromParcel reads
            // into. All eight values are nullable strings, so a mismatch would not fail but would
            // move values into the wrong fields, for example pan_no into aadhaar_no.
            parcel.writeString(apikey);
            parcel.writeString(user_id);
            parcel.writeString(name);
            parcel.writeString(pan_no);
            parcel.writeString(aadhaar_no);
            parcel.writeString(pan_card);
            parcel.writeString(aadhaar_front);
            parcel.writeString(aadhaar_back);
        } else {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
    }

    /**
     * Android looks up this static field by name when it reads the object back from a parcel.
     */
    public final static Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // The eight reads, evaluated left to right, fill apikey through aadhaar_back in
                // the order they were written.
                return new UpdateKYCRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(parcel, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array so that Android can build an UpdateKYCRequest[] from a parcel.
            return new UpdateKYCRequest[size];
        }
    }

    public UpdateKYCRequest() {
        // 255 is 0xFF, which sets all eight mask bits, so every field starts null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }
}
