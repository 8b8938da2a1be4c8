package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.DialogInterface;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class PaymentJoyExitClickListener implements DialogInterface.OnClickListener {

	private final Activity act;

	PaymentJoyExitClickListener(Activity act) {
		this.act = act;
	}

	/**
	 * With exitsec "CM_logo" the exit is handed to PaymentJoyExitClickGameExit on the UI thread. Otherwise the
	 * online log is sent and the process exits.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (PaymentJoy.exitsec.equals("CM_logo")) {
			FALog.i((new StringBuilder(">> exitsec:"))
					.append(PaymentJoy.exitsec).toString());
			PaymentJoy.mActivity.runOnUiThread(new PaymentJoyExitClickGameExit(this, act));
		} else {
			try {
				// Class.forName checks for the game center SDK first. If it is absent, the
				// Throwable is caught and the exit goes on.
				Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
				SdkAPI.addOnlineLog();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Mobile data is switched off only if isopennet says it was turned on.
			if (PaymentJoy.isopennet) {
				PaymentJoy.setMobileData(false);
				PaymentJoy.isopennet = false;
			}
			// finish comes first so the activity is marked finishing, because System.exit(0) does
			// not return.
			act.finish();
			System.exit(0);
		}

	}
}
