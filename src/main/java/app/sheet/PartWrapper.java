package app.sheet;

// A part of a package (type only).
public class PartWrapper {
}
