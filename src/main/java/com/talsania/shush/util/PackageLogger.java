/*
 * Holds the log tag for this package; the private constructor blocks instantiation.
 */
package com.talsania.shush.util;

class PackageLogger {
    public static final String TAG = "com.talsania.shush.util";
    private PackageLogger() {
    }
}
