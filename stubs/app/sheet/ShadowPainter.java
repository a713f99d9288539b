// Stand-in for Material's ShadowRenderer under the app's name: paints shadows (type only).
package app.sheet;

public class ShadowPainter {
}
