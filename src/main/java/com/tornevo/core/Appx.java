package com.tornevo.core;

import android.app.Application;

/** The application; keeps itself for code that has no Context at hand. */
public class Appx extends Application {
    public static Appx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
