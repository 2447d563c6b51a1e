/*
 * Colour resource ids; showText reads pink_FD6376, green_009688 and black_757575 to style the
 * switcher text according to the rating state.
 */
package com.cyrilix.dialog;

public final class ColorRes {
	public static final int black = 0x7f06001e;
	public static final int black_757575 = 0x7f06001f;
	public static final int color_btn_action = 0x7f06003d;
	public static final int gray_BDBDBD = 0x7f06006c;
	public static final int green_009688 = 0x7f06006d;
	public static final int green_04988A = 0x7f06006e;
	public static final int pink_FD6376 = 0x7f060099;
	public static final int white = 0x7f0600b2;
}
