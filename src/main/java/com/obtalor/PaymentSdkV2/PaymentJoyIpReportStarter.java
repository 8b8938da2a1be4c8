package com.obtalor.PaymentSdkV2;

/** Started by init on the UI thread: hands the address report to its own thread. */
class PaymentJoyIpReportStarter implements Runnable {

	public void run() {
		// The report gets its own thread because Android forbids network calls on the UI thread.
		new PaymentJoyIpReportThread(this).start();
	}
}
