/*
 * Content observer whose reaction to a change depends on kind. Kind 1 accepts self notifications
 * and requeries a loader's cursor. Kind 0 offers Unit to a listener holder, and kind 2 calls
 * refresh on its target. Those two react only to the URI-carrying callback.
 */
package app.sheet;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

public final class RequeryObserver extends ContentObserver {
   // Selects which kind of target this observer notifies.
   public final int kind;
   public final Object target;

   public RequeryObserver(ObserverTarget target, Handler handler, int kind) {
      super(handler);
      this.kind = kind;
      this.target = target;
   }

   /**
    * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
    * that has one.
    */
   public RequeryObserver(LoaderState state) {
      super(new Handler());
      this.kind = 1;
      this.target = state;
   }

   @Override
   public final boolean deliverSelfNotifications() {
      switch (this.kind) {
         case 1:
            return true;
         default:
            return super.deliverSelfNotifications();
      }
   }

   @Override
   public final void onChange(boolean selfChange) {
      switch (this.kind) {
         case 1:
            LoaderState state = (LoaderState)this.target;
            // The requery result is stored as dataValid, so a failed requery marks the data
            // invalid; a null or closed cursor is left alone.
            if (state.autoRequery) {
               Cursor cursor = state.cursor;
               if (cursor != null && !cursor.isClosed()) {
                  state.dataValid = state.cursor.requery();
               }
            }
            break;
         default:
            super.onChange(selfChange);
      }

   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      switch (this.kind) {
         case 0:
            ((ListenerHolder)this.target).offer(Unit.INSTANCE);
            break;
         case 2:
            ((ActionTarget)this.target).refresh();
            break;
         // For kind 1, the base class forwards this call to onChange(boolean), so URI-carrying
         // notifications still trigger the requery.
         default:
            super.onChange(selfChange, uri);
      }

   }
}
