// Stand-in for Media3's time formatting under the app's name: formats a playback position in milliseconds as [h:]mm:ss.
package app.sheet;

import java.util.Formatter;
import java.util.Locale;

public final class PlaybackTimes {
    public static String formatTime(StringBuilder builder, Formatter formatter, long timeMs) {
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format(Locale.ROOT, "%02d:%02d", minutes, seconds).toString();
    }
}
