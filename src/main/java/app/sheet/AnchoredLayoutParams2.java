/*
 * Layout parameters that add an anchor view id and an anchor gravity to the base parameters. Each
 * constructor passes its arguments straight to the base class.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class AnchoredLayoutParams2 extends BaseLayoutParams {
    public int anchorId;
    public int anchorGravity;

    public AnchoredLayoutParams2(int width, int height) {
        super(width, height);
        // The size constructor starts with no anchor and gravity 0. The copying constructors leave
        // both fields at the Java field default of 0.
        this.anchorId = View.NO_ID;
        this.anchorGravity = 0;
    }

    public AnchoredLayoutParams2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnchoredLayoutParams2(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnchoredLayoutParams2(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
