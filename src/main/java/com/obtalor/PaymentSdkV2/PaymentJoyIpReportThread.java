/*
 * Runs on its own thread to find the device's IP address and post it, together with a fixed pass
 * value, as a JSON "req" form field to a fixed HTTP endpoint through FJHttp. The response is
 * logged. Any failure, including a network error, is printed and dropped.
 */
package com.obtalor.PaymentSdkV2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.fxlib.util.FJHttp;
import com.obtalor.PaymentSdkV2.Log.FALog;

import java.util.HashMap;

import org.json.JSONObject;

class PaymentJoyIpReportThread extends Thread {

	/**
	 * The owner argument is not stored.
	 */
	PaymentJoyIpReportThread(PaymentJoyIpReportStarter owner) {
	}

	public void run() {
		try {
			String ip;
			// A value of "1" from getNetworkInfo selects the Wi-Fi path, which turns Wi-Fi on if
			// it is off before reading the address. Any other value uses getLocalIpAddress.
			if (PaymentJoy.getNetworkInfo(PaymentJoy.mActivity).equals("1")) {
				WifiManager wifiManager = (WifiManager) PaymentJoy.mActivity
						.getSystemService(Context.WIFI_SERVICE);
				if (!wifiManager.isWifiEnabled()) {
					wifiManager.setWifiEnabled(true);
				}

				ip = PaymentJoy.intToIp(wifiManager.getConnectionInfo().getIpAddress());
			} else {
				ip = PaymentJoy.getLocalIpAddress();
			}

			FALog.i((new StringBuilder("server ip: "))
					.append(ip).toString());
			JSONObject req = new JSONObject();
			req.put("ip", ip);
			req.put("pass", "1");
			HashMap map = new HashMap();
			map.put("req", req.toString());
			// The request is sent as a POST with the single form field "req" holding the JSON
			// text.
			String resp = FJHttp.request(
					"http://ria.luokuang.com:8888/rw/service/accesswan.html",
					map, "post");
			FALog.i((new StringBuilder("LuoKuang: "))
					.append(resp).toString());
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
