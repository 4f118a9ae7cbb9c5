/*
 * Builds ProcessorLogger instances for dependency injection by wrapping the Messager obtained from
 * a stored provider; create is a static shortcut to the constructor.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.annotation.processing.Messager;
import javax.inject.Provider;

public final class ProcessorLogger_Factory implements Factory<ProcessorLogger> {
  private final Provider<Messager> messagerProvider;

  public ProcessorLogger_Factory(Provider<Messager> messagerProvider) {  
    assert messagerProvider != null;
    this.messagerProvider = messagerProvider;
  }

  @Override
  public ProcessorLogger get() {  
    // The Messager is fetched from the provider again on every call.
    return new ProcessorLogger(messagerProvider.get());
  }

  public static Factory<ProcessorLogger> create(Provider<Messager> messagerProvider) {  
    return new ProcessorLogger_Factory(messagerProvider);
  }
}
