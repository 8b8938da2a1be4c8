/*
 * Robolectric tests that drive PaymentJoy through the Platform and GameInterface stubs, choosing
 * each outcome with Platform.payResult or exitResult and recording every game callback as "code
 * json" in results. Dialogs are taken as the latest AlertDialog and clicked around main-looper
 * idles. ExitTrap turns System.exit into a SecurityException so exit paths can be asserted without
 * ending the JVM. Static SDK fields are reset in setUp, tearDown or the tests themselves, because
 * they outlive each test.
 */
package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.meizu.gamesdk.model.model.PayType;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.platform.Platform;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentJoyTest {

	/** Turns System.exit into an exception that names the status. */
	static class ExitTrap extends SecurityManager {
		/**
		 * Empty, so every other permission is allowed and only exit is refused.
		 */
		public void checkPermission(Permission perm) {
		}

		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	/**
	 * What init's callback records for a not-paid charge: code 2 and a four-item array.
	 */
	private static final String NOT_PAID = "2 [\"1\",\"1\",\"1\",\"1\"]";

	/**
	 * Filled in callback order, so index 1 is the second report.
	 */
	private final ArrayList results = new ArrayList();
	private Activity act;

	@Before
	public void setUp() {
		System.setSecurityManager(new ExitTrap());
		act = Robolectric.setupActivity(Activity.class);
		// Static, so a value left by an earlier test would carry over.
		PaymentJoy.isopennet = false;
	}

	@After
	public void tearDown() {
		System.setSecurityManager(null);
		// Back to the stub defaults, a failed charge and an ask-the-player exit, since these
		// fields are static.
		Platform.payResult = 101;
		Platform.exitResult = 103;
	}

	private void init() {
		PaymentJoy.init(act, new PaymentCallback() {
			public void onCallback(int code, String msg, String json) {
				results.add(code + " " + json);
			}
		});
	}

	private static boolean logged(String msg) {
		// Exact match against every captured message, whatever its tag.
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(msg));
	}

	/** Clicks a button of the dialog shown last, which must not be cancelable. */
	private static AlertDialog click(int button) {
		// Idling first lets posted dialogs appear; idling after the click runs whatever it posted,
		// such as the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * fail throws AssertionError, which the catch does not take, so a step that returns normally
	 * fails; the exit path must also have finished the activity.
	 */
	private void assertExits(Runnable step) {
		try {
			step.run();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		}
		assertTrue(act.isFinishing());
	}

	@Test
	public void paidChargeIsSubmittedToMeizuAndReportedPaid() {
		init();
		Platform.payResult = 100;
		PaymentJoy.Uid = "u1";
		PaymentJoy.pay(1);
		// The stub logs uid|payType|orderId|amount, so the empty order id leaves two bars and the
		// amount prints as a double.
		assertTrue(logged("submitSMSPayoff:u1|" + PayType.SMS_MM + "||2.0"));
		assertEquals("[1 [\"1\",\"2\",\"1\",\"1\"]]", results.toString());
	}

	@Test
	public void unpaidChargeIsRetriedOnceThroughFirstChannel() {
		init();
		// The stub's default 101 answers every charge as failed.
		PaymentJoy.pay(1);
		// curscPlatform holds the platform of the last paysms1, so MEIZU shows that the one retry
		// ran.
		assertEquals("MEIZU", PaymentJoy.curscPlatform);
		assertEquals("[" + NOT_PAID + "]", results.toString());
		// No retry when the first channel is BAIDU or there is no channel.
		for (String channels : new String[] { "BAIDU,MEIZU", "" }) {
			// Read live, since init's settings object is the one the next pay consults.
			PaymentConfig.properties.setProperty("channelPlatform", channels);
			PaymentJoy.pay(1);
			assertEquals("CMMM", PaymentJoy.curscPlatform);
		}
		// One not-paid report per pay call; the retry adds none.
		assertEquals(3, results.size());
	}

	@Test
	public void payTypeFollowsOperatorAndPriceFlagsFollowLimits() {
		init();
		Platform.payResult = 100;
		PaymentJoy.isFirstPayMin = false;
		PaymentJoy.isFirstPayMax = false;
		// Platform "CM" should submit with SMS_MIGU, where pay's default platform gave SMS_MM.
		PaymentJoy.paysms1(1, "CM", "");
		// Uid is not set here, so the expected line holds whatever an earlier test left.
		assertTrue(logged("submitSMSPayoff:" + PaymentJoy.Uid + "|" + PayType.SMS_MIGU + "||2.0"));
		assertTrue(PaymentJoy.isFirstPayMin);
		assertFalse(PaymentJoy.isFirstPayMax);
		// An empty maxprice counts as 0.
		PaymentJoy.maxprice = "";
		PaymentJoy.pay(1);
		assertTrue(PaymentJoy.isFirstPayMax);
	}

	@Test
	public void cancelledChargeAsksToPayAnotherWay() {
		init();
		PaymentConfig.properties.setProperty("channelPlatform", "");
		Platform.payResult = 102;
		PaymentJoy.pay(1);
		// Declining the question gives the same report as a failed charge.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[" + NOT_PAID + "]", results.toString());
		PaymentJoy.pay(2);
		// Set only after pay(2), so its first charge is cancelled and the retry started by the
		// positive button is paid.
		Platform.payResult = 100;
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("MIWX", PaymentJoy.curscPlatform);
		assertEquals("1 [\"2\",\"10\",\"1\",\"1\"]", results.get(1));
		// Other games are told at once.
		PaymentConfig.properties.setProperty("gameid", "1");
		Platform.payResult = 102;
		PaymentJoy.pay(1);
		assertEquals(NOT_PAID, results.get(2));
	}

	@Test
	public void confirmedExitDialogExitsThroughOperatorScreen() {
		init();
		PaymentJoy.exit(act);
		// The first click answers the SDK's own question; the activity must still be running after
		// it.
		AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("是否确定退出？", shadowOf(dialog).getMessage());
		assertFalse(act.isFinishing());
		// The second click is on the operator exit screen, which ends the app.
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void platformDoneExitsThroughOperatorScreen() {
		init();
		// 100 skips the question and goes straight to the operator screen, so one click exits.
		Platform.exitResult = 100;
		PaymentJoy.exit(act);
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void otherExitsecExitsAtOnceAndClosesOnlyOpenedMobileData() {
		TelephonyManager phone = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		// No active network makes getNetworkInfo return "0", so init asks for mobile data.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		init();
		assertTrue(phone.isDataEnabled());
		// With exitsec emptied, one click on the shown dialog exits, and exit switches off the
		// data that init switched on.
		PaymentJoy.exitsec = "";
		PaymentJoy.exit(act);
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
		assertFalse(PaymentJoy.isopennet);
		assertFalse(phone.isDataEnabled());
		// Data that the SDK did not switch on stays on.
		phone.setDataEnabled(true);
		Platform.exitResult = 100;
		// 100 exits within exit itself, before any click.
		assertExits(() -> PaymentJoy.exit(act));
		Platform.exitResult = 103;
		PaymentJoy.exit(act);
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
		assertTrue(phone.isDataEnabled());
	}

	@Test
	public void cancelOrFailureLeavesGameRunning() {
		init();
		PaymentJoy.exit(act);
		click(DialogInterface.BUTTON_NEGATIVE);
		// Failure and cancel from the platform show nothing and leave the activity running.
		for (int code : new int[] { 101, 102 }) {
			Platform.exitResult = code;
			PaymentJoy.exit(act);
		}
		// The latest dialog is still the dismissed question, so neither code opened a new one.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(act.isFinishing());
	}

	@Test
	public void initReportsAddressThroughProxy() throws Exception {
		// The build points http.proxyHost and http.proxyPort at this server.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Integer.getInteger("http.proxyPort")), 0);
		// A Vector, since the handler runs on the server's thread while the test thread reads.
		Vector requests = new Vector();
		proxy.createContext("/", exchange -> {
			// Through a proxy the request line carries the full URL, which getRequestURI returns.
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			requests.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes()), "UTF-8"));
			// Length 2 matches the two bytes of "ok".
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		proxy.start();
		try {
			init();
			// The report runs on its own thread, so this polls up to 100 times 100 ms for its
			// success log line.
			for (int i = 0; i < 100 && !logged("LuoKuang: ok"); i++) {
				Thread.sleep(100);
			}
			assertTrue(logged("LuoKuang: ok"));
			assertTrue(requests.contains(
					"POST http://ria.luokuang.com:8888/rw/service/accesswan.html"));
			// The body was URL-decoded above, so the JSON fields can be matched as plain text.
			assertTrue(requests.toString().contains("\"pass\":\"1\""));
			assertTrue(requests.toString().contains("\"ip\":\""));
		} finally {
			// Frees the port even when an assertion fails.
			proxy.stop(0);
		}
	}
}
