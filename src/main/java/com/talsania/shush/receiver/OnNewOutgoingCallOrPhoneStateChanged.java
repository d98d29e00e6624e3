/*
 * Keeps a shared-preferences flag that records whether an outgoing call is in progress. An
 * outgoing-call broadcast sets the flag to true, and a phone-state broadcast reporting the idle
 * state sets it to false. Ringing and off-hook states leave the flag unchanged. Each change is
 * logged and shown with diagToast.
 */
package com.talsania.shush.receiver;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fizzbuzz.android.dagger.InjectingBroadcastReceiver;
import com.talsania.shush.util.DiagToast;
import com.talsania.shush.util.SharedPrefs;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Invoked when an outgoing call is placed or the phone state changes. */
public class OnNewOutgoingCallOrPhoneStateChanged extends InjectingBroadcastReceiver {
  private final Logger logger = LoggerFactory.getLogger("com.talsania.shush.receiver");

  @Inject DiagToast diagToast;

  @Override public void onReceive(Context context, Intent intent) {
    // The superclass call comes first, before diagToast is used in the branches below.
    super.onReceive(context, intent);
    SharedPrefs sharedPrefs = new SharedPrefs(context);

    if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
      // The flag is stored in preferences rather than in a field, because a new SharedPrefs is
      // built from the context on every broadcast.
      sharedPrefs.setIsOutgoingCallInProgress(true);
      logger.info("OnNewOutgoingCallOrPhoneStateChanged: new outgoing call");
      diagToast.show("outgoing call started");

    } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE)) {
      // Any idle state clears the flag, including idle at the end of an incoming call, so it
      // always ends false once the phone is back at rest.
      sharedPrefs.setIsOutgoingCallInProgress(false);
      logger.info("OnNewOutgoingCallOrPhoneStateChanged: outgoing call ended");
      diagToast.show("outgoing call ended");
    }
  }
}
