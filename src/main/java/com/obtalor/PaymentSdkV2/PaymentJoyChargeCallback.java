/*
 * Receives the result code of one SMS charge attempt for chargeIndex and turns it into either a
 * PaymentConfig.InnerResult report or another charge attempt. If channel platforms are configured,
 * the code is not 100, and the attempt was not made on the first platform (which must not be
 * BAIDU), the charge is re-sent through paysms1 on that first platform. Otherwise, code 100 is
 * reported as success with result 1, after an optional Meizu payoff submission and updates to the
 * first-min and first-max price flags. Codes 101 and 102 report result 2, except that 102 for some
 * game and channel ids may open PaymentJoyPayOtherWayDialog. All the state read here lives in
 * static PaymentJoy and PlatformAdapter fields.
 */
package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.meizu.gamesdk.model.model.PayType;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import java.util.ArrayList;
import java.util.Iterator;

class PaymentJoyChargeCallback extends PaymentCallback {

	/**
	 * This is the platform that made this attempt. It is compared with the first channel platform
	 * to decide whether to re-send.
	 */
	private final String currentPlatform;
	/**
	 * This is the index of the charge item. It is resolved to a price and passed as the first
	 * callback parameter.
	 */
	private final int chargeIndex;

	PaymentJoyChargeCallback(String currentPlatform, int chargeIndex) {
		this.currentPlatform = currentPlatform;
		this.chargeIndex = chargeIndex;
	}

	public void onCallback(int code, String msg, String json) {
		FALog.i((new StringBuilder("callback:")).append(code).append("|")
				.append(msg).append("|").append(json).toString());
		ArrayList cbParam = new ArrayList();
		// issecond is cleared on every callback, before a retry or a report is chosen.
		PaymentJoy.issecond = false;
		// On failure, retry once through the first channel platform
		if (PlatformAdapter.getChannelPlatform().size() > 0 && code != 100
				&& !this.currentPlatform
						.equals(PlatformAdapter.getChannelPlatform().get(0))
				&& !"BAIDU".equals(PlatformAdapter.getChannelPlatform().get(0))) {
			// Example: with channel list [CMMM] and code 101 from CT, the same item is charged
			// again on CMMM with an empty third argument. A callback whose currentPlatform is CMMM
			// skips this branch and reaches the switch.
			PaymentJoy.paysms1(this.chargeIndex, (String) PlatformAdapter
					.getChannelPlatform().get(0), "");
		} else {
			switch (code) {
			case 100:
				String price1 = PlatformAdapter.getChargePrice(PaymentJoy.mActivity,
						String.valueOf(this.chargeIndex));
				// The Meizu payoff is submitted only when MEIZU is a channel platform and the SMS
				// platform used differs from the first channel platform.
				if (PlatformAdapter.getChannelPlatform().contains("MEIZU")
						&& !PaymentJoy.curscPlatform.equals(PlatformAdapter
								.getChannelPlatform().get(0))) {
					int payType = 0;
					// CMMM is tested before CM because "CMMM" also contains "CM". A platform that
					// matches none of the tests submits payType 0.
					if (PaymentJoy.curscPlatform.contains("CMMM")) {
						payType = PayType.SMS_MM;
					} else if (PaymentJoy.curscPlatform.contains("CM")) {
						payType = PayType.SMS_MIGU;
					} else if (PaymentJoy.curscPlatform.contains("CT")) {
						payType = PayType.SMS_TELECOM;
					} else if (PaymentJoy.curscPlatform.contains("CU")) {
						payType = PayType.SMS_UNICOM;
					}

					// Double.parseDouble throws NumberFormatException if price1 is not numeric.
					MzGameCenterPlatform.submitSMSPayoff(PaymentJoy.Uid, payType,
							"", Double.parseDouble(price1));
				}
				FALog.e((new StringBuilder("price1+")).append(price1).toString());
				float price = Float.parseFloat(price1);
				// An empty minprice counts as 0. With minprice "2" and price 1.5, the flag is set.
				// Once a flag is true, it stays true.
				if (!PaymentJoy.isFirstPayMin
						&& price <= (PaymentJoy.minprice.equals("") ? 0.0F
								: Float.parseFloat(PaymentJoy.minprice))) {
					PaymentJoy.isFirstPayMin = true;
				}

				// An empty maxprice counts as 0, so any non-negative price sets isFirstPayMax.
				if (!PaymentJoy.isFirstPayMax
						&& price >= (PaymentJoy.maxprice.equals("") ? 0.0F
								: Float.parseFloat(PaymentJoy.maxprice))) {
					PaymentJoy.isFirstPayMax = true;
				}

				// The success parameters are the charge index, PaymentJoy.goodsPrice rather than
				// price1, then "1" and "1".
				cbParam.add(String.valueOf(this.chargeIndex));
				cbParam.add(String.valueOf(PaymentJoy.goodsPrice));
				cbParam.add("1");
				cbParam.add("1");
				// Result 1 marks a successful charge. Result 2 is used below for failures and
				// cancels.
				PaymentConfig.InnerResult(1, cbParam);
				break;

			case 101:
				cbParam.add(String.valueOf(this.chargeIndex));
				cbParam.add("1");
				cbParam.add("1");
				cbParam.add("1");
				PaymentConfig.InnerResult(2, cbParam);
				break;

			case 102:
				// Only these game ids, and below only these channel ids, can lead to the
				// other-payment-way dialog after a cancel.
				if (PaymentJoy.getgameid().equals("227") || PaymentJoy.getgameid().equals("155") || PaymentJoy.getgameid().equals("260") || PaymentJoy.getgameid().equals("253")) {
                    if (PaymentJoy.getcid().equals("0002000") || PaymentJoy.getcid().equals("0002391")) {
                        Iterator iterator = PlatformAdapter.getSupportPlatform().iterator();

                        // The operator check does not depend on the iterated platform, so with a
                        // non-empty support list the first pass decides. If curscPlatform is not
                        // an operator platform, or the list is empty, the method ends without a
                        // report.
                        while (iterator.hasNext()) {
                            String platform = (String) iterator.next();
                            // When curscPlatform is an operator platform, the decision moves to
                            // PaymentJoyPayOtherWayDialog on the UI thread and this method returns.
                            if (PlatformAdapter.getOperatorPlatform().contains(PaymentJoy.curscPlatform)) {
                            	// cbParam is passed on still empty, so the dialog path can fill it
                            	// if it reports a failure.
                            	PaymentJoy.mActivity.runOnUiThread(new PaymentJoyPayOtherWayDialog(this, this.chargeIndex, cbParam));
                                return;
                            }
                        }
                    } else {
                        cbParam.add(String.valueOf(this.chargeIndex));
                        cbParam.add("1");
                        cbParam.add("1");
                        cbParam.add("1");
                        PaymentConfig.InnerResult(2, cbParam);
                        return;
                    }
                } else {
                	cbParam.add(String.valueOf(this.chargeIndex));
                    cbParam.add("1");
                    cbParam.add("1");
                    cbParam.add("1");
                    PaymentConfig.InnerResult(2, cbParam);
                    return;
                }
			}
		}

	}
}
