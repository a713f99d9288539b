package app.sheet;

// A change event (type only).
public class ChangeEvent {
}
