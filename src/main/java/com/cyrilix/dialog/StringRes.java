/*
 * String resource ids for the dialog's texts. onClick shows hate, dont_like, normal, like and
 * great for ratings 1 to 5, please_rate_text when no star is selected, and thank_for_your_feedback
 * in the toast after sending.
 */
package com.cyrilix.dialog;

public final class StringRes {
	public static final int bad_translate = 0x7f0f0034;
	public static final int best_rank_text = 0x7f0f0035;
	public static final int close = 0x7f0f0046;
	public static final int destroy = 0x7f0f0081;
	public static final int difficult_to_use = 0x7f0f0083;
	public static final int dont_like = 0x7f0f0086;
	public static final int great = 0x7f0f00a4;
	public static final int hate = 0x7f0f00ab;
	public static final int i_dont_like_design = 0x7f0f00ba;
	public static final int it_dont_has_feature_needed = 0x7f0f00bf;
	public static final int like = 0x7f0f00c6;
	public static final int normal = 0x7f0f00e3;
	public static final int please_rate_google_play = 0x7f0f0100;
	/**
	 * setupSwitcher also shows this first, in the plain prompt style.
	 */
	public static final int please_rate_text = 0x7f0f0101;
	public static final int rate_app = 0x7f0f010a;
	public static final int rate_google_play = 0x7f0f010b;
	public static final int send = 0x7f0f011f;
	public static final int thank_for_your_feedback = 0x7f0f0132;
	public static final int too_complex = 0x7f0f0138;
	public static final int your_feedback_so_helpful = 0x7f0f014a;
}
