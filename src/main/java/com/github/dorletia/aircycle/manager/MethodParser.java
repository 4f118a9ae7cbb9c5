/*
 * Finds the listener methods of an @AirCycle field's type and turns each into a ListenerMethod
 * holding its lifecycle and argument kinds. A method counts when its name is one of the seven keys
 * of LIFECYCLES. Methods of ignored lifecycles are skipped, and each remaining one must be public
 * and take at most one Activity and at most one Bundle, the Bundle only for create and save state.
 * Errors are reported per method, and the whole field then yields null.
 */
package com.github.dorletia.aircycle.manager;

import com.github.dorletia.aircycle.exception.MethodArgumentsException;
import com.github.dorletia.aircycle.model.ListenerMethod;
import com.github.dorletia.aircycle.model.type.ActivityLifecycleType;
import com.github.dorletia.aircycle.model.type.ListenerArgType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Reads the listener methods of an {@code @AirCycle} field's type: the methods named after a
 * lifecycle callback, inherited ones included.
 */
@Singleton
public class MethodParser {

    private static final Map<String, ActivityLifecycleType> LIFECYCLES = Map.of(
            "onCreate", ActivityLifecycleType.CREATE,
            "onStart", ActivityLifecycleType.START,
            "onResume", ActivityLifecycleType.RESUME,
            "onPause", ActivityLifecycleType.PAUSE,
            "onStop", ActivityLifecycleType.STOP,
            "onSaveInstanceState", ActivityLifecycleType.SAVE_INSTANCE_STATE,
            "onDestroy", ActivityLifecycleType.DESTROY);

    private final ProcessorLogger logger;
    private final Elements elementUtils;
    private final Types typeUtils;

    @Inject
    public MethodParser(ProcessorLogger logger, Elements elementUtils, Types typeUtils) {
        this.logger = logger;
        this.elementUtils = elementUtils;
        this.typeUtils = typeUtils;
    }

    /**
     * Read the listener methods of a field's type, reporting each method that cannot be bound.
     *
     * @param field    a field that passed the validator
     * @param activity the Activity that the field's methods are bound to
     * @param ignored  the lifecycles whose methods are left out for this field
     * @return the listener methods in member order, or null when an error was reported
     */
    public List<ListenerMethod> parse(VariableElement field, TypeElement activity,
                                      Set<ActivityLifecycleType> ignored) {
        DeclaredType fieldType = (DeclaredType) field.asType();
        // Looked up once per field and compared by exact type below.
        TypeMirror bundle = elementUtils.getTypeElement("android.os.Bundle").asType();
        List<ListenerMethod> methods = new ArrayList<>();
        boolean found = false;
        boolean valid = true;
        // getAllMembers includes inherited members, Object's too, and lists each overload
        // separately, so two onDestroy overloads both become listeners.
        for (ExecutableElement method : ElementFilter.methodsIn(
                elementUtils.getAllMembers((TypeElement) fieldType.asElement()))) {
            String name = method.getSimpleName().toString();
            ActivityLifecycleType lifecycle = LIFECYCLES.get(name);
            if (lifecycle == null) {
                continue;
            }
            // Set before the ignore check, so a type whose listeners are all ignored raises no
            // warning.
            found = true;
            if (ignored.contains(lifecycle)) {
                continue;
            }
            String where = "Listener method " + name + " of " + fieldType;
            if (!method.getModifiers().contains(Modifier.PUBLIC)) {
                logger.error(method, where + " must be public");
                valid = false;
                // Parsing goes on after an error, so every refused method of the type is reported
                // in one compile.
                continue;
            }
            List<ListenerArgType> args = new ArrayList<>();
            try {
                // Viewed as a member of the field's type, so a parameter typed by a type variable
                // of a generic field type is seen as its actual argument.
                ExecutableType type = (ExecutableType) typeUtils.asMemberOf(fieldType, method);
                for (TypeMirror parameter : type.getParameterTypes()) {
                    addArgument(args, parameter, lifecycle, activity.asType(), bundle);
                }
                // Added only when every parameter was accepted; a method with no parameters gets
                // an empty argument list.
                methods.add(new ListenerMethod(lifecycle, name, args));
            } catch (MethodArgumentsException e) {
                logger.error(method, where + ": " + e.getMessage());
                valid = false;
            }
        }
        // Only a warning, so such a field still gets its class, with no calls.
        if (!found) {
            logger.warning(field, "Type " + fieldType + " of @AirCycle field "
                    + field.getSimpleName() + " has no listener method");
        }
        return valid ? methods : null;
    }

    private void addArgument(List<ListenerArgType> args, TypeMirror parameter,
                             ActivityLifecycleType lifecycle, TypeMirror activity,
                             TypeMirror bundle) throws MethodArgumentsException {
        ListenerArgType arg;
        if (typeUtils.isSameType(parameter, bundle)) {
            if (lifecycle != ActivityLifecycleType.CREATE
                    && lifecycle != ActivityLifecycleType.SAVE_INSTANCE_STATE) {
                throw new MethodArgumentsException(
                        "a Bundle is passed only to onCreate and onSaveInstanceState");
            }
            arg = ListenerArgType.BUNDLE;
        } else if (typeUtils.isAssignable(activity, parameter)) {
            arg = ListenerArgType.ACTIVITY;
        } else {
            throw new MethodArgumentsException("parameter of type " + parameter
                    + " is neither the Activity nor a Bundle");
        }
        // At most one of each kind, so a listener takes at most two parameters; onResume(Activity,
        // Activity) fails as a second ACTIVITY.
        if (args.contains(arg)) {
            throw new MethodArgumentsException("a second " + arg + " parameter");
        }
        args.add(arg);
    }
}
