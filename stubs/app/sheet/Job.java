// Stand-in for Compose runtime's ReadonlySnapshot under the app's name: a read-only snapshot with its id.
package app.sheet;

import kotlin.jvm.functions.Function1;

public class Job extends Response {
    public Job(int id, Request invalid, Function1 readObserver) {
        super(id);
    }
}
