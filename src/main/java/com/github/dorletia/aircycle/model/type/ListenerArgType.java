package com.github.dorletia.aircycle.model.type;

/**
 * Enum representing lifecycle method argument types.
 */
public enum ListenerArgType {

    /**
     * Argument of type Activity.
     */
    ACTIVITY,

    /**
     * Argument of type Bundle.
     */
    BUNDLE
}
