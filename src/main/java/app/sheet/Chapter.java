/*
 * Immutable chapter record with data-class style equals, hashCode and toString over all five
 * fields. Its constructor takes a bit mask that can replace media, image and chapterOrder with
 * defaults.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class Chapter {
   public final int id;
   public final String title;
   public final String media;
   public final String image;
   public final int chapterOrder;

   /**
    * Each set bit discards the matching argument: bit 4 makes media an empty string, bit 8 makes
    * image null and bit 16 makes the order 0. For example, mask 12 (4 | 8) keeps chapterOrder but
    * sets media to empty and image to null.
    */
   public Chapter(int id, String title, String media, String image, int chapterOrder, int defaultsMask) {
      String resolvedMedia = media;
      if ((defaultsMask & 4) != 0) {
         resolvedMedia = "";
      }

      String resolvedImage = image;
      if ((defaultsMask & 8) != 0) {
         resolvedImage = null;
      }

      int resolvedOrder = chapterOrder;
      if ((defaultsMask & 16) != 0) {
         resolvedOrder = 0;
      }

      // The non-null check runs after the defaults are applied, so a null media argument passes
      // when bit 4 is set. title is not checked.
      Intrinsics.checkNotNullParameter(resolvedMedia, "media");
      this.id = id;
      this.title = title;
      this.media = resolvedMedia;
      this.image = resolvedImage;
      this.chapterOrder = resolvedOrder;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Chapter)) {
         return false;
      } else {
         // Fields are compared in declaration order. The string fields use null-tolerant equality.
         if (this.id != ((Chapter)other).id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, ((Chapter)other).title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.media, ((Chapter)other).media)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, ((Chapter)other).image)) {
            return false;
         } else {
            return this.chapterOrder == ((Chapter)other).chapterOrder;
         }
      }
   }

   /**
    * Folds the fields with multiplier 31: ((((id·31 + title)·31 + media)·31 + image)·31 + order).
    * title and media are hashed directly, so they must be non-null here. A null image contributes
    * 0.
    */
   public final int hashCode() {
      int part = Integer.hashCode(this.id) * 31;
      int hash = this.title.hashCode();
      hash = (part + hash) * 31;
      part = this.media.hashCode();
      hash = (hash + part) * 31;
      String image = this.image;
      if (image == null) {
         part = 0;
      } else {
         part = image.hashCode();
      }

      return (hash + part) * 31 + Integer.hashCode(this.chapterOrder);
   }

   public final String toString() {
      // The output uses the key chapter_order, not the field name.
      StringBuilder builder = (new StringBuilder("Chapter(id=")).append(this.id).append(", title=").append(this.title).append(", media=").append(this.media).append(", image=").append(this.image).append(", chapter_order=");
      builder.append(this.chapterOrder);
      builder.append(')');
      return builder.toString();
   }
}
