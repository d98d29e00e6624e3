/*
 * Keeps the mode in one static field that the whole process shares and that is never saved, so the
 * picker tests restore STANDARD after changing it.
 */
package com.talsania.shush;

/**
 * The premium gate. The mode is STANDARD unless set otherwise; no purchase flow is part of this
 * code, so nothing in the app sets PREMIUM.
 */
public class FeatureManager {

    public enum FeatureMode {
        STANDARD,
        PREMIUM
    }

    private static FeatureMode featureMode = FeatureMode.STANDARD;

    public static FeatureMode getFeatureMode() {
        return featureMode;
    }

    public static void setFeatureMode(FeatureMode mode) {
        featureMode = mode;
    }
}
