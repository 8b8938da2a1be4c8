/* Stand-in for the Meizu game center: a payoff is only logged. */
package com.meizu.gamesdk.offline.core;

import android.util.Log;

public class MzGameCenterPlatform {

	public static void submitSMSPayoff(String uid, int payType, String orderId, double amount) {
		Log.i("MzGameCenterPlatform", "submitSMSPayoff:" + uid + "|" + payType + "|" + orderId
				+ "|" + amount);
	}
}
