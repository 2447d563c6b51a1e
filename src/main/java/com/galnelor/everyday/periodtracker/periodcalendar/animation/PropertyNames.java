/*
 * Names of View properties that ObjectAnimator animates by looking up matching setters, one string
 * per property. The animation helpers use alphaName, scaleYName, translationXName and
 * translationYName.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

public class PropertyNames {
    /**
     * Each string must match a View setter; for example "alpha" resolves to setAlpha. A name with
     * no setter leaves the view unchanged.
     */
    public static String alphaName = "alpha";
    public static String backgroundColorName = "backgroundColor";
    public static String clipBoundsName = "clipBounds";
    public static String pivotXName = "pivotX";
    public static String pivotYName = "pivotY";
    public static String rotationName = "rotation";
    public static String rotationXName = "rotationX";
    public static String rotationYName = "rotationY";
    public static String scaleXName = "scaleX";
    public static String scaleYName = "scaleY";
    public static String translationXName = "translationX";
    public static String translationYName = "translationY";
    public static String xName = "x";
    public static String yName = "y";
}
