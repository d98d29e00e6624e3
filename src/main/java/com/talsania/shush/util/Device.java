/*
 * Answers whether the device reports the camera system feature, by asking the package manager of
 * the application context injected at construction.
 */
package com.talsania.shush.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fizzbuzz.android.dagger.InjectingApplication;

import javax.inject.Inject;

public class Device {

    private Context appContext;

    @Inject
    public Device(@InjectingApplication.InjectingApplicationModule.Application Context appContext) {
        this.appContext = appContext;
    }

    public boolean hasCamera() {
        return appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
