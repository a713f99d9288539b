// Stand-in for dynamicanimation's AnimationHandler dispatcher under the app's name: hands frames to its target scheduler.
package app.sheet;

public final class AnimationDispatcher {
    public final Object target;

    public AnimationDispatcher(Object target) {
        this.target = target;
    }
}
