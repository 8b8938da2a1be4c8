/* Replacement for the fxlib HTTP helper: one request with HttpURLConnection. */
package com.fxlib.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class FJHttp {

	/** A "post" sends params form-encoded as the body; the response body is returned. */
	public static String request(String url, Map params, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (method.equalsIgnoreCase("post")) {
			StringBuilder body = new StringBuilder();
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				body.append(body.length() == 0 ? "" : "&")
						.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append("=")
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
		}
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
