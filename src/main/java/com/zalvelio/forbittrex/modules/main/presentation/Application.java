package com.zalvelio.forbittrex.modules.main.presentation;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import app.connectivity.ConnectivityMonitor;
import app.db.DatabaseHelper;
import app.injection2.ApplicationEntryPoint;
import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The app's start class: the Hilt root named by the aggregated root in
 * dagger/hilt/internal/aggregatedroot/codegen, building the committed DaggerAppComponent.
 */
@HiltAndroidApp
public class Application extends android.app.Application implements GeneratedComponentManagerHolder {

    /** The application context, for callers that have none of their own. */
    public static Context storedContext;

    private static boolean initialized;

    /**
     * DaggerAppComponent reaches into every area of the app, and every area reads its context from this
     * class; the component is therefore looked up by name, so that this class does not need the whole graph.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        try {
            Class<?> component = Class.forName(Application.class.getPackage().getName() + ".DaggerAppComponent");
            Object builder = component.getMethod("builder").invoke(null);
            builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
                    .invoke(builder, new ApplicationContextModule(this));
            return builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DaggerAppComponent is not in this build", e);
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        storedContext = getApplicationContext();
        // Created here first so the monitor holds a context before any getInstance() caller.
        ConnectivityMonitor.getOrCreateInstance(storedContext).observe();
        // The wallet history's store, which its readers take through DatabaseHelper.getInstance().
        DatabaseHelper.getOrCreateInstance(storedContext);
        // the bots' and the copy trading's databases are Firebase apps of their own, opened by name
        for (String name : new String[] {"tbDatabase", "tbFinishedDatabase", "ctMEDatabase"}) {
            if (FirebaseApp.getApps(this).stream().noneMatch(app -> app.getName().equals(name))) {
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId(getPackageName()).build(), name);
            }
        }
        ((ApplicationEntryPoint) generatedComponent()).inject(this);
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public static Context getStoredContext() {
        return storedContext;
    }

    public static Context getContext() {
        return storedContext;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /** After a language change the start-up flow runs again the next time the app is opened. */
    public static void initWhenReady() {
        initialized = false;
    }
}
