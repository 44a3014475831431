/*
 * Draws a line chart of integer values, with a circle at each point coloured by its
 * SafetyColorResBucket. setPoints stores the list and its value range. onMeasure widens the view
 * so the points sit at least three point sizes apart, and onSizeChanged stores the size. Both
 * setPoints and onSizeChanged call recalculateParams, which derives the horizontal step and the
 * pixels per value unit. onDraw makes two passes: grey connecting segments first, then filled,
 * white-outlined circles, with a larger translucent halo behind the last point.
 */
package com.elrelia.mobile.asimov.OSScreens.CustomViews.LineChart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;

import java.util.List;

/**
 * Line chart whose points are coloured by their safety bucket.
 */

public class LineChartView extends View
{
   // Offsets of the chart inside the canvas, taken from the view's padding.
   private float offsetX;
   /**
    * Bottom padding is added to each point's height, so the smallest value sits just above the
    * padded bottom edge.
    */
   private float offsetY;
   /**
    * Horizontal step between neighbouring points, recomputed whenever the width or the point count
    * changes.
    */
   private float pointDistance;

   /**
    * Integer.MAX_VALUE and Integer.MIN_VALUE act as sentinels meaning that no range has been
    * computed yet.
    */
   private int pointMin;
   private int pointMax;

   private int width;
   private int height;

   // Pixels per value unit on the y axis
   private float heightPointCoefficient;

   /**
    * These sizes are in pixels, converted once in onCreate from 4, 15 and 2 dp.
    */
   private int lineWidth;
   private int pointSize;
   private int pointLineWidth;
   private List<LineChartViewPoint> points;

   private Paint greyLine;
   private Paint greenCircle;
   private Paint redCircle;
   private Paint yellowCircle;
   private Paint circleStroke;
   private Paint yellowCircleAlpha;
   private Paint redCircleAlpha;
   private Paint greenCircleAlpha;


   public LineChartView(Context context)
   {
      super(context);
      onCreate();
   }

   public LineChartView(Context context, @Nullable AttributeSet attrs)
   {
      super(context, attrs);
      onCreate();
   }

   public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
   {
      super(context, attrs, defStyleAttr);
      onCreate();
   }

   /**
    * Uses the system display density and truncates, so 15 dp at density 2.625 gives 39.375, stored
    * as 39.
    */
   private static int dpToPx(int dp) {
      return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
   }

   /**
    * Buckets other than the three colours fall back to the white stroke, leaving only an outline.
    * A null bucket makes the enum switch throw NullPointerException.
    */
   private Paint getCirclePaint(SafetyColorResBucket safetyColorResBucket)
   {
      switch (safetyColorResBucket)
      {
         case GREEN:
            return greenCircle;
         case RED:
            return redCircle;
         case YELLOW:
            return yellowCircle;
         default:
            return circleStroke;
      }
   }

   private void onCreate()
   {
      // Padding is read once at construction, so later padding changes do not move the chart.
      offsetX = getPaddingLeft();
      offsetY = getPaddingBottom();

      pointMin = Integer.MAX_VALUE;
      pointMax = Integer.MIN_VALUE;

      pointSize = dpToPx(15);
      lineWidth = dpToPx(4);
      pointLineWidth = dpToPx(2);

      greyLine = new Paint(Paint.ANTI_ALIAS_FLAG);
      greyLine.setStyle(Paint.Style.FILL_AND_STROKE);
      greyLine.setColor(0xFF6F8CA2);
      greyLine.setStrokeWidth(lineWidth);
      greyLine.setStrokeJoin(Paint.Join.BEVEL);

      greenCircle = new Paint(0);
      greenCircle.setStyle(Paint.Style.FILL);
      greenCircle.setColor(ResourcesCompat.getColor(getResources(),R.color.timerViewGreenColor,null));

      redCircle = new Paint(0);
      redCircle.setStyle(Paint.Style.FILL);
      redCircle.setColor(ResourcesCompat.getColor(getResources(),R.color.timerViewRedColor,null));

      yellowCircle = new Paint(0);
      yellowCircle.setStyle(Paint.Style.FILL);
      yellowCircle.setColor(ResourcesCompat.getColor(getResources(), R.color.timerViewYellowColor, null));

      circleStroke = new Paint(0);
      circleStroke.setStyle(Paint.Style.STROKE);
      circleStroke.setColor(0xFFFFFFFF);
      circleStroke.setStrokeWidth(pointLineWidth);

      // The copy keeps the colour and fill style; alpha 90 of 255 makes it about 35 percent opaque
      // for the halo.
      greenCircleAlpha = new Paint(greenCircle);
      greenCircleAlpha.setAlpha(90);

      redCircleAlpha = new Paint(redCircle);
      redCircleAlpha.setAlpha(90);

      yellowCircleAlpha = new Paint(yellowCircle);
      yellowCircleAlpha.setAlpha(90);
   }

   private void recalculateParams()
   {
      if (points != null && points.size() > 0)
      {
         // Leaves a margin of two point sizes before dividing by the count. For width 1305,
         // offsetX 0, pointSize 45 and 10 points, the step is (1305 - 90) / 10 = 121.5.
         pointDistance = (width - offsetX - pointSize * 2) / ((float) points.size());
      }
      // Skipped until setPoints has found a range. Because equal values are widened, the divisor
      // is never zero. Values 60..90 in a 300px view with no padding give 10px per unit.
      if (pointMax != Integer.MIN_VALUE)
      {
         heightPointCoefficient = ((float)(height - (getPaddingTop() + getPaddingBottom())) / (pointMax - pointMin));
      }
   }

   public List<LineChartViewPoint> getPoints()
   {
      return points;
   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);

      // A null or empty list draws nothing.
      if (points == null || points.size() <= 0)
      {
         return;
      }

      float pointX =  pointSize * 2;
      float pointY = pointSize * 2;

      // The first segment starts at the first point's height, without offsetX, so it is a
      // horizontal lead-in of offsetX pixels, or zero length when there is no left padding.
      float prevPointX = pointX;
      float prevPointY = height - ((points.get(0).getValue() - pointMin) * heightPointCoefficient + offsetY);
      // Draw grey lines
      for (int i=0; i < points.size(); i++) {
         pointX = pointSize * 2 + offsetX + i * pointDistance;
         // Canvas y grows downward, so the height above the bottom is subtracted from height. With
         // height 300, min 60, 10px per unit and value 75, y is 150.
         pointY = height - ((points.get(i).getValue() - pointMin) * heightPointCoefficient + offsetY);

         // Connect to previous point with grey line
         canvas.drawLine(prevPointX, prevPointY, pointX, pointY, greyLine);

         prevPointX = pointX;
         prevPointY = pointY;
      }
      // Draw chart points
      for (int i=0; i < points.size(); i++) {
         pointX = pointSize * 2 + offsetX + i * pointDistance;
         pointY = height - ((points.get(i).getValue() - pointMin) * heightPointCoefficient + offsetY);

         // Draw current point
         RectF pointRect = new RectF(pointX - pointSize / 2.0f, pointY - pointSize / 2.0f, pointX + pointSize / 2.0f, pointY + pointSize / 2.0f);

         // Draw circle that is transparent
         if (i == points.size() - 1)
         {
            Paint paint = circleStroke;

            switch (points.get(i).getState())
            {
               case GREEN:
                  paint = greenCircleAlpha;
                  break;
               case RED:
                  paint = redCircleAlpha;
                  break;
               case YELLOW:
                  paint = yellowCircleAlpha;
                  break;
               default:
                  break;
            }
            // The halo's radius equals pointSize, twice the dot's radius. It is drawn before the
            // dot so the dot stays on top.
            RectF circle = new RectF(pointX - pointSize, pointY - pointSize, pointX + pointSize, pointY + pointSize);
            canvas.drawOval(circle, paint);
         }

         // Fill first, then the white outline over the fill's edge.
         canvas.drawOval(pointRect, getCirclePaint(points.get(i).getState()));
         canvas.drawOval(pointRect, circleStroke);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      // pointDistance stays 0 until a size is known, so the first measure with points takes this
      // branch. It forces an exact width of (3n - 1) * pointSize, e.g. 10 points at 45px give
      // 1305px. Without points the view is measured as its parent asks.
      if (points != null && points.size() > 0 && pointDistance < pointSize * 3)
      {
         int newWidth = MeasureSpec.makeMeasureSpec((3 * points.size() - 1) * pointSize, MeasureSpec.EXACTLY);

         super.onMeasure(newWidth, heightMeasureSpec);
      } else {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }

   @Override
   protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight)
   {
      super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

      // Kept for recalculateParams and onDraw, which use these values instead of getWidth and
      // getHeight.
      width = newWidth;
      height = newHeight;

      recalculateParams();
   }

   /**
    * Set points to draw.
    * @param points list of points
    */
   public void setPoints(List<LineChartViewPoint> points)
   {
      // The list is kept by reference and getPoints returns that same list. Changing its values
      // later does not update the range until setPoints is called again. A null list throws
      // NullPointerException in the loop below.
      this.points = points;

      pointMin = Integer.MAX_VALUE;
      pointMax = Integer.MIN_VALUE;

      // Find min and max points for linear proportion
      for (LineChartViewPoint point: points) {
         pointMin = Math.min(point.getValue(), pointMin);
         pointMax = Math.max(point.getValue(), pointMax);
      }

      // If all values are equal, for example 80, the range becomes 79..81, so the divisor is 2 and
      // the line sits at mid-height. An empty list leaves both sentinels in place.
      if (pointMin == pointMax)
      {
         pointMin--;
         pointMax++;
      }

      // Before the first layout the width is 0, so the step comes out negative, which sends
      // onMeasure into its fixed-width branch.
      recalculateParams();
   }
}
