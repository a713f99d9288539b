// Stand-in for kotlinx-coroutines' CoroutineDispatcher under the app's name: base of a dispatcher that runs blocks given to it with their context.
package app.sheet;

public abstract class CoroutineDispatcherBase {
    public abstract void dispatch(DispatchContext context, Runnable block);
}
