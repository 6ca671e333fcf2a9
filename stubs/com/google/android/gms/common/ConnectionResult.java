/*
 * Stand-in for Google Play services common (not served by the registries here): Play services
 * report themselves available.
 */
package com.google.android.gms.common;

/**
 * Unlike the library's class, no failure codes are defined here.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
