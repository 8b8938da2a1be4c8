/*
 * Stand-in for the platforms' billing SDKs (operator SMS billing and the channel stores): each
 * charge and exit is answered at once. A charge is not paid unless a test sets payResult.
 */
package com.obtalor.PaymentSdkV2.platform;

import android.app.Activity;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;

public class Platform {

	public static int payResult = 101;
	public static int exitResult = 103;

	public static void pay(Activity act, String platform, int chargeIndex, String ext,
			PaymentCallback callback) {
		FALog.i((new StringBuilder("Platform.pay:")).append(platform).append("|")
				.append(chargeIndex).toString());
		callback.onCallback(payResult, "", "");
	}

	public static void exit(Activity act, PaymentCallback callback) {
		callback.onCallback(exitResult, "", "");
	}
}
