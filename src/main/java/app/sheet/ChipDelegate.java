package app.sheet;

// The group side a chip reports its checked state to (type only).
public interface ChipDelegate {
}
