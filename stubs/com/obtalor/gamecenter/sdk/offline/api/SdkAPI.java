/* Stand-in for the game center's offline SDK: the online log is only logged. */
package com.obtalor.gamecenter.sdk.offline.api;

import android.util.Log;

public class SdkAPI {

	public static void addOnlineLog() {
		Log.i("SdkAPI", "addOnlineLog");
	}
}
