/*
 * Carries the fields of a user block check, passed as the request to checkBlockUser and parsed
 * back from its reply, and makes them a Parcelable for passing between Android components. Gson
 * uses the SerializedName keys for JSON. The parcel layout is apikey, user_id, a status marker and
 * value, then message, and writeToParcel and Creator must keep this layout in step.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CheckUserBlockResponse implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unparceling.
     */
    public static final Parcelable.Creator CREATOR = new CheckUserBlockResponse.Creator();
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    public String message;

    /**
     * Starts with every field null; the setters can fill it afterwards.
     */
    public CheckUserBlockResponse() {
        this(null, null, null, null);
    }

    public CheckUserBlockResponse(String apikey, String user_id, Boolean status, String message) {
        this.apikey = apikey;
        this.user_id = user_id;
        this.status = status;
        this.message = message;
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
        // Example: true becomes 1, 1; false becomes 1, 0; null becomes a lone 0, and
        // createFromParcel reads the second int only after a nonzero marker.
        parcel.writeInt(value);
        parcel.writeString(message);
    }

    public final String getApikey() {
        return apikey;
    }

    public final String getMessage() {
        return message;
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

    public final void setMessage(String message) {
        this.message = message;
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
            // Arguments are evaluated left to right, which keeps the reads in the same order as
            // the writes.
            return new CheckUserBlockResponse(parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CheckUserBlockResponse[size];
        }
    }
}
