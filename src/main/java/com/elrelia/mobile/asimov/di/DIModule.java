/*
 * Contract for a set of bindings: four configure hooks receive the wrapper to register bindings,
 * plus a name and a context initialization step.
 */
package com.elrelia.mobile.asimov.di;

import android.content.Context;

public interface DIModule {

  void configureCommon(DIModuleWrapper m);

  void configureLogingFunctionality(DIModuleWrapper m);

  void configureSensors(DIModuleWrapper m);

  void configureUi(DIModuleWrapper m);

  String getName();

  void initialize(Context context);
}
