/*
 * Holds one ticket entry as five text fields that Gson fills from the JSON keys named in the
 * annotations, and lets Android pass it between components as a Parcel. writeToParcel and the
 * nested Creator must agree on field order. Both use date, status, title, issue_type, message,
 * which is the constructor's parameter order and not the field declaration order. The no-argument
 * constructor goes through the mask constructor and yields an instance whose fields are all null.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetAllTicketModel implements Parcelable {
    @SerializedName("date")
    public String date;
    @SerializedName("status")
    public String status;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("issue_type")
    public String issue_type;

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getIssue_type() {
        return issue_type;
    }

    public final void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so zero content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings carry no names, so this order is the format. It puts issue_type before
        // message. createFromParcel reads back by position, so reordering these lines without the
        // same change there would put one field's text into another.
        dest.writeString(this.date);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.issue_type);
        dest.writeString(this.message);
    }

    public GetAllTicketModel(String date, String status, String title, String issue_type, String message) {
        this.date = date;
        this.status = status;
        this.title = title;
        this.issue_type = issue_type;
        this.message = message;
    }

    /**
     * Each bit of mask replaces one argument with null: 1 date, 2 status, 4 title, 8 issue_type, 16
     * message.
     */
    public GetAllTicketModel(String date, String status, String title, String issue_type, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : status, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : issue_type, (mask & 16) != 0 ? null : message);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public static final class Creator implements android.os.Parcelable.Creator<GetAllTicketModel> {
        @Override
        public GetAllTicketModel createFromParcel(Parcel in) {
            return new GetAllTicketModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public GetAllTicketModel[] newArray(int size) {
            return new GetAllTicketModel[size];
        }
    }

    public GetAllTicketModel() {
        // Mask 31 is 1+2+4+8+16, so all five arguments become null, the same as passing five nulls
        // straight to the full constructor.
        this(null, null, null, null, null, 31, null);
    }
}
