/*
 * Robolectric test that drives two RecordingActivity instances through their lifecycles and
 * compares the calls their listener fields recorded. Each instance must see only its own events,
 * in field order and in each listener's argument order, and once both are destroyed the
 * Application must hold no lifecycle callbacks.
 */
package com.github.dorletia.aircycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the binding class that the processor generated for {@link RecordingActivity} during the
 * test compile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 33)
public class AirCycleLifecycleTest {

    public static class RecordingActivity extends Activity {
        final List<String> calls = new ArrayList<>();

        @AirCycle
        First first = new First(this);

        /**
         * Ignores RESUME, so Second.onResume is never called while its other listeners are.
         */
        @AirCycle(ignore = ActivityLifecycle.RESUME)
        Second second = new Second(this);

        /**
         * Left null to check that a field whose type has listeners is skipped when it is empty.
         */
        @AirCycle
        First absent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            RecordingActivityAirCycle.bind(this);
            super.onCreate(savedInstanceState);
        }

        /**
         * Records a call with its arguments: the owning Activity as self, a Bundle as its tag
         * string, and anything else, null included, by String.valueOf.
         */
        void record(String call, Object... args) {
            StringBuilder line = new StringBuilder(call);
            for (Object arg : args) {
                line.append(' ').append(arg == this ? "self" : arg instanceof Bundle
                        ? ((Bundle) arg).getString("tag") : String.valueOf(arg));
            }
            calls.add(line.toString());
        }
    }

    public static class First {
        private final RecordingActivity owner;

        First(RecordingActivity owner) {
            this.owner = owner;
        }

        /**
         * Takes the Bundle before the Activity, the reverse of Second.onCreate, to check that
         * arguments follow each listener's declared order.
         */
        public void onCreate(Bundle bundle, Activity activity) {
            owner.record("first.onCreate", bundle, activity);
        }

        public void onStart() {
            owner.record("first.onStart");
        }

        /**
         * Typed with the Activity's own class, which the parser accepts as an Activity argument.
         */
        public void onResume(RecordingActivity activity) {
            owner.record("first.onResume", activity);
        }

        public void onSaveInstanceState(Bundle bundle) {
            owner.record("first.onSaveInstanceState", bundle);
        }

        public void onStop(Activity activity) {
            owner.record("first.onStop", activity);
        }

        public void onDestroy() {
            owner.record("first.onDestroy");
        }

        /**
         * Both onDestroy overloads are listeners, and both are called, in member order.
         */
        public void onDestroy(Activity activity) {
            owner.record("first.onDestroy", activity);
        }
    }

    public static class Second {
        private final RecordingActivity owner;

        Second(RecordingActivity owner) {
            this.owner = owner;
        }

        public void onCreate(Activity activity, Bundle bundle) {
            owner.record("second.onCreate", activity, bundle);
        }

        public void onResume() {
            owner.record("second.onResume");
        }

        public void onSaveInstanceState(Activity activity, Bundle bundle) {
            owner.record("second.onSaveInstanceState", activity, bundle);
        }

        public void onPause(Activity activity) {
            owner.record("second.onPause", activity);
        }
    }

    @Test
    public void lifecycleReachesTheFieldsOfItsOwnActivity() {
        ActivityController<RecordingActivity> controller =
                Robolectric.buildActivity(RecordingActivity.class).setup();
        // Created and destroyed while the first Activity is still alive, so both bindings are
        // registered at once.
        RecordingActivity other =
                Robolectric.buildActivity(RecordingActivity.class).setup().pause().stop().destroy().get();
        Bundle outState = new Bundle();
        outState.putString("tag", "outState");
        controller.saveInstanceState(outState).pause().stop().destroy();

        // The created Bundle is null on a first start, only First has onStart, and Second's
        // onResume is ignored.
        List<String> started = List.of("first.onCreate null self", "second.onCreate self null",
                "first.onStart", "first.onResume self");
        // Shared by both Activities; only the first one saved state, so only it expects the save
        // entries.
        List<String> ended = List.of("second.onPause self", "first.onStop self",
                "first.onDestroy", "first.onDestroy self");
        List<String> expected = new ArrayList<>(started);
        expected.addAll(List.of("first.onSaveInstanceState outState",
                "second.onSaveInstanceState self outState"));
        expected.addAll(ended);
        assertEquals(expected, controller.get().calls);
        List<String> otherExpected = new ArrayList<>(started);
        otherExpected.addAll(ended);
        assertEquals(otherExpected, other.calls);
        // Reads the Application's private callback list: each destroy callback unregistered its
        // binding, which leaves the list empty.
        assertTrue(((List<?>) ReflectionHelpers.getField(
                RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")).isEmpty());
    }
}
