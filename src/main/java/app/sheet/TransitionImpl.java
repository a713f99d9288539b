/*
 * Adapter that performs the base transition operations on AndroidX Transition objects, which
 * arrive as plain Object values and are cast back. It merges transitions into sets, assigns and
 * swaps target views recursively through nested sets, and installs epicenter, shared-element and
 * seekable callbacks. Adding targets skips leaf transitions that already name target ids or views.
 */
package app.sheet;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

public class TransitionImpl extends TransitionBase {
    @Override
    public void addTarget(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    /**
     * Recurses into sets. A leaf receives every view in the list only when it has no target ids
     * and no target views, so transitions with explicit targets are left alone. A null transition
     * is ignored.
     */
    @Override
    public void addTargets(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                addTargets(transitionSet.getTransitionAt(i), arrayList);
            }
        } else if (TransitionBase.isNullOrEmpty(transition.getTargetIds()) && TransitionBase.isNullOrEmpty(null) && TransitionBase.isNullOrEmpty(null) && TransitionBase.isNullOrEmpty(transition.getTargets())) {
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                transition.addTarget((View) arrayList.get(i2));
            }
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        if (transition != null && transition2 != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(transition);
            transitionSet.addTransition(transition2);
            transitionSet.setOrdering(1);
            transition = transitionSet;
        } else if (transition == null) {
            if (transition2 != null) {
                transition = transition2;
            } else {
                transition = null;
            }
        }
        if (transition3 != null) {
            TransitionSet transitionSet2 = new TransitionSet();
            if (transition != null) {
                transitionSet2.addTransition(transition);
            }
            transitionSet2.addTransition(transition3);
            return transitionSet2;
        }
        return transition;
    }

    @Override
    public Object mergeTransitionsInSequence(Object obj, Object obj2) {
        // A null first transition is skipped; the second is always added.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    @Override
    public void setEpicenterCallback(Object obj, View view, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        transition.addListener(new EpicenterCallbackImpl(view, arrayList));
    }

    @Override
    public void setSharedElementReturnTransition(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((Transition) obj).addListener(new SharedElementCallbackImpl(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override
    public void setEpicenter(View view, Object obj) {
        // A null view leaves the epicenter unchanged. Otherwise, the view's screen bounds at this
        // moment become a fixed epicenter rectangle.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            TransitionBase.getBoundsOnScreen(rect, view);
            transition.setEpicenterCallback(new EpicenterRectCallback(rect));
        }
    }

    @Override
    public void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterRectCallback(rect));
    }

    @Override
    public void setSeekableCallbacks(Object obj, PreDrawRegistrar preDrawRegistrar, TransitionCallback transitionCallback) {
        Transition transition = (Transition) obj;
        // The registrar gets a pre-draw runnable for this transition and callback. The transition
        // also gets a listener that wraps the same callback.
        preDrawRegistrar.register(new PreDrawRunnable(transition, transitionCallback));
        transition.addListener(new SeekableCallbackImpl(transitionCallback));
    }

    @Override
    public void setTargets(Object obj, View view, ArrayList arrayList) {
        // The set's own targets are cleared and refilled with the views collected from each given
        // view, plus the extra view. That view is also appended to the caller's list, which then
        // goes to the leaf transitions through addTargets.
        TransitionSet transitionSet = (TransitionSet) obj;
        ArrayList arrayList2 = (ArrayList) transitionSet.getTargets();
        arrayList2.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TransitionBase.collectTransitioningViews((View) arrayList.get(i), arrayList2);
        }
        arrayList2.add(view);
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override
    public void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        // A null set is ignored. The set's own targets become exactly the new list, and nested
        // leaves that target exactly the old views are then switched to the new ones.
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            List targets = transitionSet.getTargets();
            targets.clear();
            targets.addAll(arrayList2);
            removeUnmatchedTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public Object wrapTransitionInSet(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    /**
     * Recurses through nested sets. A leaf without target ids whose targets match the old list in
     * size and content gets every new view added, then each old view removed. For example, targets
     * [a, b] with old [b, a] and new [c] end as [c], while targets [a] with old [a, b] stay
     * untouched. A null new list adds nothing, so the old views are simply removed.
     */
    public final void removeUnmatchedTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                removeUnmatchedTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (TransitionBase.isNullOrEmpty(transition.getTargetIds()) && TransitionBase.isNullOrEmpty(null) && TransitionBase.isNullOrEmpty(null)) {
            List targets = transition.getTargets();
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int size2 = arrayList2 == null ? 0 : arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    transition.addTarget((View) arrayList2.get(i2));
                }
                for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                    transition.removeTarget((View) arrayList.get(size3));
                }
            }
        }
    }
}
