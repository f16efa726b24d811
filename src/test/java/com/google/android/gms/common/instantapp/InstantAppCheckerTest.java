/*
 * Expects InstantAppChecker to reuse its first answer for an application context, and to check
 * afresh for a context whose application context differs.
 */
package com.google.android.gms.common.instantapp;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstantAppCheckerTest {
    @Test
    public void cachesAnswerPerApplicationContext() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(InstantAppChecker.isInstantApp(app));
        // Setting the instant flag after the first call must not change the result, because the
        // earlier answer is reused.
        app.getApplicationInfo().privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertFalse(InstantAppChecker.isInstantApp(app));
        // Returning itself makes this wrapper its own application context, so the check runs anew
        // and sees the flag.
        Context other = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantAppChecker.isInstantApp(other));
    }
}
