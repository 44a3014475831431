/*
 * An empty class, so Gson maps any JSON object onto it without reading its keys.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

public class SafetyLevel {

}
