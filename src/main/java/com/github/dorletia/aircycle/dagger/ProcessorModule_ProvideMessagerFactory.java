/*
 * Supplies the Messager that the logger is built from. It passes the environment from its provider
 * to the module's provideMessager method on each get() call.
 */
package com.github.dorletia.aircycle.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Provider;

public final class ProcessorModule_ProvideMessagerFactory implements Factory<Messager> {
  private final ProcessorModule module;
  private final Provider<ProcessingEnvironment> environmentProvider;

  public ProcessorModule_ProvideMessagerFactory(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Messager get() {
    // A null Messager is rejected with a NullPointerException. The constructor's asserts guard the
    // module and provider only when assertions are enabled.
    return Preconditions.checkNotNull(
        module.provideMessager(environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Messager> create(
      ProcessorModule module, Provider<ProcessingEnvironment> environmentProvider) {
    return new ProcessorModule_ProvideMessagerFactory(module, environmentProvider);
  }
}
