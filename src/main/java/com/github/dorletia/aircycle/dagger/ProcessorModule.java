package com.github.dorletia.aircycle.dagger;

import dagger.Module;
import dagger.Provides;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Singleton;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Provides the processing environment given by javac and the utilities taken from it.
 */
@Module
public class ProcessorModule {

    /**
     * The one environment everything else is taken from; each provider below is a singleton, so
     * all managers share the same Messager, Elements, Types and Filer.
     */
    private final ProcessingEnvironment processingEnvironment;

    /**
     * Create a module for one processing environment.
     *
     * @param processingEnvironment the environment javac hands to the processor
     */
    public ProcessorModule(ProcessingEnvironment processingEnvironment) {
        // Stored as given; the providers are only called once the component is built in init.
        this.processingEnvironment = processingEnvironment;
    }

    @Provides
    @Singleton
    ProcessingEnvironment provideProcessingEnvironment() {
        return processingEnvironment;
    }

    @Provides
    @Singleton
    Messager provideMessager(ProcessingEnvironment environment) {
        return environment.getMessager();
    }

    @Provides
    @Singleton
    Elements provideElementUtils(ProcessingEnvironment environment) {
        return environment.getElementUtils();
    }

    @Provides
    @Singleton
    Types provideTypeUtils(ProcessingEnvironment environment) {
        return environment.getTypeUtils();
    }

    @Provides
    @Singleton
    Filer provideFiler(ProcessingEnvironment environment) {
        // The Filer is shared, so a file name it already created fails on a second write.
        return environment.getFiler();
    }
}
