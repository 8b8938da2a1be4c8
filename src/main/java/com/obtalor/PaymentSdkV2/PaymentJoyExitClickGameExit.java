/*
 * Runnable that opens the operator's GameInterface exit screen for the kept activity and routes
 * its answer to a PaymentJoyExitClickConfirm linked back to this runnable.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class PaymentJoyExitClickGameExit implements Runnable {

	private final Activity act;
	final PaymentJoyExitClickListener owner;

	PaymentJoyExitClickGameExit(PaymentJoyExitClickListener owner, Activity act) {
		this.owner = owner;
		this.act = act;
	}

	public void run() {
		GameInterface.exit(act, new PaymentJoyExitClickConfirm(this, act));
	}
}
