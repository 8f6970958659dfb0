/*
 * Holds one matrix row as three strings that Gson maps from the JSON keys "level", "nos" and
 * "commission", and lets it be passed between Android components as a Parcelable. writeToParcel
 * and the nested Creator must agree on field order: level, then nos, then commission, each written
 * as a nullable string. MatrixResponse parcels its rows through these two methods.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatrixModel implements Parcelable {

   @SerializedName("level")
   public String level;
   @SerializedName("nos")
   public String nos;
   @SerializedName("commission")
   public String commission;


   public MatrixModel(String level, String nos, String commission) {
      this.level = level;
      this.nos = nos;
      this.commission = commission;
   }

   // Default-argument constructor: each bit set in mask replaces the matching argument with null.
   public MatrixModel(String level, String nos, String commission, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : level, (mask & 2) != 0 ? null : nos, (mask & 4) != 0 ? null : commission);
   }

   public final String getCommission() {
      return commission;
   }

   public final String getLevel() {
      return level;
   }

   public final String getNos() {
      return nos;
   }

   public final void setCommission(String commission) {
      this.commission = commission;
   }

   public final void setLevel(String level) {
      this.level = level;
   }

   public final void setNos(String nos) {
      this.nos = nos;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A null parcel ends in a NullPointerException from the Kotlin null check, and nothing is
      // written.
      if (parcel == null) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         throw null;
      }
      // This order must match the reads in Creator.createFromParcel. Because all three values are
      // strings, swapping two lines would not fail but would silently swap the fields on the
      // receiving side.
      parcel.writeString(this.level);
      parcel.writeString(this.nos);
      parcel.writeString(this.commission);
   }

   /**
    * Android looks up this public static field by name to rebuild instances from a parcel.
    */
   public final static Parcelable.Creator CREATOR = new Creator();

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         if (parcel != null) {
            // Java evaluates arguments left to right, so the three reads land in level, nos and
            // commission in the order they were written.
            return new MatrixModel(parcel.readString(), parcel.readString(), parcel.readString());
         }
         Intrinsics.checkNotNullParameter(parcel, "in");
         throw null;
      }

      @Override
      public final Object[] newArray(int size) {
         return new MatrixModel[size];
      }
   }

   public MatrixModel() {
      // The mask 7 is 1|2|4, so all three arguments become null and every field starts null.
      this(null, null, null, 7, null);
   }
}
