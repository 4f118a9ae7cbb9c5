/*
 * Provides FieldValidator instances for dependency injection from three stored providers: a
 * ProcessorLogger and the Elements and Types utilities of annotation processing. Construction only
 * records the providers, and they are resolved when get is called.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public final class FieldValidator_Factory implements Factory<FieldValidator> {
  private final Provider<ProcessorLogger> loggerProvider;

  private final Provider<Elements> elementUtilsProvider;

  private final Provider<Types> typeUtilsProvider;

  /**
   * Each assert checks a provider for null only when assertions are enabled at runtime.
   */
  public FieldValidator_Factory(Provider<ProcessorLogger> loggerProvider, Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert elementUtilsProvider != null;
    this.elementUtilsProvider = elementUtilsProvider;
    assert typeUtilsProvider != null;
    this.typeUtilsProvider = typeUtilsProvider;
  }

  @Override
  public FieldValidator get() {  
    // Provider results are passed in logger, elements, types order to match the FieldValidator
    // constructor.
    return new FieldValidator(loggerProvider.get(), elementUtilsProvider.get(), typeUtilsProvider.get());
  }

  public static Factory<FieldValidator> create(Provider<ProcessorLogger> loggerProvider, Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    return new FieldValidator_Factory(loggerProvider, elementUtilsProvider, typeUtilsProvider);
  }
}
