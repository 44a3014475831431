/*
 * Maps all four listed WorkModeState constants by ordinal to case numbers 1 to 4, skipping any
 * missing at runtime. These numbers differ from DriveSwitchMaps.WORK_MODE_STATE, where
 * PROCESS_ALL_MODULES is 2 rather than 4, so the two tables cannot be swapped.
 */
package app.drive.state;

import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;

// Ordinal lookup table for switches over WorkModeState
public abstract class WorkModeSwitchMap
{
   public static final int[] WORK_MODE_STATE;

   static
   {
      int[] map = new int[WorkModeState.values().length];
      try
      {
         map[WorkModeState.PROCESS_NONE.ordinal()] = 1;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY.ordinal()] = 2;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[WorkModeState.PROCESS_TRIP_MANAGEMENT_ONLY.ordinal()] = 3;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[WorkModeState.PROCESS_ALL_MODULES.ordinal()] = 4;
      }
      catch (NoSuchFieldError e) {}
      WORK_MODE_STATE = map;
   }
}
