/*
 * Fans out process lifecycle events to two listener lists. onStart calls each registered
 * foreground listener and onStop each background listener, in the order they were registered.
 */
package com.seltatix.apps.nomnomstock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the listeners when the whole app comes to the foreground or goes to the background. */
public class ApplicationLifecycleObserver implements DefaultLifecycleObserver {

    public interface ForegroundListener {
        void onForeground();
    }

    public interface BackgroundListener {
        void onBackground();
    }

    /**
     * Copy-on-write lists let a listener add or remove itself inside a callback. The loop in
     * progress keeps iterating its snapshot.
     */
    private final CopyOnWriteArrayList<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<BackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();

    public void addForegroundListener(ForegroundListener listener) {
        // addIfAbsent ignores a listener that is already present, so registering it twice still
        // gives one call per event.
        foregroundListeners.addIfAbsent(listener);
    }

    public void removeForegroundListener(ForegroundListener listener) {
        foregroundListeners.remove(listener);
    }

    public void addBackgroundListener(BackgroundListener listener) {
        backgroundListeners.addIfAbsent(listener);
    }

    public void removeBackgroundListener(BackgroundListener listener) {
        backgroundListeners.remove(listener);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // A listener removed during this loop may still be called once, from the snapshot.
        for (ForegroundListener listener : foregroundListeners) listener.onForeground();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (BackgroundListener listener : backgroundListeners) listener.onBackground();
    }
}
