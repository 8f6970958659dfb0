/*
 * Represents an order-details reply: order and payment header fields, a nullable Boolean status,
 * and a list of GetOrderDetailsModel items, all mapped by Gson from the annotated JSON keys. For
 * Parcel transport, writeToParcel writes the strings in declaration order. It puts an int presence
 * flag in front of the Boolean and in front of the list, and writes each list item inline through
 * the item's own writeToParcel. The nested Creator reads exactly the same sequence, hands each
 * item to GetOrderDetailsModel.CREATOR and passes the results to the full constructor. The
 * no-argument constructor gives an all-null instance.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetOrderDetailsResponse implements Parcelable {
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("order_id")
    public String order_id;
    /**
     * The Boolean is boxed so that a status missing from the JSON stays null, distinct from false.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("order_status")
    public String order_status;
    @SerializedName("booking_date")
    public String booking_date;
    @SerializedName("product_type")
    public String product_type;
    @SerializedName("paid_amount")
    public String paid_amount;
    @SerializedName("payment_mode")
    public String payment_mode;
    @SerializedName("payment_status")
    public String payment_status;
    @SerializedName("country_code")
    public String country_code;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("billing_address_id")
    public String billing_address_id;
    @SerializedName("delivery_address_id")
    public String delivery_address_id;
    /**
     * May be null or empty, and the parcel encoding keeps these two cases distinct.
     */
    @SerializedName("response")
    public ArrayList<GetOrderDetailsModel> response;

    public final String getApikey() {
        return apikey;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public final String getOrder_id() {
        return order_id;
    }

    public final void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final String getOrder_status() {
        return order_status;
    }

    public final void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public final String getBooking_date() {
        return booking_date;
    }

    public final void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public final String getProduct_type() {
        return product_type;
    }

    public final void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public final String getPaid_amount() {
        return paid_amount;
    }

    public final void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public final String getPayment_mode() {
        return payment_mode;
    }

    public final void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public final String getPayment_status() {
        return payment_status;
    }

    public final void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public final String getCountry_code() {
        return country_code;
    }

    public final void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getBilling_address_id() {
        return billing_address_id;
    }

    public final void setBilling_address_id(String billing_address_id) {
        this.billing_address_id = billing_address_id;
    }

    public final String getDelivery_address_id() {
        return delivery_address_id;
    }

    public final void setDelivery_address_id(String delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    /**
     * Returns the field itself, so a caller's changes to the list change this object.
     */
    public final ArrayList<GetOrderDetailsModel> getResponse() {
        return response;
    }

    public final void setResponse(ArrayList<GetOrderDetailsModel> response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apikey);
        dest.writeString(this.order_id);
        // A nullable Boolean is written as a presence int followed by a value int: true gives 1,1,
        // false gives 1,0, and null gives a single 0 with no second int.
        if (this.status != null) {
            dest.writeInt(1);
            dest.writeInt(this.status ? 1 : 0);
        } else {
            dest.writeInt(0);
        }
        dest.writeString(this.order_status);
        dest.writeString(this.booking_date);
        dest.writeString(this.product_type);
        dest.writeString(this.paid_amount);
        dest.writeString(this.payment_mode);
        dest.writeString(this.payment_status);
        dest.writeString(this.country_code);
        dest.writeString(this.mobile);
        dest.writeString(this.billing_address_id);
        dest.writeString(this.delivery_address_id);
        // The list uses the same presence flag, then its size, then each item's fields. Two items
        // give 1, 2, then twelve strings per item. Items carry no type marker, so the reader must
        // know they are GetOrderDetailsModel.
        if (this.response != null) {
            dest.writeInt(1);
            dest.writeInt(this.response.size());
            Iterator iterator = this.response.iterator();
            while(iterator.hasNext()) {
                GetOrderDetailsModel model = (GetOrderDetailsModel) iterator.next();
                // The item's writeToParcel ignores flags, so passing 0 here instead of the outer
                // flags changes nothing.
                model.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public GetOrderDetailsResponse(String apikey, String order_id, Boolean status, String order_status, String booking_date, String product_type, String paid_amount, String payment_mode, String payment_status, String country_code, String mobile, String billing_address_id, String delivery_address_id, ArrayList<GetOrderDetailsModel> response) {
        this.apikey = apikey;
        this.order_id = order_id;
        this.status = status;
        this.order_status = order_status;
        this.booking_date = booking_date;
        this.product_type = product_type;
        this.paid_amount = paid_amount;
        this.payment_mode = payment_mode;
        this.payment_status = payment_status;
        this.country_code = country_code;
        this.mobile = mobile;
        this.billing_address_id = billing_address_id;
        this.delivery_address_id = delivery_address_id;
        this.response = response;
    }

    public GetOrderDetailsResponse(String apikey, String order_id, Boolean status, String order_status, String booking_date, String product_type, String paid_amount, String payment_mode, String payment_status, String country_code, String mobile, String billing_address_id, String delivery_address_id, ArrayList response, int mask, DefaultConstructorMarker marker) {
        // Bits 1 for apikey through 8192 for response null the matching argument in parameter
        // order. For example, mask 4 nulls only status.
        this((mask & 1) != 0 ? null : apikey, (mask & 2) != 0 ? null : order_id, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? null : order_status, (mask & 16) != 0 ? null : booking_date, (mask & 32) != 0 ? null : product_type, (mask & 64) != 0 ? null : paid_amount, (mask & 128) != 0 ? null : payment_mode, (mask & 256) != 0 ? null : payment_status, (mask & 512) != 0 ? null : country_code, (mask & 1024) != 0 ? null : mobile, (mask & 2048) != 0 ? null : billing_address_id, (mask & 4096) != 0 ? null : delivery_address_id, (mask & 8192) != 0 ? null : response);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public static final class Creator implements android.os.Parcelable.Creator<GetOrderDetailsResponse> {
        public GetOrderDetailsResponse createFromParcel(Parcel in) {
            ArrayList output = null;
            String apikey = in.readString();
            String orderId = in.readString();
            Boolean status = null;
            // This mirrors the write side. The value int is read only when the presence int is
            // nonzero, so a null status consumes one int and a set status consumes two.
            if (in.readInt() != 0) {
                status = in.readInt() != 0;
            }

            String orderStatus = in.readString();
            String bookingDate = in.readString();
            String productType = in.readString();
            String paidAmount = in.readString();
            String paymentMode = in.readString();
            String paymentStatus = in.readString();
            String countryCode = in.readString();
            String mobile = in.readString();
            String billingAddressId = in.readString();
            String deliveryAddressId = in.readString();
            // When the flag is set, size items follow. The loop counts size down to zero, so a
            // size of 3 reads three items, and a size of 0 yields an empty list rather than null.
            if (in.readInt() != 0) {
                int size = in.readInt();
                output = new ArrayList(size);

                while(size != 0) {
                    // The item Creator consumes exactly the twelve strings the item's
                    // writeToParcel emitted, which leaves the parcel positioned at the next item.
                    output.add(GetOrderDetailsModel.CREATOR.createFromParcel(in));
                    --size;
                }
            }

            return new GetOrderDetailsResponse(apikey, orderId, status, orderStatus, bookingDate, productType, paidAmount, paymentMode, paymentStatus, countryCode, mobile, billingAddressId, deliveryAddressId, output);
        }

        public GetOrderDetailsResponse[] newArray(int size) {
            return new GetOrderDetailsResponse[size];
        }
    }

    public GetOrderDetailsResponse() {
        // 16383 is 2 to the 14th minus 1, so all fourteen mask bits are set and every field ends
        // up null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }
}
