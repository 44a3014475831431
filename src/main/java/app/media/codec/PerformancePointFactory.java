/*
 * Wraps the MediaCodecInfo PerformancePoint constructor, taking width, height and frame rate.
 */
package app.media.codec;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {

   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int w, int h, int frameRate)
   {
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(w, h, frameRate);
   }
}
