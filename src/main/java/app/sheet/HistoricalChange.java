/*
 * Immutable record of one past change: an uptime in milliseconds, a position value and an event
 * time. Its string form shows only the uptime and the position as formatted by DisplayFormatter.
 * The event time is left out.
 */
package app.sheet;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final long eventTime;

    public HistoricalChange(long uptimeMillis, long position, long eventTime) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        int defaultValue = DisplayFormatter.DEFAULT_VALUE;
        this.eventTime = eventTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoricalChange(uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) DisplayFormatter.format(this.position));
        sb.append(')');
        return sb.toString();
    }
}
