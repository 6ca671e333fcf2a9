/*
 * Stand-in for Google Play services common (not served by the registries here): Play services
 * report themselves available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    /**
     * Ignores the context and always reports SUCCESS, unlike the library, which checks the device.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
