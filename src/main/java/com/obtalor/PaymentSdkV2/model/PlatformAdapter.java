/*
 * Looks up the comma-separated platform lists and per-charge prices in PaymentConfig.properties,
 * read afresh on each call.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;

import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlatformAdapter {

	public static List getChannelPlatform() {
		return getPlatforms("channelPlatform");
	}

	public static List getSupportPlatform() {
		return getPlatforms("supportPlatform");
	}

	public static List getOperatorPlatform() {
		return getPlatforms("operatorPlatform");
	}

	public static String getChargePrice(Activity act, String chargeIndex) {
		// Index "2" reads key price2; an absent key gives null.
		return PaymentConfig.properties.getProperty((new StringBuilder("price"))
				.append(chargeIndex).toString());
	}

	private static List getPlatforms(String key) {
		String names = PaymentConfig.properties.getProperty(key, "").trim();
		// Only outer blanks are trimmed, so "A, B" yields "A" and " B"; a blank value gives an
		// empty mutable list, otherwise a fixed-size one.
		return names.equals("") ? new ArrayList() : Arrays.asList(names.split(","));
	}
}
