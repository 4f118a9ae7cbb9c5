package com.github.dorletia.aircycle.model;

import com.github.dorletia.aircycle.model.type.ActivityLifecycleType;
import com.github.dorletia.aircycle.model.type.ListenerArgType;

import java.util.List;

/**
 * A listener method of an {@code @AirCycle} field's type: the lifecycle it binds to, its name and
 * its arguments in declared order.
 */
public class ListenerMethod {

    private final ActivityLifecycleType lifecycle;
    private final String name;
    private final List<ListenerArgType> args;

    /**
     * args is stored as given, in the listener's parameter order, which the generated call's
     * arguments follow; lifecycle picks the callback the call goes in.
     */
    public ListenerMethod(ActivityLifecycleType lifecycle, String name,
                          List<ListenerArgType> args) {
        this.lifecycle = lifecycle;
        this.name = name;
        this.args = args;
    }

    public ActivityLifecycleType getLifecycle() {
        return lifecycle;
    }

    public String getName() {
        return name;
    }

    public List<ListenerArgType> getArgs() {
        return args;
    }
}
