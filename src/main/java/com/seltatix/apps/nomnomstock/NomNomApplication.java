package com.seltatix.apps.nomnomstock;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.hilt.android.HiltAndroidApp;
import helpers.ContextHolder;

/** The manifest's application: the app instance, its lifecycle listeners and the no-internet flag. */
@HiltAndroidApp(Application.class)
public class NomNomApplication extends Hilt_NomNomApplication {

    private static NomNomApplication instance;
    private static volatile boolean noInternetShown;

    private final ApplicationLifecycleObserver lifecycleObserver = new ApplicationLifecycleObserver();

    public static NomNomApplication getInstance() {
        return instance;
    }

    public static void markNoInternetShown() {
        noInternetShown = true;
    }

    public static void markNoInternetHidden() {
        noInternetShown = false;
    }

    public static boolean isNoInternetShown() {
        return noInternetShown;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.context = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    public void addForegroundListener(ApplicationLifecycleObserver.ForegroundListener listener) {
        lifecycleObserver.addForegroundListener(listener);
    }

    public void removeForegroundListener(ApplicationLifecycleObserver.ForegroundListener listener) {
        lifecycleObserver.removeForegroundListener(listener);
    }

    public void addBackgroundListener(ApplicationLifecycleObserver.BackgroundListener listener) {
        lifecycleObserver.addBackgroundListener(listener);
    }

    public void removeBackgroundListener(ApplicationLifecycleObserver.BackgroundListener listener) {
        lifecycleObserver.removeBackgroundListener(listener);
    }
}
