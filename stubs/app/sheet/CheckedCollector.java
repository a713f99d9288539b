// Stand-in for kotlinx-coroutines' SafeCollector under the app's name: a flow collector that checks each emission against the context it was collected in.
package app.sheet;

import kotlin.coroutines.CoroutineContext;

public class CheckedCollector {
    public CoroutineContext context;
}
