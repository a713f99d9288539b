// Stand-in for Compose UI's GlobalSnapshotManager under the app's name: whether a snapshot-change signal was already sent and not yet handled.
package app.sheet;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SnapshotManager {
    public static final AtomicBoolean sent = new AtomicBoolean();
}
