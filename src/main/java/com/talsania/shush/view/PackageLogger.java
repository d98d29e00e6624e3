/*
 * Holds the log tag for this package; the private constructor blocks instantiation.
 */
package com.talsania.shush.view;

class PackageLogger {
    public static final String TAG = "com.talsania.shush.view";
    private PackageLogger() {
    }
}
