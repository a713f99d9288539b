// Stand-in for Compose UI's SemanticsPropertyReceiver under the app's name: receiver of semantics properties (type only).
package app.sheet;

public interface SemanticsReceiver {
}
