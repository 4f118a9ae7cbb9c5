package com.github.dorletia.aircycle;

/**
 * The lifecycles that an {@code @AirCycle} field can leave out with
 * {@link AirCycle#ignore()}, one for each
 * {@link com.github.dorletia.aircycle.model.type.ActivityLifecycleType}, of its ordinal.
 */
public final class ActivityLifecycle {

    /**
     * Each value must equal the ordinal of the same-named ActivityLifecycleType, because the
     * converter indexes values() with it; reorder both together.
     */
    public static final int CREATE = 0;
    public static final int START = 1;
    public static final int RESUME = 2;
    public static final int PAUSE = 3;
    public static final int STOP = 4;
    public static final int SAVE_INSTANCE_STATE = 5;
    public static final int DESTROY = 6;

    private ActivityLifecycle() {
    }
}
