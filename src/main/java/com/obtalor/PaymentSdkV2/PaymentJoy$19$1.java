package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class PaymentJoy$19$1 implements Runnable {

	private final Activity act;
	final PaymentJoyExitCallback owner;

	PaymentJoy$19$1(PaymentJoyExitCallback owner, Activity act) {
		this.owner = owner;
		this.act = act;
	}

	public void run() {
		GameInterface.exit(act, new PaymentJoyCallbackConfirm(this, act));
	}
}
