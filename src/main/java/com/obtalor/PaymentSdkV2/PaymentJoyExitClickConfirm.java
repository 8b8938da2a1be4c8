/*
 * Confirms an exit reached through the exit dialog's cmgame flow. On confirm it tries to send the
 * SdkAPI online log, ignores any failure, then finishes the Activity and ends the process.
 * Cancelling does nothing.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

	class PaymentJoyExitClickConfirm implements GameInterface.GameExitCallback {
		private final Activity act;
		final PaymentJoyExitClickGameExit owner;

		PaymentJoyExitClickConfirm(PaymentJoyExitClickGameExit owner, Activity act) {
			this.owner = owner;
			this.act = act;
		}

		public void onConfirmExit() {
			try {
				// A missing SdkAPI class throws here and is caught, so the finish and exit below
				// always run.
				Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
				SdkAPI.addOnlineLog();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			act.finish();
			System.exit(0);
		}

		public void onCancelExit() {
		}
	}
