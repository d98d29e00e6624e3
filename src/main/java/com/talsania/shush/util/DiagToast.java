/*
 * Shows long toasts only while diagnostic mode is on. The flag is read from SharedPrefs once, at
 * construction, and setEnabled changes both the in-memory copy and the stored preference. A change
 * made through another instance is therefore seen only by instances built after it.
 */
package com.talsania.shush.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows diagnostic toasts when diagnostic toast mode is enabled in the preferences.
 */
public class DiagToast {

    private boolean enabled;
    private Context context;
    private final SharedPrefs prefs;

    public DiagToast(Context context) {
        this.prefs = new SharedPrefs(context);
        this.enabled = prefs.getDiagnosticToastMode();
        this.context = context;
    }

    public void show(String text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        prefs.setDiagnosticToastMode(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
