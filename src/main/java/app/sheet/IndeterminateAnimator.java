/*
 * Drives an indeterminate indicator with an ObjectAnimator that runs the animationFraction
 * property from 0 to 1 over 333 ms and repeats indefinitely. startAnimator creates that animator
 * once and restarts it. startAnimator and resetState both reset every active segment to the first
 * spec color and half the spec thickness. The callback registration and cancel-after-cycle hooks
 * do nothing here.
 */
package app.sheet;

import android.animation.ObjectAnimator;

import java.util.Iterator;
import java.util.List;

public final class IndeterminateAnimator extends IndicatorAnimatorBase {
   public static final IndexedProperty ANIMATION_FRACTION;
   public ObjectAnimator animator;
   public boolean hasStarted;
   public float progress;
   public int step;
   public final LinearSpec spec;
   public final SegmentInterpolator segments;

   public IndeterminateAnimator(final LinearSpec spec) {
      super(3);
      this.step = 1;
      this.spec = spec;
      this.segments = new SegmentInterpolator();
   }

   public final void cancelAnimator() {
      ObjectAnimator animator = this.animator;
      if (animator != null) {
         animator.cancel();
      }

   }

   public final void resetState() {
      this.resetSegments();
   }

   public final void registerCallback(final AnimationCallback callback) {
   }

   public final void requestCancelAfterCycle() {
   }

   public final void startAnimator() {
      if (this.animator == null) {
         // Created on the first start and reused afterward. ANIMATION_FRACTION names the property
         // the animator writes on this object.
         ObjectAnimator created = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
         this.animator = created;
         created.setDuration(333L);
         // A null interpolator gives linear timing, so the fraction grows evenly with elapsed
         // time.
         this.animator.setInterpolator(null);
         // -1 is ValueAnimator.INFINITE, so the animator repeats until it is cancelled.
         this.animator.setRepeatCount(-1);
         this.animator.addListener(new DispatchingAnimatorListener(8, this));
      }

      this.resetSegments();
      this.animator.start();
   }

   public final void unregisterCallback() {
   }

   public final void resetSegments() {
      // Sets step back to 1 and marks the animation as started before the segments are reset.
      this.hasStarted = true;
      this.step = 1;

      ActiveSegment segment;
      // The size assignment sits in the for update clause, so it runs after each segment's color
      // is set. For example, a thickness of 10 gives each segment a size of 5.
      for(Iterator iterator = ((List) this.activeIndicators).iterator(); iterator.hasNext(); segment.size = this.spec.thickness / 2) {
         ActiveSegment next = (ActiveSegment) iterator.next();
         segment = next;
         segment.color = this.spec.colors[0];
      }

   }

   static {
      ANIMATION_FRACTION = new IndexedProperty(Float.class, "animationFraction", 15);
   }
}
