/*
 * Reuses every binding and method of DefaultDIModule unchanged; its only member is its own
 * MODULE_NAME constant.
 */
package com.elrelia.mobile.asimov.di.module;

public final class DevelopmentDIModule extends DefaultDIModule {
  protected static final String MODULE_NAME = "development";

}
