/*
 * Empty abstract base type that declares no fields or methods to inherit.
 */
package com.elrelia.mobile.asimov.services;

public abstract class ServiceBase {

}
