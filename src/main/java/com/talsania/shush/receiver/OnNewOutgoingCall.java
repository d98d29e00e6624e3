/*
 * Records when an outgoing call begins: on an outgoing-call broadcast it saves the current time to
 * SharedPrefs, logs it and shows a diagnostic toast.
 */
package com.talsania.shush.receiver;

import android.content.Context;
import android.content.Intent;

import com.fizzbuzz.android.dagger.InjectingBroadcastReceiver;
import com.talsania.shush.util.DiagToast;
import com.talsania.shush.util.SharedPrefs;

import java.util.Date;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnNewOutgoingCall extends InjectingBroadcastReceiver {

    /**
     * Filled by the generated injection adapter's injectMembers, never assigned in this class.
     */
    @Inject DiagToast diagToast;
    private final Logger logger = LoggerFactory.getLogger("com.talsania.shush.receiver");

    @Override public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        SharedPrefs prefs = new SharedPrefs(context);

        // Any other action leaves the preferences untouched.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // Stores milliseconds since the Unix epoch.
            prefs.setOutgoingCallStartTime((new Date()).getTime());
            logger.info("OnNewOutgoingCall.OnReceive: new outgoing call");
            diagToast.show("outgoing call started");
        }
    }
}
