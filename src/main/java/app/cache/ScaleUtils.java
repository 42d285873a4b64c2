/*
 * Computes one uniform scale factor that takes a source size to a destination size under a Scale
 * mode.
 */
package app.cache;

import kotlin.NoWhenBranchMatchedException;
import app.size.Scale;

public final class ScaleUtils {
   public static final ScaleUtils INSTANCE = new ScaleUtils();

   /**
    * FILL takes the larger axis ratio so the destination is covered; FIT takes the smaller so the
    * source fits inside. E.g. 200x100 into 100x100 gives ratios 0.5 and 1.0, so FILL returns 1.0
    * and FIT returns 0.5. A zero source side makes the double division infinite or NaN rather than
    * throwing.
    */
   public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale type) {
      double scaleW = (double) dstWidth / srcWidth;
      double scaleH = (double) dstHeight / srcHeight;
      switch (type) {
         case FILL:
            return Math.max(scaleW, scaleH);
         case FIT:
            return Math.min(scaleW, scaleH);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
