/*
 * Example Activity whose ScreenTimer field is driven by the generated binding, which it registers
 * when it is created.
 */
package com.github.dorletia.aircycle.example;

import android.app.Activity;
import android.os.Bundle;

import com.github.dorletia.aircycle.AirCycle;

/**
 * An Activity whose timer gets its lifecycle callbacks.
 */
public class ExampleActivity extends Activity {

    @AirCycle
    ScreenTimer timer = new ScreenTimer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, as the generated bind requires.
        ExampleActivityAirCycle.bind(this);
        super.onCreate(savedInstanceState);
    }
}
