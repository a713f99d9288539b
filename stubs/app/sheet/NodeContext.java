// Stand-in for Compose runtime's operation arguments under the app's name: context handed to a change-list operation (type only).
package app.sheet;

public class NodeContext {
}
