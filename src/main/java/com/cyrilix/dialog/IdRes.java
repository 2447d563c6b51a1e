/*
 * View ids in the rate dialog layout, each looked up once by bindViews and cast to the type of the
 * field it is assigned to.
 */
package com.cyrilix.dialog;

public final class IdRes {
	public static final int btn_dialog_rate__cancel = 0x7f090050;
	/**
	 * Bound to the feedback panel's cancel button, whose click dismisses the dialog with the
	 * reason feedback_cancelled.
	 */
	public static final int btn_dialog_rate__cancel3 = 0x7f090051;
	public static final int btn_dialog_rate__cancelMarket = 0x7f090052;
	public static final int btn_dialog_rate__rate = 0x7f090053;
	public static final int btn_dialog_rate__rateMarket = 0x7f090054;
	public static final int btn_dialog_rate__sendFeedback = 0x7f090055;
	public static final int imb_dialog_rate__1star = 0x7f0900ad;
	public static final int imb_dialog_rate__2star = 0x7f0900ae;
	public static final int imb_dialog_rate__3star = 0x7f0900af;
	public static final int imb_dialog_rate__4star = 0x7f0900b0;
	public static final int imb_dialog_rate__5star = 0x7f0900b1;
	public static final int lnl_dialog_rate__feedbackContainer = 0x7f0900f1;
	public static final int lnl_dialog_rate__rateContainer = 0x7f0900f2;
	public static final int lnl_dialog_rate__ratingMarketContainer = 0x7f0900f3;
	public static final int tsw_dialog_rate__textSwitch = 0x7f09018f;
	/**
	 * Labels 1 to 5 map in order to the tags bad_design, feature_not_helpful, difficult_to_use,
	 * too_complicated and bad_translate that are sent when feedback is submitted.
	 */
	public static final int txv_dialog_rate__feedback1 = 0x7f0901ae;
	public static final int txv_dialog_rate__feedback2 = 0x7f0901af;
	public static final int txv_dialog_rate__feedback3 = 0x7f0901b0;
	public static final int txv_dialog_rate__feedback4 = 0x7f0901b1;
	public static final int txv_dialog_rate__feedback5 = 0x7f0901b2;
}
