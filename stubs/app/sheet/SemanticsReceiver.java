package app.sheet;

// Stand-in for Compose UI's SemanticsPropertyReceiver under the app's name: receiver of semantics properties (type only).
public interface SemanticsReceiver {
}
