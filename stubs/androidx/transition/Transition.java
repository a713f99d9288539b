// Stand-in for androidx.transition.Transition: keeps its targets, listeners and epicenter callback.
package androidx.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Transition implements Cloneable {
    private ArrayList<Integer> targetIds = new ArrayList<>();
    private ArrayList<View> targets = new ArrayList<>();
    private ArrayList<TransitionListener> listeners = new ArrayList<>();
    private EpicenterCallback epicenterCallback;

    public void addTarget(View target) {
        targets.add(target);
    }

    public void removeTarget(View target) {
        targets.remove(target);
    }

    public List<Integer> getTargetIds() {
        return targetIds;
    }

    public List<View> getTargets() {
        return targets;
    }

    /**
     * Listeners here get no callbacks, unlike androidx.transition, which reports start, end,
     * cancel, pause and resume.
     */
    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void setEpicenterCallback(EpicenterCallback callback) {
        epicenterCallback = callback;
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.targetIds = new ArrayList<>(targetIds);
            copy.targets = new ArrayList<>(targets);
            copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public interface TransitionListener {
    }

    public abstract static class EpicenterCallback {
    }
}
