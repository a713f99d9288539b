/*
 * Describes a shape's four corners and four edges. Each corner has a corner style and a size, and
 * each edge has an edge style. The static factories read style attributes through a themed context
 * into a ShapeModelBuilder, falling back from a per-corner value to a shared value to a
 * caller-supplied default. isRoundRect reports whether the model reduces to an equal-radius
 * rounded rectangle. toBuilder and withCornerSizes copy the model into a builder to derive new
 * models.
 */
package app.sheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeModel {
   public static final FractionCornerSize HALF_SIZE = new FractionCornerSize(0.5F);
   /**
    * The style, edge and size fields are public and mutable, and nothing keeps them consistent
    * with each other.
    */
   public CornerStyle bottomLeftCorner;
   public CornerStyle bottomRightCorner;
   public EdgeStyle bottomLeftEdge;
   public EdgeStyle bottomRightEdge;
   public CornerDimension bottomLeftCornerSize;
   public CornerDimension bottomRightCornerSize;
   public CornerStyle topLeftCorner;
   public CornerStyle topRightCorner;
   public EdgeStyle topLeftEdge;
   public EdgeStyle topRightEdge;
   public CornerDimension topLeftCornerSize;
   public CornerDimension topRightCornerSize;

   /**
    * Defaults are rounded treatments with size 0 on every corner and ShapeDefaults edges. A fresh
    * model therefore has zero-sized corners.
    */
   public ShapeModel() {
      this.topLeftCorner = new RoundedCornerTreatment();
      this.topRightCorner = new RoundedCornerTreatment();
      this.bottomRightCorner = new RoundedCornerTreatment();
      this.bottomLeftCorner = new RoundedCornerTreatment();
      this.topLeftCornerSize = new FixedCornerSize(0.0F);
      this.topRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomLeftCornerSize = new FixedCornerSize(0.0F);
      this.topLeftEdge = ShapeDefaults.defaultEdge();
      this.topRightEdge = ShapeDefaults.defaultEdge();
      this.bottomRightEdge = ShapeDefaults.defaultEdge();
      this.bottomLeftEdge = ShapeDefaults.defaultEdge();
   }

   /**
    * styleId is used as the base theme overlay, and a zero fixed size is the last fallback for
    * every corner.
    */
   public static ShapeModelBuilder fromStyle(final Context context, int styleId, final int overlayId) {
      return fromStyleWithFallback(context, styleId, overlayId, new FixedCornerSize(0));
   }

   /**
    * Wraps context in themeOverlayId and, when overlayId is nonzero, stacks overlayId on top.
    * Attributes in the second overlay then take precedence.
    */
   public static ShapeModelBuilder fromStyleWithFallback(final Context context, final int themeOverlayId, final int overlayId, final CornerDimension defaultSize) {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);
      if (overlayId != 0) {
         themedContext = new ContextThemeWrapper(themedContext, overlayId);
      }

      // The TypedArray must be recycled. The finally block does this even if reading an attribute
      // throws.
      TypedArray array = themedContext.obtainStyledAttributes(StyleableAttrs.SHAPE_APPEARANCE);

      ShapeModelBuilder builder;
      try {
         // Index 0 holds the shared corner family, and indexes 3, 4, 2 and 1 override it for
         // top-left, top-right, bottom-right and bottom-left. getInt returns the shared family
         // when a per-corner value is absent.
         int family = array.getInt(0, 0);
         int topLeftFamily = array.getInt(3, family);
         int topRightFamily = array.getInt(4, family);
         int bottomRightFamily = array.getInt(2, family);
         int bottomLeftFamily = array.getInt(1, family);
         // Sizes fall back in three steps: first the per-corner indexes 8, 9, 7 and 6, then the
         // shared index 5, then defaultSize. For example, if only index 5 is set to 8dp, every
         // corner gets that pixel size.
         CornerDimension cornerSize = getCornerSizeFromArray(array, 5, defaultSize);
         CornerDimension topLeftSize = getCornerSizeFromArray(array, 8, cornerSize);
         CornerDimension topRightSize = getCornerSizeFromArray(array, 9, cornerSize);
         CornerDimension bottomRightSize = getCornerSizeFromArray(array, 7, cornerSize);
         CornerDimension bottomLeftSize = getCornerSizeFromArray(array, 6, cornerSize);
         builder = new ShapeModelBuilder();
         ShapeModelBuilder.cornerStyleSize(builder.topLeftCorner = ShapeDefaults.cornerForFamily(topLeftFamily));
         builder.topLeftCornerSize = topLeftSize;
         ShapeModelBuilder.cornerStyleSize(builder.topRightCorner = ShapeDefaults.cornerForFamily(topRightFamily));
         builder.topRightCornerSize = topRightSize;
         ShapeModelBuilder.cornerStyleSize(builder.bottomRightCorner = ShapeDefaults.cornerForFamily(bottomRightFamily));
         builder.bottomRightCornerSize = bottomRightSize;
         ShapeModelBuilder.cornerStyleSize(builder.bottomLeftCorner = ShapeDefaults.cornerForFamily(bottomLeftFamily));
         builder.bottomLeftCornerSize = bottomLeftSize;
      } finally {
         array.recycle();
      }

      // Callers receive the builder, not a ShapeModel, and must call build on it themselves.
      return builder;
   }

   public static ShapeModelBuilder fromAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int themeId) {
      return fromAttributeSet(context, attrs, defStyleAttr, themeId, new FixedCornerSize(0));
   }

   /**
    * Reads only the two style references from the view's attributes (index 0 is the style, index 1
    * the overlay) and recycles the array before resolving them. A missing reference yields 0,
    * which skips the extra overlay.
    */
   public static ShapeModelBuilder fromAttributeSet(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes, final CornerDimension defaultSize) {
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SHAPE_OVERLAY, defStyleAttr, defStyleRes);
      int styleId = array.getResourceId(0, 0);
      int overlayId = array.getResourceId(1, 0);
      array.recycle();
      return fromStyleWithFallback(context, styleId, overlayId, defaultSize);
   }

   /**
    * peekValue returns null for an absent attribute, which gives defaultSize. A dimension becomes
    * a fixed pixel size; for example, 4dp at density 2.0 becomes 8. A fraction becomes a fraction
    * size. Any other type, such as a plain integer, falls back to defaultSize.
    */
   public static CornerDimension getCornerSizeFromArray(final TypedArray array, final int index, final CornerDimension defaultSize) {
      TypedValue value = array.peekValue(index);
      if (value == null) {
         return defaultSize;
      } else {
         int type = value.type;
         if (type == TypedValue.TYPE_DIMENSION) {
            return new FixedCornerSize((float) TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
         } else {
            // getFraction with both bases set to 1 returns the stored fraction unchanged, so 50%
            // yields 0.5.
            return (type == TypedValue.TYPE_FRACTION ? new FractionCornerSize(value.getFraction(1.0F, 1.0F)) : defaultSize);
         }
      }
   }

   /**
    * All three tests run before the result is combined. Edges must be exactly EdgeStyle, because
    * getClass rejects subclasses. The four resolved sizes must equal the top-left size exactly as
    * floats. Every corner must be a RoundedCornerTreatment, and instanceof also accepts subclasses
    * of it.
    */
   public final boolean isRoundRect(final RectF bounds) {
      boolean plainEdges;
      if (this.bottomLeftEdge.getClass().equals(EdgeStyle.class)
         && this.topRightEdge.getClass().equals(EdgeStyle.class)
         && this.topLeftEdge.getClass().equals(EdgeStyle.class)
         && this.bottomRightEdge.getClass().equals(EdgeStyle.class)) {
         plainEdges = true;
      } else {
         plainEdges = false;
      }

      // Sizes are resolved against bounds, so a fixed size and a fraction size count as equal when
      // they give the same value for these bounds.
      float size = this.topLeftCornerSize.resolve(bounds);
      boolean sameSizes;
      if (this.topRightCornerSize.resolve(bounds) == size
         && this.bottomLeftCornerSize.resolve(bounds) == size
         && this.bottomRightCornerSize.resolve(bounds) == size) {
         sameSizes = true;
      } else {
         sameSizes = false;
      }

      boolean roundCorners;
      if (this.topRightCorner instanceof RoundedCornerTreatment
         && this.topLeftCorner instanceof RoundedCornerTreatment
         && this.bottomRightCorner instanceof RoundedCornerTreatment
         && this.bottomLeftCorner instanceof RoundedCornerTreatment) {
         roundCorners = true;
      } else {
         roundCorners = false;
      }

      if (plainEdges && sameSizes && roundCorners) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The builder is first filled with the same defaults as the no-argument constructor. Every
    * corner, size and edge is then overwritten with this model's objects, so the builder shares
    * them rather than holding clones.
    */
   public final ShapeModelBuilder toBuilder() {
      ShapeModelBuilder builder = new ShapeModelBuilder(0);
      builder.topLeftCorner = new RoundedCornerTreatment();
      builder.topRightCorner = new RoundedCornerTreatment();
      builder.bottomRightCorner = new RoundedCornerTreatment();
      builder.bottomLeftCorner = new RoundedCornerTreatment();
      builder.topLeftCornerSize = new FixedCornerSize(0.0F);
      builder.topRightCornerSize = new FixedCornerSize(0.0F);
      builder.bottomRightCornerSize = new FixedCornerSize(0.0F);
      builder.bottomLeftCornerSize = new FixedCornerSize(0.0F);
      builder.topLeftEdge = ShapeDefaults.defaultEdge();
      builder.topRightEdge = ShapeDefaults.defaultEdge();
      builder.bottomRightEdge = ShapeDefaults.defaultEdge();
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topLeftCornerSize = this.topLeftCornerSize;
      builder.topRightCornerSize = this.topRightCornerSize;
      builder.bottomRightCornerSize = this.bottomRightCornerSize;
      builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
      builder.topLeftEdge = this.topLeftEdge;
      builder.topRightEdge = this.topRightEdge;
      builder.bottomRightEdge = this.bottomRightEdge;
      builder.bottomLeftEdge = this.bottomLeftEdge;
      return builder;
   }

   /**
    * Applies transform to each of the four sizes on a builder copy and builds a new model, leaving
    * this model's fields unchanged.
    */
   public final ShapeModel withCornerSizes(final CornerSizeTransform transform) {
      ShapeModelBuilder builder = this.toBuilder();
      builder.topLeftCornerSize = transform.apply(this.topLeftCornerSize);
      builder.topRightCornerSize = transform.apply(this.topRightCornerSize);
      builder.bottomLeftCornerSize = transform.apply(this.bottomLeftCornerSize);
      builder.bottomRightCornerSize = transform.apply(this.bottomRightCornerSize);
      return builder.build();
   }

   // leaves every field unset
   public ShapeModel(int ignored) {
   }
}
