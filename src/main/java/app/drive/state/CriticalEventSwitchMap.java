/*
 * Builds, when the class loads, a table indexed by CriticalEventType ordinal that gives each of
 * seven constants a case number from 1 (GpsDisabled) to 7 (None). A switch over the enum reads its
 * case from this table. A constant missing at runtime raises NoSuchFieldError, which is caught, so
 * its slot stays 0 and the remaining entries are still filled.
 */
package app.drive.state;

import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType;

// Ordinal lookup table for switches over CriticalEventType
public abstract class CriticalEventSwitchMap
{
   public static final int[] CRITICAL_EVENT_TYPE;

   static
   {
      // Sized to the runtime enum so any ordinal indexes safely; a constant added to the enum
      // later reads 0.
      int[] map = new int[CriticalEventType.values().length];
      try
      {
         map[CriticalEventType.GpsDisabled.ordinal()] = 1;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.GpsEnabled.ordinal()] = 2;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.NetworkGpsDisabled.ordinal()] = 3;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.NetworkGpsEnabled.ordinal()] = 4;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.GpsPermission.ordinal()] = 5;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.DriveSdkNotStarted.ordinal()] = 6;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[CriticalEventType.None.ordinal()] = 7;
      }
      catch (NoSuchFieldError e) {}
      CRITICAL_EVENT_TYPE = map;
   }
}
