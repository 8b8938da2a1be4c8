/*
 * Static entry point a game drives: init keeps the activity and game callback, loads
 * payment.properties from the class path into PaymentConfig.properties, copies exitsec, minprice
 * and maxprice out, asks for mobile data when no network is connected, and starts the address
 * report. paysms1 records the chosen platform and its configured price in static fields, then
 * hands the charge to Platform.pay with a PaymentJoyChargeCallback; exit hands the platform's
 * answer to a PaymentJoyExitCallback. All state is static and shared, so init must run before pay
 * or exit, and each init replaces the settings and callback.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.PaymentSdkV2.platform.Platform;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

public class PaymentJoy {

	public static Activity mActivity;
	public static PaymentCallback mCallback;
	public static String exitsec = "";
	public static String minprice = "";
	public static String maxprice = "";
	public static String curscPlatform = "";
	public static String goodsPrice = "";
	public static String Uid = "";
	/**
	 * Set by init when it found no connected network and asked for mobile data; it is set even if
	 * that request failed.
	 */
	public static boolean isopennet;
	public static boolean issecond;
	public static boolean isFirstPayMin;
	public static boolean isFirstPayMax;

	public static void init(Activity act, PaymentCallback cb) {
		mActivity = act;
		mCallback = cb;
		Properties settings = new Properties();
		// A missing resource (getResourceAsStream gives null) or a bad file is only printed, so
		// settings may stay empty and the lookups below fall back to their defaults.
		try {
			settings.load(act.getClassLoader().getResourceAsStream("payment.properties"));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		PaymentConfig.properties = settings;
		exitsec = settings.getProperty("exitsec", "");
		minprice = settings.getProperty("minprice", "");
		maxprice = settings.getProperty("maxprice", "");
		if (getNetworkInfo(act).equals("0")) {
			setMobileData(true);
			isopennet = true;
		}
		act.runOnUiThread(new PaymentJoyIpReportStarter());
	}

	/**
	 * With no supportPlatform key the list is empty and get(0) throws IndexOutOfBoundsException.
	 */
	public static void pay(int chargeIndex) {
		paysms1(chargeIndex, (String) PlatformAdapter.getSupportPlatform().get(0), "");
	}

	public static void paysms1(int chargeIndex, String platform, String ext) {
		curscPlatform = platform;
		// The key is "price" plus the index, so index 3 reads price3; an absent key gives null.
		goodsPrice = PlatformAdapter.getChargePrice(mActivity, String.valueOf(chargeIndex));
		FALog.i((new StringBuilder("pay:")).append(chargeIndex).append("|")
				.append(platform).append("|").append(goodsPrice).toString());
		Platform.pay(mActivity, platform, chargeIndex, ext,
				new PaymentJoyChargeCallback(platform, chargeIndex));
	}

	public static void exit(Activity act) {
		Platform.exit(act, new PaymentJoyExitCallback(act));
	}

	public static String getgameid() {
		return PaymentConfig.properties.getProperty("gameid", "");
	}

	public static String getcid() {
		return PaymentConfig.properties.getProperty("cid", "");
	}

	/** "0" with no connected network, "1" on Wi-Fi, "2" on any other. */
	public static String getNetworkInfo(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "0";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2";
	}

	public static void setMobileData(boolean enabled) {
		// Failures, such as a SecurityException without permission to change data, are only
		// printed.
		try {
			((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(enabled);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static String intToIp(int ip) {
		return (new StringBuilder()).append(ip & 0xFF).append(".").append(ip >> 8 & 0xFF)
				.append(".").append(ip >> 16 & 0xFF).append(".").append(ip >>> 24).toString();
	}

	/**
	 * Gives the first IPv4 non-loopback address in interface enumeration order, or null when there
	 * is none.
	 */
	public static String getLocalIpAddress() throws SocketException {
		Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
		while (interfaces.hasMoreElements()) {
			Enumeration addresses = ((NetworkInterface) interfaces.nextElement()).getInetAddresses();
			while (addresses.hasMoreElements()) {
				InetAddress address = (InetAddress) addresses.nextElement();
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}
}
