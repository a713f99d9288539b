// Stand-in for a Compose UI node marker under the app's name: marks a node that can be told apart (type only).
package app.sheet;

public interface Identifiable {
}
