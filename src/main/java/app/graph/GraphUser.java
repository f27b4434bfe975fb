/*
 * Gson model of a Graph user profile: each field is filled from the JSON key named in its
 * annotation, and a key missing from the response leaves the field null. equals, hashCode and
 * toString all cover the same five fields in declaration order, so two users match only when every
 * field matches. getInitials builds a two-letter string from the given name and surname.
 */
package app.graph;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GraphUser {
   @com.google.gson.annotations.SerializedName("businessPhones")
   private List<String> businessPhones;
   @com.google.gson.annotations.SerializedName("surname")
   private String surname;
   @com.google.gson.annotations.SerializedName("displayName")
   private String displayName;
   @com.google.gson.annotations.SerializedName("givenName")
   private String givenName;
   @com.google.gson.annotations.SerializedName("mail")
   private String mail;

   public final List<String> getBusinessPhones() {
      return this.businessPhones;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   /**
    * Joins what StringsKt.first yields for givenName and then surname. It does not
    * return the whole name.
    */
   public final String getInitials() {
      // Example: givenName "Sam" and surname "Lee" give "SL"; an empty name makes first throw
      // NoSuchElementException.
      return String.valueOf(StringsKt.first(this.givenName)) + String.valueOf(StringsKt.first(this.surname));
   }

   public final String getMail() {
      return this.mail;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GraphUser(businessPhones=");
      builder.append(this.businessPhones).append(", surname=");
      builder.append(this.surname).append(", displayName=");
      builder.append(this.displayName).append(", givenName=");
      builder.append(this.givenName).append(", mail=");
      return builder.append(this.mail).append(")").toString();
   }

   @Override
   public int hashCode() {
      // Folds the five fields with multiplier 31, null counting as 0; with only mail set, every
      // step stays 0 and the result is mail.hashCode().
      List phones = this.businessPhones;
      int result;
      if (phones != null) {
         result = phones.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      String value = this.surname;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      value = this.displayName;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      value = this.givenName;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // Roles swap here: hash now holds the running total and result takes the mail hash, and the
      // two are summed on return.
      hash = (result + hash) * 31;
      value = this.mail;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      return hash + result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Identity gives true at once; otherwise other must be a GraphUser, which null never is,
      // with all five fields equal by null-safe comparison.
      if (this != other) {
         if (other instanceof GraphUser) {
            GraphUser user = (GraphUser)other;
            if (Intrinsics.areEqual(this.businessPhones, user.businessPhones) && Intrinsics.areEqual(this.surname, user.surname) && Intrinsics.areEqual(this.displayName, user.displayName) && Intrinsics.areEqual(this.givenName, user.givenName) && Intrinsics.areEqual(this.mail, user.mail)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
