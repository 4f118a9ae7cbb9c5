/*
 * Builds with JavaPoet the binding class of one Activity: a final class implementing
 * Application.ActivityLifecycleCallbacks that holds the Activity and is created only through the
 * static bind, which registers it on the Application. Each lifecycle type gets one callback that
 * ignores other Activities' events and calls the listener methods of that type on each non-null
 * field, in the map's order; the destroy callback also unregisters the instance. CALLBACK_NAMES is
 * indexed by the enum's ordinal, so its order must follow ActivityLifecycleType.
 */
package com.github.dorletia.aircycle.manager;

import com.github.dorletia.aircycle.model.ListenerMethod;
import com.github.dorletia.aircycle.model.type.ActivityLifecycleType;
import com.github.dorletia.aircycle.model.type.ListenerArgType;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Builds the binding class {@code <Activity>AirCycle}: the Activity's lifecycle callbacks, which
 * call the listener methods of its {@code @AirCycle} fields.
 */
@Singleton
public class ClassGenerator {

    private static final ClassName ACTIVITY = ClassName.get("android.app", "Activity");
    private static final ClassName BUNDLE = ClassName.get("android.os", "Bundle");
    /**
     * A nested interface, so it is named through its enclosing Application class.
     */
    private static final ClassName CALLBACKS =
            ClassName.get("android.app", "Application", "ActivityLifecycleCallbacks");

    /** The callback of each ActivityLifecycleType, in the enum's order. */
    private static final String[] CALLBACK_NAMES = {"onActivityCreated", "onActivityStarted",
            "onActivityResumed", "onActivityPaused", "onActivityStopped",
            "onActivitySaveInstanceState", "onActivityDestroyed"};

    private final Types typeUtils;

    /** The element utilities are what the generated factory hands in; the names need none. */
    @Inject
    public ClassGenerator(Elements elementUtils, Types typeUtils) {
        this.typeUtils = typeUtils;
    }

    /**
     * Build the binding class of an Activity.
     *
     * @param activity the Activity
     * @param fields   its {@code @AirCycle} fields in declaration order, with their listener methods
     * @return the binding class
     */
    public TypeSpec generate(TypeElement activity,
                             Map<VariableElement, List<ListenerMethod>> fields) {
        // Erased so that a generic Activity is referred to by its raw type, which the static bind
        // can use.
        TypeName activityType = TypeName.get(typeUtils.erasure(activity.asType()));
        // For RecordingActivity this gives RecordingActivityAirCycle, the class the Activity calls
        // bind on.
        String name = activity.getSimpleName() + "AirCycle";
        TypeSpec.Builder builder = TypeSpec.classBuilder(name)
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .addSuperinterface(CALLBACKS)
                .addField(activityType, "activity", Modifier.PRIVATE, Modifier.FINAL)
                .addMethod(MethodSpec.constructorBuilder()
                        .addModifiers(Modifier.PRIVATE)
                        .addParameter(activityType, "activity")
                        .addStatement("this.activity = activity")
                        .build())
                .addMethod(MethodSpec.methodBuilder("bind")
                        .addJavadoc("Call before {@code super.onCreate(...)}.\n")
                        .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                        .addParameter(activityType, "activity")
                        .addStatement("activity.getApplication()"
                                + ".registerActivityLifecycleCallbacks(new $N(activity))", name)
                        .build());
        // A callback is emitted for every lifecycle, even one without listeners, so each of the
        // seven callbacks named above is implemented.
        for (ActivityLifecycleType lifecycle : ActivityLifecycleType.values()) {
            builder.addMethod(callback(lifecycle, fields));
        }
        return builder.build();
    }

    private MethodSpec callback(ActivityLifecycleType lifecycle,
                                Map<VariableElement, List<ListenerMethod>> fields) {
        MethodSpec.Builder callback = MethodSpec
                .methodBuilder(CALLBACK_NAMES[lifecycle.ordinal()])
                .addAnnotation(Override.class)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(ACTIVITY, "activity");
        // Only these two callbacks take a Bundle, so only they have one to pass to listeners.
        if (lifecycle == ActivityLifecycleType.CREATE
                || lifecycle == ActivityLifecycleType.SAVE_INSTANCE_STATE) {
            callback.addParameter(BUNDLE, "bundle");
        }
        // Callbacks registered on the Application see every Activity's events; comparing identity
        // keeps only those of the bound Activity.
        callback.beginControlFlow("if (activity != this.activity)")
                .addStatement("return")
                .endControlFlow();
        for (Map.Entry<VariableElement, List<ListenerMethod>> field : fields.entrySet()) {
            String fieldName = field.getKey().getSimpleName().toString();
            CodeBlock.Builder calls = CodeBlock.builder();
            for (ListenerMethod method : field.getValue()) {
                if (method.getLifecycle() == lifecycle) {
                    // Maps each declared argument to its expression; for example, a listener
                    // onCreate(Activity, Bundle) on field second becomes
                    // this.activity.second.onCreate(this.activity, bundle).
                    CodeBlock args = method.getArgs().stream()
                            .map(arg -> CodeBlock.of(
                                    arg == ListenerArgType.ACTIVITY ? "this.activity" : "bundle"))
                            .collect(CodeBlock.joining(", "));
                    calls.addStatement("this.activity.$N.$N($L)", fieldName, method.getName(), args);
                }
            }
            // The null check is emitted only for fields with calls in this lifecycle, so a null
            // field is skipped instead of throwing.
            if (!calls.isEmpty()) {
                callback.beginControlFlow("if (this.activity.$N != null)", fieldName)
                        .addCode(calls.build())
                        .endControlFlow();
            }
        }
        // Unregistering after the listeners run leaves the Application holding no reference to
        // this instance once the Activity is destroyed.
        if (lifecycle == ActivityLifecycleType.DESTROY) {
            callback.addStatement(
                    "activity.getApplication().unregisterActivityLifecycleCallbacks(this)");
        }
        return callback.build();
    }
}
