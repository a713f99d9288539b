package app.sheet;

// Shared context element type (shrunk name, kept as the code names it).
public class zn0 {
}
