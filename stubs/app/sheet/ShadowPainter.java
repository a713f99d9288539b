package app.sheet;

// Stand-in for Material's ShadowRenderer under the app's name: paints shadows (type only).
public class ShadowPainter {
}
