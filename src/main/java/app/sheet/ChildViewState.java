/*
 * Plain mutable holder of a child view's references, bounds and state flags; with no methods,
 * callers keep its fields consistent.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;

public final class ChildViewState {
   public ViewGroupHolder adapter;
   public View focusView;
   public View itemView;
   public LayoutHelper previousState;
   public TransitionHolder transition;
   public Bundle savedState;
   public HistoryEntry history;
   public int left;
   public int top;
   public int right;
   public int bottom;
   public boolean isEnabled;
   public boolean isAttached;
   public boolean isVisible;
   public boolean isHidden;
   public boolean isSelected;
}
