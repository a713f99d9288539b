// Stand-in for a Material indicator view under the app's name: a view that draws a row of pulsing dots.
package app.sheet;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class AnimatedDotsView extends View {
    public final ArrayList drawables = new ArrayList();

    public AnimatedDotsView(Context context) {
        super(context);
    }
}
