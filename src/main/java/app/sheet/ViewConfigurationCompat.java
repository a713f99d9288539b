/*
 * Static pass-through methods that read the scaled maximum and minimum fling velocities from a
 * ViewConfiguration, passing their three int arguments on unchanged.
 */
package app.sheet;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationCompat {
    public static int getMaxFlingVelocity(ViewConfiguration conf, int displaySpeedFactor, int unit, int sdk) {
        return conf.getScaledMaximumFlingVelocity(displaySpeedFactor, unit, sdk);
    }

    public static int getMinFlingVelocity(ViewConfiguration conf, int flingVelocityDpi, int unit, int sdk) {
        return conf.getScaledMinimumFlingVelocity(flingVelocityDpi, unit, sdk);
    }
}
