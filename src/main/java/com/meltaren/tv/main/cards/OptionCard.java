/*
 * Immutable value for one entry of the options row. It holds an id that OptionClickListener
 * switches on, a title and a subtitle, and a drawable resource id for the icon. equals, hashCode
 * and toString use all four fields, so cards with equal values compare equal.
 */
package com.meltaren.tv.main.cards;

import kotlin.jvm.internal.Intrinsics;

public final class OptionCard {
   private final int id;
   private final String title;
   private final String subtitle;
   private final int icon;

   public OptionCard(int id, String title, String subtitle, int icon) {
      // null title or subtitle is rejected here, so for objects built by this constructor the null
      // branches in hashCode never run.
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final int getId() {
      return this.id;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object object) {
      boolean result;
      if (this != object) {
         compare: {
            if (object instanceof OptionCard) {
               OptionCard other = (OptionCard)object;
               // The strings are compared with areEqual, which matches by equals and treats two
               // nulls as equal.
               if (this.id == other.id && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && this.icon == other.icon) {
                  result = true;
                  break compare;
               }
            }

            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Fields are combined with the multiplier 31. For example, id 2, an empty title and subtitle
      // (each hashing to 0) and icon 5 give ((62 + 0) * 31 + 0) * 31 + 5 = 59587. Overflow simply
      // wraps.
      int idPart = this.id * 31;
      String text = this.title;
      int none = 0;
      int titleHash;
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      text = this.subtitle;
      int subtitleHash = none;
      if (text != null) {
         subtitleHash = text.hashCode();
      }

      return ((idPart + titleHash) * 31 + subtitleHash) * 31 + this.icon;
   }

   @Override
   public String toString() {
      // Prints all four fields in declaration order, for example "OptionCard(id=2, title=Account
      // Info, ...)".
      return "OptionCard(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ")";
   }
}
