/*
 * Handles the two outcomes of a cmgame exit prompt. Confirming tries to send the SdkAPI online
 * log, finishes the held Activity and ends the process, and it does this even if the log step
 * throws. Cancelling does nothing.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

	class PaymentJoyCallbackConfirm implements GameInterface.GameExitCallback {
		private final Activity act;
		final PaymentJoyCallbackGameExit owner;

		PaymentJoyCallbackConfirm(PaymentJoyCallbackGameExit owner, Activity act) {
			this.owner = owner;
			this.act = act;
		}

		public void onConfirmExit() {
			try {
				// Class.forName makes a missing SdkAPI class throw inside the try, so the catch
				// still finishes the Activity and exits instead of crashing.
				Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
				FALog.i((new StringBuilder("exit ")).append(1).toString());
				SdkAPI.addOnlineLog();
				FALog.i((new StringBuilder("exit ")).append(2).toString());
			} catch (Throwable e) {
				FALog.i("exit error");
				e.printStackTrace();
				act.finish();
				System.exit(0);
			}

			FALog.i((new StringBuilder("exit ")).append(3).toString());
			FALog.i((new StringBuilder("exit ")).append(7).toString());
			act.finish();

			System.exit(0);
			FALog.i((new StringBuilder("exit ")).append(8).toString());
		}

		/**
		 * Cancelling leaves the game running, and nothing is undone.
		 */
		@Override
		public void onCancelExit() {
		}
	}
