/*
 * Declares a source that a caller drives with next, reading SensorAllValues through getValue.
 */
package com.elrelia.mobile.asimov.be.sensors;

public interface SensorProvider {
    boolean next();
    SensorAllValues getValue();
}
