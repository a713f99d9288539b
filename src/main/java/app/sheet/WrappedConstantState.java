/*
 * Drawable.ConstantState with two modes chosen by which constructor ran. Type 0 forwards to a
 * platform ConstantState and wraps each new drawable in a DelegatingDrawable. Type 1 returns one
 * SharedDrawable and falls back to the superclass defaults.
 */
package app.sheet;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    // 0 wraps a platform constant state, 1 hands out a shared drawable
    public int type;
    public final Object delegate;

    public WrappedConstantState(Drawable.ConstantState state) {
        this.type = 0;
        this.delegate = state;
    }

    public WrappedConstantState(SharedDrawable drawable) {
        this.type = 1;
        this.delegate = drawable;
    }

    /**
     * The int argument is ignored; this is the same as the one-argument SharedDrawable
     * constructor.
     */
    public WrappedConstantState(SharedDrawable drawable, int i) {
        this(drawable);
    }

    @Override
    public final boolean canApplyTheme() {
        int type = this.type;
        Object cs = this.delegate;
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) cs).canApplyTheme();
            default:
                // Type 1 uses the superclass answer for theme support.
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int type = this.type;
        Object cs = this.delegate;
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) cs).getChangingConfigurations();
            default:
                // A shared drawable reports no changing configurations.
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        int type = this.type;
        Object cs = this.delegate;
        switch (type) {
            case 0:
                // Every call makes a fresh inner drawable and wrapper, and registers the wrapper's
                // callback on the inner drawable so its invalidations reach the wrapper.
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) cs).newDrawable();
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                // Type 1 hands back the same SharedDrawable instance on every call.
                return (SharedDrawable) cs;
        }
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        int type = this.type;
        Object cs = this.delegate;
        switch (type) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) cs).newDrawable(resources);
                // The Resources argument is passed to the platform state.
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                // ConstantState's default for this overload calls newDrawable(), so type 1 still
                // gets the same shared instance.
                return super.newDrawable(resources);
        }
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        int type = this.type;
        Object cs = this.delegate;
        switch (type) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) cs).newDrawable(resources, theme);
                // The Resources and Theme arguments are passed to the platform state.
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                // The superclass default calls newDrawable(resources), which leads back to the
                // shared instance for type 1.
                return super.newDrawable(resources, theme);
        }
    }
}
