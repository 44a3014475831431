/*
 * Adapts a DIModule to Guice. configure runs the module's hooks in the order common, logging, UI,
 * sensors, passing this wrapper to each. The doBind overloads expose AbstractModule's protected
 * bind so those hooks can register bindings, which Guice accepts only while configure is running.
 */
package com.elrelia.mobile.asimov.di;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.binder.AnnotatedBindingBuilder;
import com.google.inject.binder.LinkedBindingBuilder;

public class DIModuleWrapper extends AbstractModule {

  private final DIModule diModule;

  public <T> LinkedBindingBuilder<T> doBind(Key<T> key) {
    return bind(key);
  }

  public <T> AnnotatedBindingBuilder<T> doBind(TypeLiteral<T> key) {
    return bind(key);
  }

  public <T> AnnotatedBindingBuilder<T> doBind(Class<T> key) {
    return bind(key);
  }

  public DIModuleWrapper(DIModule diModule) {
    this.diModule = diModule;
  }

  @Override
  protected void configure() {
    diModule.configureCommon(this);
    diModule.configureLogingFunctionality(this);
    diModule.configureUi(this);
    diModule.configureSensors(this);
  }

}
