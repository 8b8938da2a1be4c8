/*
 * Runnable that shows a dialog on PaymentJoy.mActivity with itself as the listener for both
 * buttons; each click becomes a boolean for a new PaymentJoyCheckCodeListener built with the
 * charge index and callback parameters.
 */
package com.obtalor.PaymentSdkV2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Asks whether to pay another way after a cancelled charge: 确定 retries, 返回 reports not paid.
 */
class PaymentJoyPayOtherWayDialog implements Runnable, DialogInterface.OnClickListener {

	private final int chargeIndex;
	private final ArrayList cbParam;
	final PaymentJoyChargeCallback owner;

	PaymentJoyPayOtherWayDialog(PaymentJoyChargeCallback owner, int chargeIndex, ArrayList cbParam) {
		this.owner = owner;
		this.chargeIndex = chargeIndex;
		this.cbParam = cbParam;
	}

	public void run() {
		// Neither back nor a touch outside closes it, so only a button ends it.
		AlertDialog alertDialog = (new AlertDialog.Builder(PaymentJoy.mActivity))
				.setCancelable(false).setTitle("支付").setMessage("是否使用其他方式支付？")
				.setPositiveButton("确定", this).setNegativeButton("返回", this).create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button gives true.
		new PaymentJoyCheckCodeListener(this, chargeIndex, cbParam)
				.onResult(which == DialogInterface.BUTTON_POSITIVE);
	}
}
