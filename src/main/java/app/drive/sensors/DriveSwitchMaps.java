/*
 * Builds two lookup tables, filled once when the class loads, that map SensorsProviderType and
 * WorkModeState constants by ordinal to small case numbers starting at 1, so a switch can branch
 * on those numbers. Any ordinal not assigned stays 0. Each assignment catches NoSuchFieldError, so
 * a constant missing from the enum loaded at runtime is skipped instead of failing class
 * initialization.
 */
package app.drive.sensors;

import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;

// Ordinal lookup tables for switches over SensorsProviderType and WorkModeState
public abstract class DriveSwitchMaps
{
   public static final int[] SENSORS_PROVIDER_TYPE;
   public static final int[] WORK_MODE_STATE;

   static
   {
      // Sizing by values().length keeps every ordinal of the loaded enum in range.
      int[] providerMap = new int[SensorsProviderType.values().length];
      try
      {
         providerMap[SensorsProviderType.Internal.ordinal()] = 1;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         providerMap[SensorsProviderType.ExternalWithInternalScheduler.ordinal()] = 2;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         providerMap[SensorsProviderType.ExternalWithOutInternalScheduler.ordinal()] = 3;
      }
      catch (NoSuchFieldError e) {}
      SENSORS_PROVIDER_TYPE = providerMap;
      // Only two WorkModeState constants get numbers here, so the others, such as PROCESS_NONE,
      // read 0.
      int[] workModeMap = new int[WorkModeState.values().length];
      try
      {
         workModeMap[WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY.ordinal()] = 1;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         workModeMap[WorkModeState.PROCESS_ALL_MODULES.ordinal()] = 2;
      }
      catch (NoSuchFieldError e) {}
      WORK_MODE_STATE = workModeMap;
   }
}
