/*
 * Builds the object graph for the annotation processor from one ProcessorModule and uses it to
 * fill an AirCycleProcessor. initialize wraps every binding's factory in DoubleCheck, so each
 * value, from the ProcessingEnvironment down to the ClassFileWriter, is created at most once per
 * component and then shared. The processing environment is the root. Messager, Elements, Types and
 * Filer are taken from it, and the five processor dependencies are built from those. A caller must
 * set a module on the Builder, call build, then call inject.
 */
package com.github.dorletia.aircycle.dagger;

import com.github.dorletia.aircycle.AirCycleProcessor;
import com.github.dorletia.aircycle.AirCycleProcessor_MembersInjector;
import com.github.dorletia.aircycle.manager.ActivityLifecycleConverter;
import com.github.dorletia.aircycle.manager.ActivityLifecycleConverter_Factory;
import com.github.dorletia.aircycle.manager.ClassFileWriter;
import com.github.dorletia.aircycle.manager.ClassFileWriter_Factory;
import com.github.dorletia.aircycle.manager.ClassGenerator;
import com.github.dorletia.aircycle.manager.ClassGenerator_Factory;
import com.github.dorletia.aircycle.manager.FieldValidator;
import com.github.dorletia.aircycle.manager.FieldValidator_Factory;
import com.github.dorletia.aircycle.manager.MethodParser;
import com.github.dorletia.aircycle.manager.MethodParser_Factory;
import com.github.dorletia.aircycle.manager.ProcessorLogger;
import com.github.dorletia.aircycle.manager.ProcessorLogger_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.inject.Provider;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public final class DaggerProcessorComponent implements ProcessorComponent {
  /**
   * Each Provider field is assigned once, in initialize, and never reassigned afterwards.
   */
  private Provider<ProcessingEnvironment> provideProcessingEnvironmentProvider;

  private Provider<Messager> provideMessagerProvider;

  private Provider<ProcessorLogger> processorLoggerProvider;

  private Provider<Elements> provideElementUtilsProvider;

  private Provider<Types> provideTypeUtilsProvider;

  private Provider<FieldValidator> fieldValidatorProvider;

  private Provider<MethodParser> methodParserProvider;

  private Provider<ActivityLifecycleConverter> activityLifecycleConverterProvider;

  private Provider<ClassGenerator> classGeneratorProvider;

  private Provider<Filer> provideFilerProvider;

  private Provider<ClassFileWriter> classFileWriterProvider;

  /**
   * Holds the five cached providers, so every inject call draws from the same single instances.
   */
  private MembersInjector<AirCycleProcessor> airCycleProcessorMembersInjector;

  /**
   * Instances come only from Builder.build, which has already checked that a module is set.
   */
  private DaggerProcessorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of the provider fields it is
   * given, so a provider must be assigned before any line that passes it on. For example, moving
   * processorLoggerProvider below fieldValidatorProvider would hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every later binding that needs the environment shares this one cached provider, so the
    // module's method runs at most once per component.
    this.provideProcessingEnvironmentProvider =
        DoubleCheck.provider(
            ProcessorModule_ProvideProcessingEnvironmentFactory.create(builder.processorModule));

    this.provideMessagerProvider =
        DoubleCheck.provider(
            ProcessorModule_ProvideMessagerFactory.create(
                builder.processorModule, provideProcessingEnvironmentProvider));

    // This one logger instance is shared by the validator, parser, converter and writer below.
    this.processorLoggerProvider =
        DoubleCheck.provider(ProcessorLogger_Factory.create(provideMessagerProvider));

    this.provideElementUtilsProvider =
        DoubleCheck.provider(
            ProcessorModule_ProvideElementUtilsFactory.create(
                builder.processorModule, provideProcessingEnvironmentProvider));

    this.provideTypeUtilsProvider =
        DoubleCheck.provider(
            ProcessorModule_ProvideTypeUtilsFactory.create(
                builder.processorModule, provideProcessingEnvironmentProvider));

    this.fieldValidatorProvider =
        DoubleCheck.provider(
            FieldValidator_Factory.create(
                processorLoggerProvider, provideElementUtilsProvider, provideTypeUtilsProvider));

    this.methodParserProvider =
        DoubleCheck.provider(
            MethodParser_Factory.create(
                processorLoggerProvider, provideElementUtilsProvider, provideTypeUtilsProvider));

    this.activityLifecycleConverterProvider =
        DoubleCheck.provider(ActivityLifecycleConverter_Factory.create(processorLoggerProvider));

    // The generator gets no logger, only the element and type utilities.
    this.classGeneratorProvider =
        DoubleCheck.provider(
            ClassGenerator_Factory.create(provideElementUtilsProvider, provideTypeUtilsProvider));

    this.provideFilerProvider =
        DoubleCheck.provider(
            ProcessorModule_ProvideFilerFactory.create(
                builder.processorModule, provideProcessingEnvironmentProvider));

    this.classFileWriterProvider =
        DoubleCheck.provider(
            ClassFileWriter_Factory.create(
                processorLoggerProvider, provideFilerProvider, provideElementUtilsProvider));

    // This line is not wrapped in DoubleCheck because the injector holds no value itself. It only
    // calls the cached providers.
    this.airCycleProcessorMembersInjector =
        AirCycleProcessor_MembersInjector.create(
            fieldValidatorProvider,
            methodParserProvider,
            activityLifecycleConverterProvider,
            classGeneratorProvider,
            classFileWriterProvider);
  }

  @Override
  public void inject(AirCycleProcessor processor) {
    // Delegates to injectMembers, which throws a NullPointerException for a null processor.
    airCycleProcessorMembersInjector.injectMembers(processor);
  }

  public static final class Builder {
    private ProcessorModule processorModule;

    private Builder() {}

    /**
     * Throws IllegalStateException, naming the module class, when processorModule was never
     * called.
     */
    public ProcessorComponent build() {
      if (processorModule == null) {
        throw new IllegalStateException(
            ProcessorModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProcessorComponent(this);
    }

    public Builder processorModule(ProcessorModule processorModule) {
      // A null module is rejected here with a NullPointerException, so build's check only catches
      // a module that was never set. Calling this twice keeps the last module.
      this.processorModule = Preconditions.checkNotNull(processorModule);
      return this;
    }
  }
}
