package app.sheet;

// State kept by a handler (type only).
public class StateTable {
}
