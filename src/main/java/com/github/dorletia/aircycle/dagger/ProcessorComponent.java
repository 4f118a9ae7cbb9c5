/*
 * Declares a singleton-scoped component over ProcessorModule whose one method fills an
 * AirCycleProcessor.
 */
package com.github.dorletia.aircycle.dagger;

import com.github.dorletia.aircycle.AirCycleProcessor;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ProcessorModule.class})
public interface ProcessorComponent {
    void inject(AirCycleProcessor processor);
}
