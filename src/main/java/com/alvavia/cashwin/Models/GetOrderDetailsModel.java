/*
 * Carries one order line item as twelve strings that Gson maps from the annotated JSON keys, with
 * quantity and price values kept as unparsed text. writeToParcel writes all twelve strings in
 * declaration order, which is also the constructor's parameter order. The nested Creator reads
 * them back in that order straight into the full constructor. The no-argument constructor sets
 * every mask bit, giving an instance whose fields are all null, ready for setters or Gson to fill.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetOrderDetailsModel implements Parcelable {
    @SerializedName("product_id")
    public String product_id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("qty")
    public String qty;
    @SerializedName("unit_type")
    public String unit_type;
    @SerializedName("unit")
    public String unit;
    /**
     * Prices, quantity and points are strings, so a caller must parse them before any arithmetic,
     * and null or non-numeric text can arrive here.
     */
    @SerializedName("mrp_price")
    public String mrp_price;
    @SerializedName("discount_price")
    public String discount_price;
    @SerializedName("actual_price")
    public String actual_price;
    @SerializedName("discount_point")
    public String discount_point;
    @SerializedName("product_type")
    public String product_type;
    @SerializedName("paid_amount")
    public String paid_amount;

    public final String getProduct_id() {
        return product_id;
    }

    public final void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getImage() {
        return image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getQty() {
        return qty;
    }

    public final void setQty(String qty) {
        this.qty = qty;
    }

    public final String getUnit_type() {
        return unit_type;
    }

    public final void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getMrp_price() {
        return mrp_price;
    }

    public final void setMrp_price(String mrp_price) {
        this.mrp_price = mrp_price;
    }

    public final String getDiscount_price() {
        return discount_price;
    }

    public final void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public final String getActual_price() {
        return actual_price;
    }

    public final void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public final String getDiscount_point() {
        return discount_point;
    }

    public final void setDiscount_point(String discount_point) {
        this.discount_point = discount_point;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the parcel format. createFromParcel must read the same twelve strings in
        // the same sequence, or values shift into the wrong fields, for example image text landing
        // in qty.
        dest.writeString(this.product_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.qty);
        dest.writeString(this.unit_type);
        dest.writeString(this.unit);
        dest.writeString(this.mrp_price);
        dest.writeString(this.discount_price);
        dest.writeString(this.actual_price);
        dest.writeString(this.discount_point);
        dest.writeString(this.product_type);
        dest.writeString(this.paid_amount);
    }

    /**
     * Assigns each field directly with no checks, so any argument may be null.
     */
    public GetOrderDetailsModel(String product_id, String name, String image, String qty, String unit_type, String unit, String mrp_price, String discount_price, String actual_price, String discount_point, String product_type, String paid_amount) {
        this.product_id = product_id;
        this.name = name;
        this.image = image;
        this.qty = qty;
        this.unit_type = unit_type;
        this.unit = unit;
        this.mrp_price = mrp_price;
        this.discount_price = discount_price;
        this.actual_price = actual_price;
        this.discount_point = discount_point;
        this.product_type = product_type;
        this.paid_amount = paid_amount;
    }

    /**
     * Each bit of mask nulls one argument, in parameter order: 1 product_id, 2 name, 4 image, 8 qty,
     * and so on up to 2048 paid_amount.
     */
    public GetOrderDetailsModel(String product_id, String name, String image, String qty, String unit_type, String unit, String mrp_price, String discount_price, String actual_price, String discount_point, String product_type, String paid_amount, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (2 + 4) nulls name and image and keeps the other ten arguments as
        // given.
        this((mask & 1) != 0 ? null : product_id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : qty, (mask & 16) != 0 ? null : unit_type, (mask & 32) != 0 ? null : unit, (mask & 64) != 0 ? null : mrp_price, (mask & 128) != 0 ? null : discount_price, (mask & 256) != 0 ? null : actual_price, (mask & 512) != 0 ? null : discount_point, (mask & 1024) != 0 ? null : product_type, (mask & 2048) != 0 ? null : paid_amount);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling.
     * GetOrderDetailsResponse also uses it to read each list element.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public static final class Creator implements android.os.Parcelable.Creator<GetOrderDetailsModel> {
        @Override
        public GetOrderDetailsModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the twelve readString calls consume the
            // parcel in the same order writeToParcel wrote it.
            return new GetOrderDetailsModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public GetOrderDetailsModel[] newArray(int size) {
            // Returns an array of the requested length for Parcel array reads, with every element
            // starting null.
            return new GetOrderDetailsModel[size];
        }
    }

    public GetOrderDetailsModel() {
        // 4095 is 2 to the 12th minus 1, so all twelve mask bits are set and every argument
        // becomes null.
        this(null, null, null, null, null,null,null,null,null,null,null,null,4095, null);
    }
}
