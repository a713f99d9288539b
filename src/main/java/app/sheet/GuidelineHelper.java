/*
 * Declares a LayoutHelper subtype for guidelines that adds no members.
 */
package app.sheet;

public final class GuidelineHelper extends LayoutHelper {
}
