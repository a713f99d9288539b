// Stand-in for dynamicanimation's AnimationFrameCallback under the app's name: told of each animation frame (type only).
package app.sheet;

public interface FrameUpdateCallback {
}
