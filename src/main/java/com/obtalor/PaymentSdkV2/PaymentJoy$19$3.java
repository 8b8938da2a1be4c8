package com.obtalor.PaymentSdkV2;

import android.content.DialogInterface;

/** The exit dialog's 返回 button: the game goes on. */
class PaymentJoy$19$3 implements DialogInterface.OnClickListener {

	final PaymentJoyExitCallback owner;

	PaymentJoy$19$3(PaymentJoyExitCallback owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
