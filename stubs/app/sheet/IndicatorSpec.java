// Stand-in for Material's BaseProgressIndicatorSpec under the app's name: the style of a progress indicator, read from its attributes.
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;

public class IndicatorSpec {
    public IndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
