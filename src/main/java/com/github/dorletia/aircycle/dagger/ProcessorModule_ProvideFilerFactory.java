/*
 * Supplies the Filer by passing the environment from its provider to the module's provideFiler
 * method each time get() is called.
 */
package com.github.dorletia.aircycle.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Provider;

public final class ProcessorModule_ProvideFilerFactory implements Factory<Filer> {
  private final ProcessorModule module;
  private final Provider<ProcessingEnvironment> environmentProvider;

  public ProcessorModule_ProvideFilerFactory(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Filer get() {
    // A null Filer from the module is rejected with a NullPointerException. In
    // DaggerProcessorComponent this get() runs at most once, because the component caches its
    // result.
    return Preconditions.checkNotNull(
        module.provideFiler(environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Filer> create(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    return new ProcessorModule_ProvideFilerFactory(module, environmentProvider);
  }
}
