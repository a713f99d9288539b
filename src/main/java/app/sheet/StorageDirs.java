package app.sheet;

import android.content.Context;

import java.io.File;

public abstract class StorageDirs
{
    /**
     * Returns the app-specific directories on all shared/external media volumes.
     */
    public static File[] getExternalMediaDirs(Context context)
    {
        return context.getExternalMediaDirs();
    }
}
