/*
 * Reacts to the result code of an exit request. Code 100 ends the game, either by handing off to
 * PaymentJoyCallbackGameExit on the UI thread or by sending the SdkAPI online log and exiting.
 * Code 103 shows a confirm dialog whose buttons go to PaymentJoyExitClickListener and
 * PaymentJoyExitBackListener. Every other code is ignored.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.app.AlertDialog;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class PaymentJoyExitCallback extends PaymentCallback {

	/**
	 * This Activity is finished on exit and hosts the confirm dialog.
	 */
	private final Activity act;

	PaymentJoyExitCallback(Activity act) {
		this.act = act;
	}

	/**
	 * Code 100 exits, through PaymentJoyCallbackGameExit on the UI thread when exitsec is "CM_logo", or
	 * directly after the online log.
	 */
	public void onCallback(int code, String msg, String json) {
		FALog.i((new StringBuilder(String.valueOf(code))).append("|")
				.append(msg).toString());
		switch (code) {
		case 100:
			if (PaymentJoy.exitsec.equals("CM_logo")) {
				PaymentJoy.mActivity.runOnUiThread(new PaymentJoyCallbackGameExit(
						this, act));
			} else {
				try {
					// A missing SdkAPI class or a failing log call is only printed here, and the
					// exit below still follows.
					Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
					FALog.i((new StringBuilder("exit ")).append(1).toString());
					SdkAPI.addOnlineLog();
					FALog.i((new StringBuilder("exit ")).append(2).toString());
				} catch (Throwable e) {
					e.printStackTrace();
				}

				FALog.i((new StringBuilder("exit ")).append(3).toString());

				// The Activity is finished before System.exit(0) ends the process.
				act.finish();
				FALog.i((new StringBuilder("exit ")).append(7).toString());
				FALog.i((new StringBuilder("exit ")).append(8).toString());
				System.exit(0);
			}
			break;
		case 101:
		case 102:
		default:
			break;

		case 103:
			// Because of setCancelable(false) and setCanceledOnTouchOutside(false), the two
			// buttons are the only way to close this dialog.
			AlertDialog alertDialog = (new AlertDialog.Builder(
					this.act)).setCancelable(false).setTitle("退出")
					.setMessage("是否确定退出？").setPositiveButton("确定",
							new PaymentJoyExitClickListener(act)).setNegativeButton(
							"返回", new PaymentJoyExitBackListener(this)).create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}

	}
}
