/*
 * Holder built in one of three shapes: two fresh 16-float matrices plus a DelayedElementQueue, a
 * tracker alone, or a caller-supplied pair, with unused slots left null. The fields are typed
 * Object, so users must cast to the shape they built. computeRotation is separate static math that
 * writes a column-major Y-axis rotation into a caller's array.
 */
package app.sheet;

import android.opengl.Matrix;

public final class MatrixHolder {
   public final Object modelMatrix;
   public final Object projectionMatrix;
   public final Object tracker;
   public boolean isDirty;

   public MatrixHolder() {
      this.modelMatrix = new float[16];
      this.projectionMatrix = new float[16];
      this.tracker = new DelayedElementQueue();
   }

   public MatrixHolder(ElementTracker tracker) {
      this.isDirty = false;
      this.modelMatrix = null;
      this.projectionMatrix = null;
      this.tracker = tracker;
   }

   public MatrixHolder(Object modelMatrix, LinkedHandle projectionMatrix) {
      this.isDirty = false;
      this.modelMatrix = modelMatrix;
      this.projectionMatrix = projectionMatrix;
      this.tracker = null;
   }

   // Fills out with a rotation about the Y axis taken from the horizontal part of the source matrix's Z axis.
   public static void computeRotation(float[] out, float[] source) {
      Matrix.setIdentityM(out, 0);
      float z = source[10];
      float x = source[8];
      // Example: source[8] = 3 and source[10] = 4 give length 5, so out[0] and out[10] are 0.8,
      // out[2] is 0.6 and out[8] is -0.6. If both are zero, the divisions yield NaN.
      float length = (float)Math.sqrt(x * x + z * z);
      float cos = source[10];
      out[0] = cos / length;
      float sin = source[8];
      out[2] = sin / length;
      out[8] = -sin / length;
      out[10] = cos / length;
   }
}
