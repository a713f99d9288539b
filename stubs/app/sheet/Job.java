package app.sheet;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose runtime's ReadonlySnapshot under the app's name: a read-only snapshot: its id, the ids it must not see, and the observer told of each read.
public class Job extends Response {
    public final Request invalid;
    public final Function1 readObserver;

    public Job(int id, Request invalid, Function1 readObserver) {
        super(id);
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
