/*
 * Robolectric run of a game's typical use: logs go to standard output, init gets a callback that
 * prints each code and JSON array, two charges go through the first supportPlatform entry, and
 * exit is called before the latest alert dialog's title and message are printed.
 */
package com.obtalor.PaymentSdkV2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the SDK as a game does: mvn -q test -Dtest=PaymentJoyExample */
@RunWith(RobolectricTestRunner.class)
public class PaymentJoyExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity game = Robolectric.setupActivity(Activity.class);
		PaymentJoy.init(game, new PaymentCallback() {
			public void onCallback(int code, String msg, String json) {
				System.out.println("game got " + code + " " + json);
			}
		});
		PaymentJoy.pay(1);
		PaymentJoy.pay(2);
		PaymentJoy.exit(game);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("exit dialog: " + shadowOf(dialog).getTitle() + " / "
				+ shadowOf(dialog).getMessage());
	}
}
