/*
 * Carries an API key, a user id, a nullable status flag and a list of MatrixModel rows, which Gson
 * maps from JSON, and parcels the whole tree. writeToParcel writes two strings, then a presence
 * flag for the status and another for the list, and hands each row to MatrixModel.writeToParcel.
 * The Creator reads the same sequence back and rebuilds each row through MatrixModel.CREATOR.
 * getrefermatrix uses this type both as the request body and as the reply.
 */
package com.alvavia.cashwin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatrixResponse implements Parcelable {

   @SerializedName("apikey")
   public String apikey;
   @SerializedName("user_id")
   public String user_id;
   /**
    * The field is a boxed Boolean, so a missing "status" key stays null, and the parcel layout
    * below keeps null distinct from false.
    */
   @SerializedName("status")
   public Boolean status;
   @SerializedName("response")
   public ArrayList<MatrixModel> response;

   public final String getApikey() {
      return this.apikey;
   }

   public final String getUser_id() {
      return this.user_id;
   }

   public final Boolean getStatus() {
      return this.status;
   }

   public final ArrayList<MatrixModel> getResponse() {
      return this.response;
   }

   public final void setApikey(String apikey) {
      this.apikey = apikey;
   }

   public final void setUser_id(String user_id) {
      this.user_id = user_id;
   }

   public final void setStatus(Boolean status) {
      this.status = status;
   }

   public final void setResponse(ArrayList<MatrixModel> response) {
      this.response = response;
   }

   public MatrixResponse(String apikey, String user_id, Boolean status, ArrayList<MatrixModel> response) {
      this.apikey = apikey;
      this.user_id = user_id;
      this.status = status;
      this.response = response;
   }

   // Default-argument constructor: each bit set in mask replaces the matching argument with null.
   public MatrixResponse(String apikey, String user_id, Boolean status, ArrayList response, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : apikey, (mask & 2) != 0 ? null : user_id, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? null : response);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel != null) {
         parcel.writeString(this.apikey);
         parcel.writeString(this.user_id);
         // Status encoding: true writes the ints 1,1, false writes 1,0, and null writes a single
         // 0. The reader must therefore check the first int before it reads a second one.
         Boolean status = this.status;
         if (status != null) {
            parcel.writeInt(1);
            parcel.writeInt(status.booleanValue() ? 1 : 0);
         } else {
            parcel.writeInt(0);
         }

         ArrayList<MatrixModel> response = this.response;
         if (response != null) {
            parcel.writeInt(1);
            // List encoding: a null list writes 0, and a list of two rows writes 1, then 2, then
            // each row's three strings in turn. An empty list writes 1,0 and comes back as an
            // empty list, not as null.
            parcel.writeInt(response.size());
            Iterator<MatrixModel> iterator = response.iterator();

            while (iterator.hasNext()) {
               MatrixModel matrixModel = iterator.next();
               matrixModel.writeToParcel(parcel, 0);
            }
         } else {
            parcel.writeInt(0);
         }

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
            String apikey = parcel.readString();
            String userId = parcel.readString();
            // The second readInt runs only when the presence flag is nonzero, which matches the
            // one-int or two-int layout that writeToParcel produces.
            Boolean status = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            ArrayList<MatrixModel> list = null;
            if (parcel.readInt() != 0) {
               int count = parcel.readInt();
               list = new ArrayList<>(count);

               // Each pass consumes exactly one row's three strings. A stored count of zero leaves
               // an empty, non-null list.
               while (count != 0) {
                  list.add((MatrixModel) MatrixModel.CREATOR.createFromParcel(parcel));
                  --count;
               }
            }

            return new MatrixResponse(apikey, userId, status, list);
         } else {
            Intrinsics.checkNotNullParameter(parcel, "in");
            throw null;
         }
      }

      @Override
      public final Object[] newArray(int size) {
         return new MatrixResponse[size];
      }
   }

   public MatrixResponse() {
      // 15 is 1|2|4|8, so all four fields start null.
      this(null, null, null, null, 15, null);
   }

}
