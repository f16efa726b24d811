/*
 * Reports whether the app runs as an instant app, caching one answer per application context
 * behind a class-wide lock; Android O and later ask the package manager, older releases probe for
 * a runtime class.
 */
package com.google.android.gms.common.instantapp;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker {
    private static Context cachedContext;
    private static Boolean cachedIsInstantApp;

    @RecentlyNonNull
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        boolean isInstantApp;
        Context appContext = context.getApplicationContext();
        // Recomputes only when nothing is cached or a different application context, compared by
        // reference, is passed.
        if (cachedContext == null || cachedIsInstantApp == null || cachedContext != appContext) {
            cachedIsInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                isInstantApp = appContext.getPackageManager().isInstantApp();
            } else {
                // Older platforms: the Instant Apps runtime class is only loadable inside an instant app.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstantApp = true;
                } catch (ClassNotFoundException ignored) {
                    isInstantApp = false;
                }
            }
            cachedIsInstantApp = isInstantApp;
        }
        // Remembers the context so that the next call with the same application context reuses the
        // cached answer.
        cachedContext = appContext;
        return cachedIsInstantApp;
    }
}
