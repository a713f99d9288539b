// Stand-in for Material's indicator AnimationCallback under the app's name: callback of an indicator animation (type only).
package app.sheet;

public class AnimationCallback {
}
