/*
 * Layout resource id passed to setContentView when the rate dialog is created.
 */
package com.cyrilix.dialog;

public final class LayoutRes {
	public static final int dialog_rate = 0x7f0c0043;
}
