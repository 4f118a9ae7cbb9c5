/*
 * Supplies the Types utility on every get() call by passing the environment from its provider to
 * the module's provideTypeUtils method.
 */
package com.github.dorletia.aircycle.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Provider;
import javax.lang.model.util.Types;

public final class ProcessorModule_ProvideTypeUtilsFactory implements Factory<Types> {
  private final ProcessorModule module;
  private final Provider<ProcessingEnvironment> environmentProvider;

  public ProcessorModule_ProvideTypeUtilsFactory(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Types get() {
    // Returns the module's result unchanged unless it is null, which throws a
    // NullPointerException. The environment provider is queried first, so its failures surface
    // before the module runs.
    return Preconditions.checkNotNull(
        module.provideTypeUtils(environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Types> create(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    return new ProcessorModule_ProvideTypeUtilsFactory(module, environmentProvider);
  }
}
