// Stand-in for Compose UI's AndroidUiDispatcher queue under the app's name: queue of blocks waiting to be run, first in first out.
package app.sheet;

public class TaskQueue extends java.util.ArrayDeque<Object> {
}
