/*
 * Supplies one SensorAllValues reading together with the DataSource it comes from.
 */
package sensors.provider;

import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;

import app.drive.sensors.DataSource;

public interface SensorProvider {

  SensorAllValues getValue();

  DataSource getSource();
}
