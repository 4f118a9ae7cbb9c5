/*
 * Annotation processor that, in each round, groups the @AirCycle fields by their enclosing
 * Activity and runs each field through the validator, the ignore converter and the method parser,
 * in that order. A field that fails any step records null, and an Activity's binding class is
 * generated and written only when none of its fields did. The helpers are injected by Dagger in
 * init, which javac calls before process, so process relies on that order.
 */
package com.github.dorletia.aircycle;

import com.github.dorletia.aircycle.dagger.DaggerProcessorComponent;
import com.github.dorletia.aircycle.dagger.ProcessorModule;
import com.github.dorletia.aircycle.manager.ActivityLifecycleConverter;
import com.github.dorletia.aircycle.manager.ClassFileWriter;
import com.github.dorletia.aircycle.manager.ClassGenerator;
import com.github.dorletia.aircycle.manager.FieldValidator;
import com.github.dorletia.aircycle.manager.MethodParser;
import com.github.dorletia.aircycle.model.ListenerMethod;
import com.github.dorletia.aircycle.model.type.ActivityLifecycleType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.inject.Inject;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

/**
 * Generates {@code <Activity>AirCycle} for each Activity with {@code @AirCycle} fields.
 */
public class AirCycleProcessor extends AbstractProcessor {

    @Inject
    FieldValidator fieldValidator;

    @Inject
    MethodParser methodParser;

    @Inject
    ActivityLifecycleConverter activityLifecycleConverter;

    @Inject
    ClassGenerator classGenerator;

    @Inject
    ClassFileWriter classFileWriter;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // Fills the five @Inject fields from the environment javac hands in; until this runs they
        // are null.
        DaggerProcessorComponent.builder()
                .processorModule(new ProcessorModule(processingEnv))
                .build()
                .inject(this);
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return Collections.singleton(AirCycle.class.getCanonicalName());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // A field whose checks reported an error maps to null, which keeps its Activity unwritten.
        Map<TypeElement, Map<VariableElement, List<ListenerMethod>>> activities =
                new LinkedHashMap<>();
        for (Element element : roundEnv.getElementsAnnotatedWith(AirCycle.class)) {
            VariableElement field = (VariableElement) element;
            TypeElement activity = (TypeElement) field.getEnclosingElement();
            List<ListenerMethod> methods = null;
            // The checks short-circuit: an invalid field never reaches the converter, so a field
            // that is both private and ignores an unknown value reports only the private error.
            if (fieldValidator.isValid(field)) {
                Set<ActivityLifecycleType> ignored = activityLifecycleConverter.convert(field);
                // Null here means an unknown ignore value was already reported, so parsing is
                // skipped.
                if (ignored != null) {
                    methods = methodParser.parse(field, activity, ignored);
                }
            }
            // Every field is recorded, refused or not, so that one refused field can stop its
            // Activity's class.
            activities.computeIfAbsent(activity, key -> new LinkedHashMap<>()).put(field, methods);
        }
        for (Map.Entry<TypeElement, Map<VariableElement, List<ListenerMethod>>> activity
                : activities.entrySet()) {
            // For example, an Activity with one fine field and one private field gets no binding
            // class.
            if (!activity.getValue().containsValue(null)) {
                classFileWriter.write(activity.getKey(),
                        classGenerator.generate(activity.getKey(), activity.getValue()));
            }
        }
        // Claims @AirCycle so that no other processor is handed it.
        return true;
    }
}
