/*
 * Typed getters and setters for the app's settings and call state, each backed by one key in a
 * private SharedPreferences file named PREFS_FILE_NAME. Getters return a built-in default when a
 * key has never been written. Each setter opens an editor, puts one value and commits it
 * synchronously before returning. Instances come from injection with the application context, or
 * are built directly, as DiagToast does.
 */
package com.talsania.shush.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fizzbuzz.android.dagger.InjectingApplication;
import com.talsania.shush.view.Colors;

import javax.inject.Inject;

public class SharedPrefs {
    /**
     * Default restore level as a fraction of full volume, read from the volume key.
     */
    private static final float DEFAULT_RESTORE_VOLUME = .80f;
    /**
     * The default colour is the first entry of Colors.COLORS.
     */
    private static final int DEFAULT_COLOR = Colors.COLORS[0];
    /**
     * Two hours, the same value as ClockSlider.DEFAULT_MINUTES.
     */
    private static final int DEFAULT_RESTORE_MINUTES = 120;

    /**
     * Public so that other code can open the same preferences file.
     */
    public static final String PREFS_FILE_NAME = "RingerMutedDialog";

    private SharedPreferences prefs;

    private static String PREF_NOTIFICATION_ENABLED = "notifications";
    private static String PREF_RINGER_RESTORE_MINUTES = "minutes";
    private static String PREF_RINGER_RESTORE_VOLUME = "volume"; // ~ Percentage
    private static String PREF_RINGER_RESTORE_TIME = "restoreTime";
    private static String PREF_COLOR = "color";
    private static String PREF_DIAGNOSTIC_TOAST_MODE = "diagnosticToastMode";
    private static String PREF_CAMERA_PERMISSION_REQUESTED = "cameraPermissionRequested";
    private static String PREF_OUTGOING_CALL_START_TIME = "outgoingCallStartTime";
    private static String PREF_OUTGOING_CALL_IN_PROGRESS = "outgoingCallInProgress";

    @Inject
    public SharedPrefs(@InjectingApplication.InjectingApplicationModule.Application Context appContext) {
        // Every instance opens the same file by name in MODE_PRIVATE, so within the process each
        // instance sees values committed by the others.
        prefs = appContext.getApplicationContext().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getShowNotifications() {
        return getBoolean(PREF_NOTIFICATION_ENABLED, true);
    }

    public void setShowNotifications(boolean show) {
        setBoolean(PREF_NOTIFICATION_ENABLED, show);
    }

    public int getRingerRestoreMinutes() {
        return getInt(PREF_RINGER_RESTORE_MINUTES, DEFAULT_RESTORE_MINUTES);
    }

    public void setRingerRestoreMinutes(int minutes) {
        setInt(PREF_RINGER_RESTORE_MINUTES, minutes);
    }

    /**
     * Reads the key that setRingerRestoreVolume writes, and returns 0.80 when it is unset.
     */
    public float getRingerRestorePercent() {
        return getFloat(PREF_RINGER_RESTORE_VOLUME, DEFAULT_RESTORE_VOLUME);
    }

    public void setRingerRestoreVolume(float volume) {
        setFloat(PREF_RINGER_RESTORE_VOLUME, volume);
    }

    public void setRingerRestoreTime(long time) {
        setLong(PREF_RINGER_RESTORE_TIME, time);
    }

    public long getRingerRestoreTime() {
        // A result of -1 means that no restore time has been stored.
        return getLong(PREF_RINGER_RESTORE_TIME, -1);
    }

    public boolean getDiagnosticToastMode() {
        return getBoolean(PREF_DIAGNOSTIC_TOAST_MODE, false);
    }

    public void setDiagnosticToastMode(boolean diagnosticToastMode) {
        setBoolean(PREF_DIAGNOSTIC_TOAST_MODE, diagnosticToastMode);
    }

    public boolean getCameraPermissionRequested() {
        return getBoolean(PREF_CAMERA_PERMISSION_REQUESTED, false);
    }

    public void setCameraPermissionRequested(boolean cameraPermissionRequested) {
        setBoolean(PREF_CAMERA_PERMISSION_REQUESTED, cameraPermissionRequested);
    }

    /**
     * This key is only written here; the class has no getter for it or for the in-progress flag.
     */
    public void setOutgoingCallStartTime(long time) {
        setLong(PREF_OUTGOING_CALL_START_TIME, time);
    }

    public void setIsOutgoingCallInProgress(boolean inProgress) {
        setBoolean(PREF_OUTGOING_CALL_IN_PROGRESS, inProgress);
    }

    public int getColor() {
        return getInt(PREF_COLOR, DEFAULT_COLOR);
    }

    public void setColor(int color) {
        setInt(PREF_COLOR, color);
    }

    private void setInt(String tag, int value) {
        // commit writes synchronously on the calling thread, and each set call is a separate
        // commit with its own editor.
        prefs.edit().putInt(tag, value).commit();
    }

    private int getInt(String tag, int defaultValue) {
        return prefs.getInt(tag, defaultValue);
    }

    private void setBoolean(String tag, boolean value) {
        prefs.edit().putBoolean(tag, value).commit();
    }

    private boolean getBoolean(String tag, boolean defaultValue) {
        return prefs.getBoolean(tag, defaultValue);
    }

    private void setFloat(String tag, float value) {
        prefs.edit().putFloat(tag, value).commit();
    }

    private float getFloat(String tag, float defaultValue) {
        return prefs.getFloat(tag, defaultValue);
    }

    private void setLong(String tag, long value) {
        prefs.edit().putLong(tag, value).commit();
    }

    private long getLong(String tag, long defaultValue) {
        return prefs.getLong(tag, defaultValue);
    }
}
