package com.github.dorletia.aircycle.manager;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Checks that an {@code @AirCycle} field can be read by the binding class and holds a listener.
 */
@Singleton
public class FieldValidator {

    private final ProcessorLogger logger;
    private final Elements elementUtils;
    private final Types typeUtils;

    @Inject
    public FieldValidator(ProcessorLogger logger, Elements elementUtils, Types typeUtils) {
        this.logger = logger;
        this.elementUtils = elementUtils;
        this.typeUtils = typeUtils;
    }

    /**
     * Check a field, reporting an error on it when it is refused.
     *
     * @param field the annotated field
     * @return whether the field may be bound
     */
    public boolean isValid(VariableElement field) {
        // Null when android.app.Activity is not on the classpath; every field then fails the
        // subclass check.
        TypeElement activity = elementUtils.getTypeElement("android.app.Activity");
        String problem = null;
        // The generated class is a separate class, so it cannot read a private field;
        // package-private is fine since it shares the package.
        if (field.getModifiers().contains(Modifier.PRIVATE)) {
            problem = "must not be private";
        } else if (activity == null
                || !typeUtils.isSubtype(field.getEnclosingElement().asType(), activity.asType())) {
            problem = "must be declared in a subclass of android.app.Activity";
        } else if (field.asType().getKind() != TypeKind.DECLARED) {
            problem = "must be of a class or interface type";
        }
        if (problem != null) {
            logger.error(field, "@AirCycle field " + field.getSimpleName() + " " + problem);
        }
        return problem == null;
    }
}
