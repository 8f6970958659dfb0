/*
 * Holds the fields of a KYC check, used both as the request to checkKyc and as its parsed reply,
 * and lets them travel between Android components as a Parcelable. Gson maps the fields to JSON
 * keys through SerializedName. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order: apikey, user_id, status, kyc_status.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CheckKYCResponse implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CheckKYCResponse.Creator();
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("status")
    public Boolean status;
    @SerializedName("kyc_status")
    public String kyc_status;

    /**
     * Every field starts null; callers can fill them afterwards through the setters.
     */
    public CheckKYCResponse() {
        this(null, null, null, null);
    }

    public CheckKYCResponse(String apikey, String user_id, Boolean status, String kyc_status) {
        this.apikey = apikey;
        this.user_id = user_id;
        this.status = status;
        this.kyc_status = kyc_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(apikey);
        parcel.writeString(user_id);
        // A null status is written as a single 0; otherwise a 1 marker followed by the value.
        Boolean status = this.status;
        int value;
        if (status != null) {
            parcel.writeInt(1);
            value = status.booleanValue() ? 1 : 0;
        } else {
            value = 0;
        }
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        parcel.writeInt(value);
        parcel.writeString(kyc_status);
    }

    public final String getApikey() {
        return apikey;
    }

    public final String getKyc_status() {
        return kyc_status;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final void setKyc_status(String kyc_status) {
        this.kyc_status = kyc_status;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in write order; the
            // marker int decides whether a second int is read for status.
            return new CheckKYCResponse(parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CheckKYCResponse[size];
        }
    }
}
