/*
 * Models a support ticket exchange: the fields sent to create or list tickets and, in the reply, a
 * status and a list of GetAllTicketModel entries. Gson maps the fields to JSON by their
 * SerializedName keys. The class is Parcelable, so writeToParcel and Creator.createFromParcel must
 * agree field by field on order and encoding. That order is four strings, a nullable Boolean,
 * issue_type, then the nullable list.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CreatTicketResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CreatTicketResponse.Creator();
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public Boolean status;
    @SerializedName("issue_type")
    public String issue_type;
    /**
     * Ticket entries carried in the reply; a null list stays null, not empty, through parceling.
     */
    @SerializedName("response")
    public ArrayList<GetAllTicketModel> response;

    /**
     * Every field starts null, including the list.
     */
    public CreatTicketResponse() {
        this(null, null, null, null, null, null, null);
    }

    public CreatTicketResponse(String apikey, String user_id, String title, String message, Boolean status,
            String issue_type, ArrayList<GetAllTicketModel> response) {
        this.apikey = apikey;
        this.user_id = user_id;
        this.title = title;
        this.message = message;
        this.status = status;
        this.issue_type = issue_type;
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(apikey);
        parcel.writeString(user_id);
        parcel.writeString(title);
        parcel.writeString(message);
        Boolean status = this.status;
        // A marker int says whether a value follows: true writes 1, 1; false writes 1, 0; null
        // writes 0 alone.
        if (status != null) {
            parcel.writeInt(1);
            parcel.writeInt(status.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(issue_type);
        ArrayList<GetAllTicketModel> response = this.response;
        // The list is written as a presence marker, its size, then each entry in order; for two
        // tickets that is 1, 2, entry, entry, and a null list is a single 0.
        if (response != null) {
            parcel.writeInt(1);
            parcel.writeInt(response.size());
            for (GetAllTicketModel model : response) {
                // Each entry writes its own fields inline, so GetAllTicketModel.CREATOR must read
                // them back in the same order.
                model.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public final String getApikey() {
        return apikey;
    }

    public final String getIssue_type() {
        return issue_type;
    }

    public final String getMessage() {
        return message;
    }

    public final ArrayList<GetAllTicketModel> getResponse() {
        return response;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResponse(ArrayList<GetAllTicketModel> response) {
        this.response = response;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String apikey = parcel.readString();
            String user_id = parcel.readString();
            String title = parcel.readString();
            String message = parcel.readString();
            // The second int is read only when the marker is nonzero, matching writeToParcel.
            Boolean status = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            String issue_type = parcel.readString();
            ArrayList<GetAllTicketModel> response;
            // Mirrors the list encoding: marker, then count, then that many entries.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                response = new ArrayList<>(count);
                // Counts down from the stored size, so a size of 0 gives an empty list rather than
                // null.
                for (; count != 0; count--) {
                    response.add((GetAllTicketModel) GetAllTicketModel.CREATOR.createFromParcel(parcel));
                }
            } else {
                response = null;
            }
            return new CreatTicketResponse(apikey, user_id, title, message, status, issue_type, response);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CreatTicketResponse[size];
        }
    }
}
