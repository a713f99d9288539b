/*
 * Sends each frame of one ValueAnimator to one of several targets, chosen by switchId. Each branch
 * casts the untyped target to the type it expects and writes the frame's value into it, so a
 * switchId paired with the wrong target throws ClassCastException on the first frame. Every branch
 * except 4 reads animatedValue as Float, so the animator must produce Float values. Branch 4 reads
 * animatedFraction instead.
 */
package app.sheet

import android.animation.ValueAnimator

class AnimationUpdater(
    private val switchId: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (switchId) {
            0 -> {
                val bar = target as androidx.media3.ui.DefaultTimeBar
                val value = animator.animatedValue as Float
                bar.scrubberScale = value
                // Requests a redraw limited to seekBounds so the new scrubberScale is drawn.
                bar.invalidate(bar.seekBounds)
            }
            1 -> {
                val textView = target as android.widget.TextView
                val floatValue = animator.animatedValue as Float
                textView.y = floatValue
            }
            2 -> {
                val scrim = target as app.sheet.ScrimController
                val value = (animator.animatedValue as Float)
                // Maps the value to a 0..255 alpha; for example, 0.5 gives 127.5, which toInt
                // truncates to 127. The raw value is also kept in fadeFraction.
                scrim.overlay.setAlpha((255.0f * value).toInt())
                scrim.fadeFraction = value
            }
            3 -> {
                val container = target as com.google.android.material.internal.ClippableRoundedCornerLayout
                val cornerRadius = animator.animatedValue as Float

                // Passes the container's current bounds unchanged, so only the corner radius
                // changes from frame to frame.
                container.updateClipBoundsAndCornerRadius(
                    container.left,
                    container.top,
                    container.right,
                    container.bottom,
                    cornerRadius
                )
            }
            4 -> {
                // 4 updates scrim color only
                val drawer = target as androidx.drawerlayout.widget.DrawerLayout
                // Uses animatedFraction rather than animatedValue, so this branch does not depend
                // on the animator's value type.
                val scrimValue = app.sheet.ColorBlender.lerpInt(app.sheet.ScrimColors.baseValue, animator.animatedFraction, 0)
                drawer.setScrimColor(app.sheet.ColorUtil.withAlpha(-1728053248, scrimValue))
            }
            5 -> {
                val binder = target as ProgressBinder
                val progress = animator.animatedValue as Float
                binder.setProgress(progress)
            }
            6 -> {
                val setter = target as ValueSetter
                val floatValue = animator.animatedValue as Float
                setter.setValue(floatValue)
            }
            else -> {
                // Any switchId other than 0 to 6 falls through to this branch and sets the alpha
                // of the target's view.
                val fadeable = target as app.sheet.FadeTarget
                val value = animator.animatedValue as Float
                fadeable.targetView.alpha = value
            }
        }
    }
}
