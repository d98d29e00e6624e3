/*
 * Stand-in for com.fizzbuzz.android.dagger.InjectingBroadcastReceiver, a library that no registry
 * serves, written from this app's callers: onReceive injects the receiver from the graph of the
 * InjectingApplication.
 */
package com.fizzbuzz.android.dagger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((InjectingApplication) context.getApplicationContext()).getObjectGraph().inject(this);
    }
}
