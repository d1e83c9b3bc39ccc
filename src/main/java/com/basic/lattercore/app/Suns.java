package com.basic.lattercore.app;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/**
 * Entry point of the base module. The application calls init once at start; afterwards the
 * configuration map holds run-time values (image host, user info, location) under string keys.
 */
public final class Suns {

    private static final HashMap<Object, Object> CONFIGS = new HashMap<>();
    private static Application sApplication;

    private Suns() {
    }

    /**
     * Keeps the application and hands the API base URL to the rest client.
     */
    public static void init(Application application, String apiHost) {
        sApplication = application;
        CONFIGS.put(ConfigKeys.API_HOST, apiHost);
    }

    public static HashMap<Object, Object> getConfigurations() {
        return CONFIGS;
    }

    public static Context getApplication() {
        return sApplication;
    }

    public static String getApiHost() {
        return (String) CONFIGS.get(ConfigKeys.API_HOST);
    }

    enum ConfigKeys {
        API_HOST
    }
}
