package com.github.dorletia.aircycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of an Activity whose listener methods get that Activity's lifecycle callbacks,
 * through the generated {@code <Activity>AirCycle.bind(activity)}.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AirCycle {

    /**
     * The lifecycles, constants of {@link ActivityLifecycle}, whose listener methods this field
     * leaves out.
     *
     * @return the lifecycles to leave out
     */
    int[] ignore() default {};
}
