/*
 * Stand-in for Google Mobile Ads (not served by the registries here): lets the app's ad calls run;
 * no ad ever loads or shows.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    /**
     * Unlike Google Mobile Ads, takes no domain.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
