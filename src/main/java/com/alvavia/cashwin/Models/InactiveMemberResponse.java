/*
 * Represents a reply listing members: api key, user id, a nullable Boolean status and a list of
 * InactiveMemberModel entries, mapped by Gson and sent through Parcels. writeToParcel puts a
 * presence int in front of the Boolean and in front of the list, and writes each list entry inline
 * with the entry's own writeToParcel. The nested Creator reads the same sequence back and hands
 * each entry to InactiveMemberModel.CREATOR.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InactiveMemberResponse implements Parcelable {
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("status")
    public Boolean status;
    @SerializedName("response")
    public ArrayList<InactiveMemberModel> response;

    public final String getApikey() {
        return apikey;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final ArrayList<InactiveMemberModel> getResponse() {
        return response;
    }

    public final void setResponse(ArrayList<InactiveMemberModel> response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apikey);
        dest.writeString(this.user_id);
        // true writes 1,1, false writes 1,0, and null writes a lone 0. The reader relies on this
        // to know whether a second int follows.
        if (this.status != null) {
            dest.writeInt(1);
            dest.writeInt(this.status ? 1 : 0);
        } else {
            dest.writeInt(0);
        }
        // A null list writes 0. Otherwise the list writes 1, its size, then four strings per
        // member, so an empty list writes 1,0 and reads back as empty, not null.
        if (this.response != null) {
            dest.writeInt(1);
            dest.writeInt(this.response.size());
            Iterator iterator = this.response.iterator();
            while(iterator.hasNext()){
                InactiveMemberModel model = (InactiveMemberModel) iterator.next();
                model.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public InactiveMemberResponse(String apikey, String user_id, Boolean status, ArrayList<InactiveMemberModel> response) {
        this.apikey = apikey;
        this.user_id = user_id;
        this.status = status;
        this.response = response;
    }

    public InactiveMemberResponse(String apikey, String user_id, Boolean status, ArrayList response, int mask, DefaultConstructorMarker marker) {
        // Bits 1 for apikey, 2 for user_id, 4 for status and 8 for response each null the matching
        // argument.
        this((mask & 1) != 0 ? null : apikey, (mask & 2) != 0 ? null : user_id, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? null : response);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<InactiveMemberResponse> {
        @Override
        public InactiveMemberResponse createFromParcel(Parcel in) {
            ArrayList output = null;
            String apikey = in.readString();
            String userId = in.readString();
            Boolean status = null;
            if (in.readInt() != 0) {
                status = in.readInt() != 0;
            }

            // The loop counts size down, reading one InactiveMemberModel per pass through its
            // Creator, which consumes exactly its four strings.
            if (in.readInt() != 0) {
                int size = in.readInt();
                output = new ArrayList(size);
                while(size != 0){
                    output.add(InactiveMemberModel.CREATOR.createFromParcel(in));
                    --size;
                }
            }

            return new InactiveMemberResponse(apikey, userId, status, output);
        }
        @Override
        public InactiveMemberResponse[] newArray(int size) {
            return new InactiveMemberResponse[size];
        }
    }

    public InactiveMemberResponse() {
        // Mask 15 sets all four bits, so every field starts null until a setter or Gson fills it.
        this(null, null, null, null, 15, null);
    }
}
