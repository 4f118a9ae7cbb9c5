/*
 * Supplies the ProcessingEnvironment by asking the module directly, with no upstream provider.
 * This makes it the root that the other module factories depend on.
 */
package com.github.dorletia.aircycle.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.ProcessingEnvironment;

public final class ProcessorModule_ProvideProcessingEnvironmentFactory
    implements Factory<ProcessingEnvironment> {
  private final ProcessorModule module;

  public ProcessorModule_ProvideProcessingEnvironmentFactory(ProcessorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProcessingEnvironment get() {
    // A null environment fails here with a NullPointerException, carrying this message.
    return Preconditions.checkNotNull(
        module.provideProcessingEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessingEnvironment> create(ProcessorModule module) {
    return new ProcessorModule_ProvideProcessingEnvironmentFactory(module);
  }
}
