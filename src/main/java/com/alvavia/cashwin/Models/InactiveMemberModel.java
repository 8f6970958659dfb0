/*
 * Holds one member entry of four strings (user id, account code, name, mobile) that Gson maps from
 * JSON and that Android passes through Parcels. writeToParcel and the nested Creator both use
 * declaration order, which matches the constructor's parameters, so a round trip restores each
 * field in place.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InactiveMemberModel implements Parcelable {
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("account_code")
    public String account_code;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;

    public final String getUser_id() {
        return user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final String getAccount_code() {
        return account_code;
    }

    public final void setAccount_code(String account_code) {
        this.account_code = account_code;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings carry no names, so this sequence and the four reads in createFromParcel
        // must change together.
        dest.writeString(this.user_id);
        dest.writeString(this.account_code);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
    }


    public InactiveMemberModel(String user_id, String account_code, String name, String mobile) {
        this.user_id = user_id;
        this.account_code = account_code;
        this.name = name;
        this.mobile = mobile;
    }

    public InactiveMemberModel(String user_id, String account_code, String name, String mobile, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4 and 8 null user_id, account_code, name and mobile respectively. For
        // example, mask 10 (8 + 2) nulls mobile and account_code.
        this((mask & 1) != 0 ? null : user_id, (mask & 2) != 0 ? null : account_code, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : mobile);
    }
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<InactiveMemberModel> {
        @Override
        public InactiveMemberModel createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the four reads land in user_id, account_code,
            // name, mobile order.
            return new InactiveMemberModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public InactiveMemberModel[] newArray(int size) {
            return new InactiveMemberModel[size];
        }
    }

    public InactiveMemberModel() {
        // 15 sets all four mask bits, giving an all-null instance.
        this(null, null, null, null, 15, null);
    }
}
