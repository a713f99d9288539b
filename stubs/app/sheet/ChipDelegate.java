// Stand-in for Material Chip's checked-state listener under the app's name: the group side a chip reports its checked state to (type only).
package app.sheet;

public interface ChipDelegate {
}
