/*
 * Contract for a time base with a duration and a parent timeline. It converts values, scales them
 * against another timeline, and creates samplers that can be clipped.
 */
package app.sheet;

public abstract interface Timeline {
   public abstract long convert(final long value);

   public abstract long getDuration();

   public abstract Timeline parent();

   public abstract long scale(final Timeline other, final long value);

   public abstract Sampler createSampler(final SamplerSource source, final boolean clip);
}
