// Stand-in for Compose UI's FocusState under the app's name: the focus status of a node (type only).
package app.sheet;

public class FocusStatus {
}
