/*
 * Sends info and error messages to the Android log under one shared tag.
 */
package com.obtalor.PaymentSdkV2.Log;

import android.util.Log;

public class FALog {

	private static final String TAG = "PaymentSdkV2";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
