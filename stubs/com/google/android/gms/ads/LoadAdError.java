package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: the error every load reports.
 */
public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public int getCode() {
        return ERROR_CODE_NO_FILL;
    }

    public String getMessage() {
        return "No fill.";
    }

    @Override
    public String toString() {
        return getCode() + ": " + getMessage();
    }
}
