package app.sheet;

/**
 * The order within each array fixes each attribute's index, so keep existing entries in place.
 */
public abstract class StyleableAttrs {
    public static final int[] shortAttrs = {2130969203, 2130969623};
    public static final int[] longAttrs = {16842931, 2130969215, 2130969216, 2130969217, 2130969266, 2130969276, 2130969277};
    // A shape appearance style: corner family (all, bottom left, bottom right, top left, top right), then corner size
    // in the same order. No such attributes are defined in this build, so every entry is 0 and the defaults apply.
    public static final int[] SHAPE_APPEARANCE = new int[10];
    // A view's shape appearance style and its overlay (not defined in this build either).
    public static final int[] SHAPE_OVERLAY = new int[2];
}
