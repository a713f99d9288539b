// Stand-in for Material ViewUtils' RelativePadding under the app's name: a view's initial padding (type only).
package app.sheet;

public class PaddingSnapshot {
}
