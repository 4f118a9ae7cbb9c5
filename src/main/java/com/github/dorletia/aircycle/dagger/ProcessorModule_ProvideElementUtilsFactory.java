/*
 * Supplies the Elements utility on every get() call by passing the environment from its provider
 * to the module's provideElementUtils method. It does no caching of its own.
 */
package com.github.dorletia.aircycle.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Provider;
import javax.lang.model.util.Elements;

public final class ProcessorModule_ProvideElementUtilsFactory implements Factory<Elements> {
  private final ProcessorModule module;
  private final Provider<ProcessingEnvironment> environmentProvider;

  public ProcessorModule_ProvideElementUtilsFactory(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Elements get() {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being returned. Any caching comes from the DoubleCheck wrapper that the component adds.
    return Preconditions.checkNotNull(
        module.provideElementUtils(environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Elements> create(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    return new ProcessorModule_ProvideElementUtilsFactory(module, environmentProvider);
  }
}
