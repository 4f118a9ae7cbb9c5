/*
 * Builds ActivityLifecycleConverter instances for dependency injection by taking a ProcessorLogger
 * from a stored provider each time one is requested; create wraps a given provider in a new
 * factory.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleConverter_Factory implements Factory<ActivityLifecycleConverter> {
  private final Provider<ProcessorLogger> loggerProvider;

  public ActivityLifecycleConverter_Factory(Provider<ProcessorLogger> loggerProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ActivityLifecycleConverter get() {  
    // Each call constructs a new converter and asks the provider for its logger again.
    return new ActivityLifecycleConverter(loggerProvider.get());
  }

  public static Factory<ActivityLifecycleConverter> create(Provider<ProcessorLogger> loggerProvider) {  
    return new ActivityLifecycleConverter_Factory(loggerProvider);
  }
}
