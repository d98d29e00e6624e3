/*
 * Checks SharedPrefs against its preferences file: each getter's default on an empty file, and
 * that every setter's value is visible to a fresh instance.
 */
package com.talsania.shush.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talsania.shush.view.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaults() {
        // Robolectric starts each test with empty preferences, so these are the getters' fallback
        // values.
        SharedPrefs prefs = new SharedPrefs(context);
        assertTrue(prefs.getShowNotifications());
        assertEquals(120, prefs.getRingerRestoreMinutes());
        // A zero delta demands the exact float.
        assertEquals(.80f, prefs.getRingerRestorePercent(), 0f);
        assertEquals(-1, prefs.getRingerRestoreTime());
        assertFalse(prefs.getDiagnosticToastMode());
        assertFalse(prefs.getCameraPermissionRequested());
        assertEquals(Colors.COLORS[0], prefs.getColor());
    }

    @Test
    public void valuesWrittenByOneInstanceAreReadByAnother() {
        SharedPrefs writer = new SharedPrefs(context);
        writer.setShowNotifications(false);
        writer.setRingerRestoreMinutes(45);
        // Written with setRingerRestoreVolume and read back with getRingerRestorePercent, so both
        // use the same stored value.
        writer.setRingerRestoreVolume(.25f);
        writer.setRingerRestoreTime(1234L);
        writer.setDiagnosticToastMode(true);
        writer.setCameraPermissionRequested(true);
        writer.setColor(Colors.COLORS[1]);

        // A new instance, so the values must come from the file rather than from fields of the
        // writer.
        SharedPrefs reader = new SharedPrefs(context);
        assertFalse(reader.getShowNotifications());
        assertEquals(45, reader.getRingerRestoreMinutes());
        assertEquals(.25f, reader.getRingerRestorePercent(), 0f);
        assertEquals(1234L, reader.getRingerRestoreTime());
        assertTrue(reader.getDiagnosticToastMode());
        assertTrue(reader.getCameraPermissionRequested());
        assertEquals(Colors.COLORS[1], reader.getColor());
        // Shows the colour is stored in the file under the key color.
        assertTrue(context.getSharedPreferences(SharedPrefs.PREFS_FILE_NAME, Context.MODE_PRIVATE).contains("color"));
    }
}
