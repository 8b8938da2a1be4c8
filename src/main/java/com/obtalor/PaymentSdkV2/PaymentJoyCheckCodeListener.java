/*
 * Receives the outcome of a check code from PaymentJoyPayOtherWayDialog. A passing check re-sends
 * the charge for chargeIndex through the MIWX platform. A failing check reports result 2 to
 * PaymentConfig.InnerResult using the shared cbParam list.
 */
package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.listener.CheckCodeListener;

import java.util.ArrayList;

class PaymentJoyCheckCodeListener implements CheckCodeListener {

	private final int chargeIndex;
	private final ArrayList cbParam;
	final PaymentJoyPayOtherWayDialog owner;

	PaymentJoyCheckCodeListener(PaymentJoyPayOtherWayDialog owner, int chargeIndex, ArrayList cbParam) {
		this.owner = owner;
		this.chargeIndex = chargeIndex;
		this.cbParam = cbParam;
	}

	public void onResult(boolean result) {
		if (result) {
			PaymentJoy.paysms1(this.chargeIndex, "MIWX", "");
		} else {
			// Values are appended to the list received from the charge callback, so the report
			// reads index, "1", "1", "1" only when that list arrives empty.
			this.cbParam.add(String.valueOf(this.chargeIndex));
			this.cbParam.add("1");
			this.cbParam.add("1");
			this.cbParam.add("1");
			PaymentConfig.InnerResult(2, this.cbParam);
		}

	}
}
