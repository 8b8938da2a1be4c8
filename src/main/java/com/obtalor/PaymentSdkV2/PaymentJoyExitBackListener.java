package com.obtalor.PaymentSdkV2;

import android.content.DialogInterface;

/** The exit dialog's 返回 button: the game goes on. */
class PaymentJoyExitBackListener implements DialogInterface.OnClickListener {

	final PaymentJoyExitCallback owner;

	PaymentJoyExitBackListener(PaymentJoyExitCallback owner) {
		this.owner = owner;
	}

	/**
	 * This only closes the dialog; nothing is reported to the game.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
