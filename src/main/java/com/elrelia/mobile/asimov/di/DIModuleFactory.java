/*
 * Maps a build type name to a module instance by an exact, case-sensitive match on "default",
 * "production" or "development". Any other value, including null, throws IllegalArgumentException,
 * and each call returns a new instance.
 */
package com.elrelia.mobile.asimov.di;

import com.elrelia.mobile.asimov.di.module.DefaultDIModule;
import com.elrelia.mobile.asimov.di.module.DevelopmentDIModule;
import com.elrelia.mobile.asimov.di.module.ProductionDIModule;

public class DIModuleFactory {
  public static DIModule getByName(String buildTypeName) throws IllegalArgumentException {
    if ("default".equals(buildTypeName)) {
      return new DefaultDIModule();
    }
    if ("production".equals(buildTypeName)) {
      return new ProductionDIModule();
    }
    if ("development".equals(buildTypeName)) {
      return new DevelopmentDIModule();
    } else {
      throw new IllegalArgumentException("Unknown build type");
    }
  }
}
