/*
 * Declares the Dagger 1 module. injects names the four classes the graph may inject, and
 * complete=false lets its provider use the qualified Context that InjectingApplicationModule
 * supplies without this module providing one.
 */
package com.talsania.shush;

import android.content.Context;

import com.fizzbuzz.android.dagger.InjectingApplication;
import com.talsania.shush.receiver.OnNewOutgoingCall;
import com.talsania.shush.receiver.OnNewOutgoingCallOrPhoneStateChanged;
import com.talsania.shush.util.Device;
import com.talsania.shush.util.DiagToast;
import com.talsania.shush.util.SharedPrefs;

import dagger.Module;
import dagger.Provides;

/**
 * The app's bindings; the application Context comes from InjectingApplicationModule.
 */
@Module(
        injects = {
                OnNewOutgoingCall.class,
                OnNewOutgoingCallOrPhoneStateChanged.class,
                Device.class,
                SharedPrefs.class
        },
        complete = false
)
public class AppModule {

    // The Application qualifier must match the one on provideApplicationContext, since no
    // unqualified Context is bound.
    @Provides
    DiagToast provideDiagToast(@InjectingApplication.InjectingApplicationModule.Application Context appContext) {
        // Not a singleton: each receiver gets a toast that reads the current diagnostic mode.
        return new DiagToast(appContext);
    }
}
