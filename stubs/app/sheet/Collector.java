// Stand-in for kotlinx-coroutines' FlowCollector under the app's name: a collector handed to a suspending block (type only).
package app.sheet;

public interface Collector {
}
