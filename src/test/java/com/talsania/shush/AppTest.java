/*
 * Drives the app through Robolectric. Broadcasts go out through the application, and the main
 * looper is drained so the receivers run. Results are then read back from the shared-preferences
 * file, the object graph and the latest toast.
 */
package com.talsania.shush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.talsania.shush.util.Device;
import com.talsania.shush.util.DiagToast;
import com.talsania.shush.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app as Robolectric starts it from the manifest, and the broadcasts that reach its receivers. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The cast holds because Robolectric creates the application class that the manifest names.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * This is the same file SharedPrefs writes; it is read directly so the tests check the raw
     * keys the receivers store.
     */
    private final SharedPreferences file = app.getSharedPreferences(SharedPrefs.PREFS_FILE_NAME, Context.MODE_PRIVATE);

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Delivery is queued on the main looper, and idling it runs the receivers before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendPhoneState(String state) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void graphGivesDeviceThatAsksThePackageManagerForACamera() {
        // The device is fetched before the feature is toggled, so the two results show that
        // hasCamera asks the package manager on each call.
        Device device = app.getObjectGraph().get(Device.class);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        assertTrue(device.hasCamera());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertFalse(device.hasCamera());
    }

    @Test
    public void outgoingCallStoresStartTimeAndFlagWithoutToastWhenDiagnosticsAreOff() {
        long before = System.currentTimeMillis();
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertTrue(file.getLong("outgoingCallStartTime", 0) >= before);
        assertTrue(file.getBoolean("outgoingCallInProgress", false));
        // Diagnostic toasts are off by default, so the receiver shows none.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void diagnosticToastsShowOnceEnabled() {
        // The mode is turned on through a separate instance, yet the toasts the receivers get from
        // the graph honour it.
        new DiagToast(app).setEnabled(true);
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertEquals("outgoing call started", ShadowToast.getTextOfLatestToast());
        sendPhoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("outgoing call ended", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyIdlePhoneStateClearsTheFlag() {
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        // Cleared first, since the outgoing call above wrote one and the final contains check
        // would otherwise fail.
        file.edit().remove("outgoingCallStartTime").commit();
        // RINGING is a state change other than IDLE, so the flag stays set.
        sendPhoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(file.getBoolean("outgoingCallInProgress", false));
        sendPhoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(file.getBoolean("outgoingCallInProgress", true));
        // A phone-state change records no start time.
        assertFalse(file.contains("outgoingCallStartTime"));
    }
}
