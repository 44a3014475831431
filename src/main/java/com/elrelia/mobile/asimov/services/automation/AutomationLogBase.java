/*
 * Empty abstract base type that declares no fields or methods to inherit.
 */
package com.elrelia.mobile.asimov.services.automation;

public abstract class AutomationLogBase {

}
