package app.sheet;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

// A view that draws a row of pulsing dots.
public class AnimatedDotsView extends View {
    public final ArrayList drawables = new ArrayList();

    public AnimatedDotsView(Context context) {
        super(context);
    }
}
