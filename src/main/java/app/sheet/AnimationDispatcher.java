package app.sheet;

// Hands frames to its target scheduler.
public final class AnimationDispatcher {
    public final Object target;

    public AnimationDispatcher(Object target) {
        this.target = target;
    }
}
