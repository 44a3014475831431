/*
 * Inherits all bindings and behavior from DefaultDIModule, adding only a MODULE_NAME constant of
 * its own.
 */
package com.elrelia.mobile.asimov.di.module;

public final class ProductionDIModule extends DefaultDIModule {
  protected static final String MODULE_NAME = "production";
}
