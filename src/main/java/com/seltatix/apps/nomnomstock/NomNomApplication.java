/*
 * Application entry point that keeps a static reference to itself and passes lifecycle listener
 * registration through to one ApplicationLifecycleObserver. It also watches the default network.
 * Losing the network starts the no-internet screen as a new task, unless the noInternetShown flag
 * says the screen is already up. Regaining it broadcasts a finish action to the app's own package.
 * Only markNoInternetShown and markNoInternetHidden change that flag, so whoever shows the screen
 * must call them.
 */
package com.seltatix.apps.nomnomstock;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.seltatix.apps.nomnomstock.views.NoInternetConnectionActivity;

import dagger.hilt.android.HiltAndroidApp;
import helpers.ContextHolder;

/**
 * The manifest's application: the app instance, its lifecycle listeners, and the no-internet screen,
 * opened when the connection is lost and told to close when it is back.
 */
@HiltAndroidApp(Application.class)
public class NomNomApplication extends Hilt_NomNomApplication {

    /** The broadcast that closes the no-internet screen. */
    public static final String NO_INTERNET_FINISH_ACTION = "NoInternetConnectionActivity.Finish_Activity";

    /**
     * Set in onCreate, and null before the application has been created.
     */
    private static NomNomApplication instance;
    /**
     * Volatile because the network callback reads it on a different thread from the one that sets
     * it.
     */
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
        // Assigned first, before any later step in onCreate can reach getInstance or
        // ContextHolder.
        instance = this;
        ContextHolder.context = this;
        // ProcessLifecycleOwner reports start and stop for the process as a whole. Listeners
        // therefore see the app moving to the foreground or background, not single activities
        // starting and stopping.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // setPackage limits the broadcast to receivers inside this app.
                sendBroadcast(new Intent(NO_INTERNET_FINISH_ACTION).setPackage(getPackageName()));
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Without this check, each lost network would start another copy of the screen.
                if (!noInternetShown) {
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
                    // context.
                    startActivity(new Intent(NomNomApplication.this, NoInternetConnectionActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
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
