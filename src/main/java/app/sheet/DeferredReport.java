package app.sheet;

public final class DeferredReport implements Runnable {
    public final NetworkRequest owner;
    public final String key;
    public final long timestamp;

    public DeferredReport(NetworkRequest owner, String key, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetworkRequest networkRequest = this.owner;
        networkRequest.eventLog.add(this.key, this.timestamp);
        networkRequest.eventLog.finish(networkRequest.toString());
    }
}
