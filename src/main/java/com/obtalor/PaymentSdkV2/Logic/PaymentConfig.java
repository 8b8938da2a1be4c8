package com.obtalor.PaymentSdkV2.Logic;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.Log.FALog;

import java.util.ArrayList;
import java.util.Properties;

import org.json.JSONArray;

public class PaymentConfig {

	/** The settings of payment.properties, read by PaymentJoy.init. */
	public static Properties properties = new Properties();

	/** Hands the game's callback code 1 (paid) or 2 (not paid) with cbParam as a JSON array. */
	public static void InnerResult(int code, ArrayList cbParam) {
		// Items become JSON values, so strings keep their quotes, as in ["1","1","1","1"].
		String json = new JSONArray(cbParam).toString();
		FALog.i((new StringBuilder("InnerResult:")).append(code).append("|")
				.append(json).toString());
		// mCallback is set by PaymentJoy.init; before that it is null and this call throws.
		PaymentJoy.mCallback.onCallback(code, "", json);
	}
}
