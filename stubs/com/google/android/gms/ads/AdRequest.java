/*
 * Stand-in for Google Mobile Ads (not served by the registries here): lets the app's ad calls run;
 * no ad ever loads or shows.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
