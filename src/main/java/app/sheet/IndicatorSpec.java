package app.sheet;

import android.content.Context;
import android.util.AttributeSet;

// The style of a progress indicator, read from its attributes.
public class IndicatorSpec {
    public IndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
