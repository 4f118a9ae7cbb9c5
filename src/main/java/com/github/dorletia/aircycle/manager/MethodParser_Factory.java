/*
 * Supplies MethodParser instances for dependency injection, drawing a ProcessorLogger, an Elements
 * and a Types object from providers captured at construction. The static create method forwards to
 * the constructor, and get does the actual building.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public final class MethodParser_Factory implements Factory<MethodParser> {
  private final Provider<ProcessorLogger> loggerProvider;

  private final Provider<Elements> elementUtilsProvider;

  private final Provider<Types> typeUtilsProvider;

  /**
   * None of the providers is called here, so with assertions disabled a null one is accepted and
   * only fails once get runs.
   */
  public MethodParser_Factory(Provider<ProcessorLogger> loggerProvider, Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert elementUtilsProvider != null;
    this.elementUtilsProvider = elementUtilsProvider;
    assert typeUtilsProvider != null;
    this.typeUtilsProvider = typeUtilsProvider;
  }

  @Override
  public MethodParser get() {  
    // A new parser is built on each call.
    return new MethodParser(loggerProvider.get(), elementUtilsProvider.get(), typeUtilsProvider.get());
  }

  public static Factory<MethodParser> create(Provider<ProcessorLogger> loggerProvider, Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    return new MethodParser_Factory(loggerProvider, elementUtilsProvider, typeUtilsProvider);
  }
}
