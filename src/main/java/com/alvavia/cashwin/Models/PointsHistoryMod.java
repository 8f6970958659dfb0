/*
 * Holds one history entry as five strings (date, debit, credit, notes, balance) that Gson reads
 * from JSON, and parcels it. Every value stays a string, so amounts and dates pass through
 * unparsed. writeToParcel and the Creator share one fixed order of five nullable strings.
 * PointsHistoryRes relies on that order when it writes and reads lists of entries.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PointsHistoryMod implements Parcelable {

   @SerializedName("date")
   public String date;
   @SerializedName("debit")
   public String debit;
   @SerializedName("credit")
   public String credit;
   @SerializedName("notes")
   public String notes;
   @SerializedName("balance")
   public String balance;


   public PointsHistoryMod(String date, String debit, String credit, String notes, String balance) {
      this.date = date;
      this.debit = debit;
      this.credit = credit;
      this.notes = notes;
      this.balance = balance;
   }

   // Default-argument constructor: each bit set in mask replaces the matching argument with null.
   public PointsHistoryMod(String date, String debit, String credit, String notes, String balance, int mask, DefaultConstructorMarker marker) {
      // Example: mask 0x0A (2|8) nulls debit and notes and keeps the other three arguments.
      this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : debit, (mask & 4) != 0 ? null : credit, (mask & 8) != 0 ? null : notes,
            (mask & 0x10) != 0 ? null : balance);
   }

   public final String getBalance() {
      return this.balance;
   }

   public final String getCredit() {
      return this.credit;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getDebit() {
      return this.debit;
   }

   public final String getNotes() {
      return this.notes;
   }

   public final void setBalance(String balance) {
      this.balance = balance;
   }

   public final void setCredit(String credit) {
      this.credit = credit;
   }

   public final void setDate(String date) {
      this.date = date;
   }

   public final void setDebit(String debit) {
      this.debit = debit;
   }

   public final void setNotes(String notes) {
      this.notes = notes;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A null parcel ends in a NullPointerException from the Kotlin check.
      if (parcel != null) {
         // The order date, debit, credit, notes, balance must match createFromParcel. Each entry
         // takes exactly five string slots, and readers of whole lists count on that.
         parcel.writeString(this.date);
         parcel.writeString(this.debit);
         parcel.writeString(this.credit);
         parcel.writeString(this.notes);
         parcel.writeString(this.balance);
      } else {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         throw null;
      }
   }

   public final static Parcelable.Creator CREATOR = new Creator();

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         if (parcel != null) {
            // The reads run left to right in argument order, so the five strings land in the same
            // fields they were written from.
            return new PointsHistoryMod(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
         }
         Intrinsics.checkNotNullParameter(parcel, "in");
         throw null;
      }

      @Override
      public final Object[] newArray(int size) {
         return new PointsHistoryMod[size];
      }
   }

   public PointsHistoryMod() {
      // 31 is 0x1F, which sets all five mask bits, so every field starts null.
      this(null, null, null, null, null, 31, null);
   }

}
