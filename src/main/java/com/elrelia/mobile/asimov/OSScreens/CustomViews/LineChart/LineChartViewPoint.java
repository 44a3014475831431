package com.elrelia.mobile.asimov.OSScreens.CustomViews.LineChart;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;

/**
 * Both fields are set once in the constructor. state picks the fill colour and value sets the
 * vertical position.
 */
public class LineChartViewPoint
{
   private SafetyColorResBucket state;
   private int value;

   /**
    * Represents one point at line chart
    * @param state state that corresponds with color
    * @param value point value
    */
   public LineChartViewPoint(SafetyColorResBucket state, int value)
   {
      this.state = state;
      this.value = value;
   }

   public SafetyColorResBucket getState()
   {
      return state;
   }

   public int getValue()
   {
      return value;
   }
}
