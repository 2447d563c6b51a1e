/*
 * Returns ad unit and app ids from native methods; the static block loads the "baseurl" native
 * library when the class is first used, before any of them can run.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.controller;

public class StaticLibrary {
    static {
        System.loadLibrary("baseurl");
    }

    public static native String getFacebookNativeId();

    public static native String getFacebookFullAdsId();


    public static native String getAdmobInterestitialId();

    public static native String getAdmobNativeId();

    public static native String getAppIdAdmod();

}
