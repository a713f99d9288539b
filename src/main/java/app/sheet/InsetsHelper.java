package app.sheet;

// Helper handed to a system bars controller (type only).
public class InsetsHelper {
}
