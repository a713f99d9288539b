package app.sheet;

// Receiver of semantics properties (type only).
public interface SemanticsReceiver {
}
