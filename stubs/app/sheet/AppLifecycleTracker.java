// Stand-in for lifecycle-process's ProcessLifecycleOwner under the app's name: process lifecycle: counts of started and resumed activities and the events already sent.
package app.sheet;

public class AppLifecycleTracker {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();

    public static class Registry {
        public LifecycleEventType lastEvent;

        public void handleEvent(LifecycleEventType event) {
            lastEvent = event;
        }
    }
}
