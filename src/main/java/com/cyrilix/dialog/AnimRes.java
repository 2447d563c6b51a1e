/*
 * Resource ids of the text switcher's in and out animations.
 */
package com.cyrilix.dialog;

public final class AnimRes {
	public static final int translate_in = 0x7f020010;
	public static final int translate_out = 0x7f020011;
}
