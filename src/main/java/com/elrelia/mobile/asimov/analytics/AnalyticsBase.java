/*
 * Empty abstract base type that declares no members or behaviour of its own.
 */
package com.elrelia.mobile.asimov.analytics;

public abstract class AnalyticsBase {
}
