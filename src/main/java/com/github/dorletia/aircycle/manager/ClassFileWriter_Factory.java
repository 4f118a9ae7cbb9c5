/*
 * Supplies ClassFileWriter instances for dependency injection from three stored providers: a
 * ProcessorLogger, the annotation processing Filer and the Elements utility. The constructor and
 * create only capture the providers, and nothing is resolved until get is called.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.annotation.processing.Filer;
import javax.inject.Provider;
import javax.lang.model.util.Elements;

public final class ClassFileWriter_Factory implements Factory<ClassFileWriter> {
  private final Provider<ProcessorLogger> loggerProvider;

  private final Provider<Filer> filerProvider;

  private final Provider<Elements> elementUtilsProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public ClassFileWriter_Factory(Provider<ProcessorLogger> loggerProvider, Provider<Filer> filerProvider, Provider<Elements> elementUtilsProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert filerProvider != null;
    this.filerProvider = filerProvider;
    assert elementUtilsProvider != null;
    this.elementUtilsProvider = elementUtilsProvider;
  }

  @Override
  public ClassFileWriter get() {  
    // Arguments go in logger, filer, elements order to match the ClassFileWriter constructor, and
    // each call yields a new writer.
    return new ClassFileWriter(loggerProvider.get(), filerProvider.get(), elementUtilsProvider.get());
  }

  public static Factory<ClassFileWriter> create(Provider<ProcessorLogger> loggerProvider, Provider<Filer> filerProvider, Provider<Elements> elementUtilsProvider) {  
    return new ClassFileWriter_Factory(loggerProvider, filerProvider, elementUtilsProvider);
  }
}
