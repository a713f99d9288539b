package app.sheet;

import kotlin.coroutines.CoroutineContext;

// A flow collector that checks each emission against the context it was collected in.
public class CheckedCollector {
    public CoroutineContext context;
}
