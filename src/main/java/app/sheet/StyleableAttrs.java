package app.sheet;

/**
 * The order within each array fixes each attribute's index, so keep existing entries in place.
 */
public abstract class StyleableAttrs {
    public static final int[] shortAttrs = {2130969203, 2130969623};
    public static final int[] longAttrs = {16842931, 2130969215, 2130969216, 2130969217, 2130969266, 2130969276, 2130969277};
}
