package com.github.dorletia.aircycle.manager;

import com.github.dorletia.aircycle.AirCycle;
import com.github.dorletia.aircycle.model.type.ActivityLifecycleType;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.VariableElement;

/**
 * Turns the {@code ignore} values of an {@code @AirCycle} field, the constants of
 * {@link com.github.dorletia.aircycle.ActivityLifecycle}, into lifecycle types.
 */
@Singleton
public class ActivityLifecycleConverter {

    private final ProcessorLogger logger;

    @Inject
    public ActivityLifecycleConverter(ProcessorLogger logger) {
        this.logger = logger;
    }

    /**
     * Read the lifecycles that a field leaves out, reporting each unknown value as an error.
     *
     * @param field the annotated field
     * @return the lifecycles to leave out, or null when a value is unknown
     */
    public Set<ActivityLifecycleType> convert(VariableElement field) {
        // values() is in declaration order, so an ignore value is read as an ordinal, matching the
        // ActivityLifecycle constants.
        ActivityLifecycleType[] lifecycles = ActivityLifecycleType.values();
        // An empty ignore gives an empty set, not null; repeated values collapse into one entry.
        Set<ActivityLifecycleType> ignored = EnumSet.noneOf(ActivityLifecycleType.class);
        boolean valid = true;
        for (int value : field.getAnnotation(AirCycle.class).ignore()) {
            // With seven lifecycle types only 0 to 6 are known, so 7 or -1 is refused.
            if (value < 0 || value >= lifecycles.length) {
                logger.error(field, "@AirCycle field " + field.getSimpleName()
                        + " ignores the unknown lifecycle " + value);
                // The loop goes on, so every unknown value in the array is reported, not just the
                // first.
                valid = false;
            } else {
                ignored.add(lifecycles[value]);
            }
        }
        return valid ? ignored : null;
    }
}
