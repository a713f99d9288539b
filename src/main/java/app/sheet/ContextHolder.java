package app.sheet;

import android.content.Context;

// Holds the context broadcast receivers are registered with.
public class ContextHolder {
    public Context context;
}
