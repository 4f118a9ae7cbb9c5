/*
 * Copies five dependencies into the fields of an AirCycleProcessor. The constructor stores one
 * Provider for each dependency. injectMembers then calls get() on every provider in a fixed order
 * and assigns the results, so the target receives whatever the providers return at that moment.
 * The static inject methods each set a single field from a given provider.
 * DaggerProcessorComponent builds this injector through create with its cached providers, so
 * repeated injections in that wiring hand out the same instances.
 */
package com.github.dorletia.aircycle;

import com.github.dorletia.aircycle.manager.ActivityLifecycleConverter;
import com.github.dorletia.aircycle.manager.ClassFileWriter;
import com.github.dorletia.aircycle.manager.ClassGenerator;
import com.github.dorletia.aircycle.manager.FieldValidator;
import com.github.dorletia.aircycle.manager.MethodParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirCycleProcessor_MembersInjector implements MembersInjector<AirCycleProcessor> {
  private final Provider<FieldValidator> fieldValidatorProvider;

  private final Provider<MethodParser> methodParserProvider;

  private final Provider<ActivityLifecycleConverter> activityLifecycleConverterProvider;

  private final Provider<ClassGenerator> classGeneratorProvider;

  private final Provider<ClassFileWriter> classFileWriterProvider;

  public AirCycleProcessor_MembersInjector(
      Provider<FieldValidator> fieldValidatorProvider,
      Provider<MethodParser> methodParserProvider,
      Provider<ActivityLifecycleConverter> activityLifecycleConverterProvider,
      Provider<ClassGenerator> classGeneratorProvider,
      Provider<ClassFileWriter> classFileWriterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException on get().
    assert fieldValidatorProvider != null;
    this.fieldValidatorProvider = fieldValidatorProvider;
    assert methodParserProvider != null;
    this.methodParserProvider = methodParserProvider;
    assert activityLifecycleConverterProvider != null;
    this.activityLifecycleConverterProvider = activityLifecycleConverterProvider;
    assert classGeneratorProvider != null;
    this.classGeneratorProvider = classGeneratorProvider;
    assert classFileWriterProvider != null;
    this.classFileWriterProvider = classFileWriterProvider;
  }

  /**
   * Returns a new injector over the given providers. DaggerProcessorComponent calls this from its
   * initialize step.
   */
  public static MembersInjector<AirCycleProcessor> create(
      Provider<FieldValidator> fieldValidatorProvider,
      Provider<MethodParser> methodParserProvider,
      Provider<ActivityLifecycleConverter> activityLifecycleConverterProvider,
      Provider<ClassGenerator> classGeneratorProvider,
      Provider<ClassFileWriter> classFileWriterProvider) {
    return new AirCycleProcessor_MembersInjector(
        fieldValidatorProvider,
        methodParserProvider,
        activityLifecycleConverterProvider,
        classGeneratorProvider,
        classFileWriterProvider);
  }

  @Override
  public void injectMembers(AirCycleProcessor instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order. If a provider throws, the fields before it are already
    // assigned and the fields after it stay unset.
    instance.fieldValidator = fieldValidatorProvider.get();
    instance.methodParser = methodParserProvider.get();
    instance.activityLifecycleConverter = activityLifecycleConverterProvider.get();
    instance.classGenerator = classGeneratorProvider.get();
    instance.classFileWriter = classFileWriterProvider.get();
  }

  /**
   * Each static inject method sets one field and has no null check of its own. For a null
   * instance, Java still evaluates get() before the assignment throws a NullPointerException.
   */
  public static void injectFieldValidator(
      AirCycleProcessor instance, Provider<FieldValidator> fieldValidatorProvider) {
    instance.fieldValidator = fieldValidatorProvider.get();
  }

  public static void injectMethodParser(
      AirCycleProcessor instance, Provider<MethodParser> methodParserProvider) {
    instance.methodParser = methodParserProvider.get();
  }

  public static void injectActivityLifecycleConverter(
      AirCycleProcessor instance,
      Provider<ActivityLifecycleConverter> activityLifecycleConverterProvider) {
    instance.activityLifecycleConverter = activityLifecycleConverterProvider.get();
  }

  public static void injectClassGenerator(
      AirCycleProcessor instance, Provider<ClassGenerator> classGeneratorProvider) {
    instance.classGenerator = classGeneratorProvider.get();
  }

  public static void injectClassFileWriter(
      AirCycleProcessor instance, Provider<ClassFileWriter> classFileWriterProvider) {
    instance.classFileWriter = classFileWriterProvider.get();
  }
}
