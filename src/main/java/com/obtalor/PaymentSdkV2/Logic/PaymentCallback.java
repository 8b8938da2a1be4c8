package com.obtalor.PaymentSdkV2.Logic;

/**
 * How a platform answers a charge or an exit: 100 done, 101 failed, 102 cancelled, 103 (exit
 * only) ask the player.
 */
public abstract class PaymentCallback {

	/**
	 * This also carries the game's results from PaymentConfig.InnerResult: 1 paid, 2 not paid.
	 */
	public abstract void onCallback(int code, String msg, String json);
}
