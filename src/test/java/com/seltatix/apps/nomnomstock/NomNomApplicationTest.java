/*
 * Checks that the application created from the manifest is the singleton NomNomApplication
 * instance, and that it relays process lifecycle events to its listeners. The test drives
 * ProcessLifecycleOwner's registry by hand through start, stop and start again, removing the
 * foreground listener before the last start. It then expects exactly one foreground call followed
 * by one background call.
 */
package com.seltatix.apps.nomnomstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NomNomApplicationTest {

    @Test
    public void manifestApplicationTellsItsListenersOfForegroundAndBackground() {
        NomNomApplication app = NomNomApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        List<String> seen = new ArrayList<>();
        ApplicationLifecycleObserver.ForegroundListener foreground = () -> seen.add("fg");
        app.addForegroundListener(foreground);
        app.addBackgroundListener(() -> seen.add("bg"));
        // The cast lets the test push lifecycle events itself instead of waiting for activities to
        // start and stop.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // With its listener removed, the second ON_START adds nothing, so seen holds only fg then
        // bg.
        app.removeForegroundListener(foreground);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(List.of("fg", "bg"), seen);
    }
}
