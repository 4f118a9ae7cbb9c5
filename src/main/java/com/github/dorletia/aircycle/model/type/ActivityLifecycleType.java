package com.github.dorletia.aircycle.model.type;

/**
 * Enum representing activity lifecycle types.
 */
public enum ActivityLifecycleType {

    /**
     * onCreate
     */
    CREATE,

    /**
     * onStart
     */
    START,

    /**
     * onResume
     */
    RESUME,

    /**
     * onPause
     */
    PAUSE,

    /**
     * onStop
     */
    STOP,

    /**
     * onSaveInstanceState
     */
    SAVE_INSTANCE_STATE,

    /**
     * onDestroy
     */
    DESTROY,
}
