/*
 * Receives the outcome of a font load and applies a typeface to the owner named by its
 * FontRequestTarget. Request kind 0 updates the collapsed typeface, and any other kind updates the
 * expanded one. On success the retrieved typeface is applied; on failure the typeface given at
 * construction is applied. Setting isCancelled makes both callbacks do nothing.
 */
package app.sheet;

import android.graphics.Typeface;

public final class TypefaceCallback extends CallbackBase {
   public boolean isCancelled;
   public final Typeface typeface;
   public final FontTarget target;

   /**
    * target must be a FontRequestTarget, because both callbacks cast it back to that type.
    */
   public TypefaceCallback(FontRequestTarget target, Typeface typeface) {
      this.typeface = typeface;
      this.target = target;
   }

   @Override
   public final void onFontRetrieved(final Typeface typeface, final boolean resolvedSynchronously) {
      if (!this.isCancelled) {
         FontRequestTarget request = (FontRequestTarget)this.target;
         int kind = request.kind;
         FontOwner owner = request.owner;
         switch (kind) {
            case 0:
               if(owner.updateCollapsedTypeface(typeface)) {
                  // recalculate(false) runs only when the update reports that the typeface
                  // changed, which skips redundant layout work.
                  owner.recalculate(false);
               }
               break;
            default:
               if(owner.updateExpandedTypeface(typeface)) {
                  owner.recalculate(false);
               }
         }
      }

   }

   @Override
   public final void onFontRetrievalFailed(final int reason) {
      if (!this.isCancelled) {
         FontRequestTarget request = (FontRequestTarget)this.target;
         int kind = request.kind;
         // On failure, the constructor's typeface is used as the fallback and passes through the
         // same kind switch as on success.
         Typeface typeface = this.typeface;
         FontOwner owner = request.owner;
         switch (kind) {
            case 0:
               if(owner.updateCollapsedTypeface(typeface)) {
                  owner.recalculate(false);
               }
               break;
            default:
               if(owner.updateExpandedTypeface(typeface)) {
                  owner.recalculate(false);
               }
         }
      }

   }
}
