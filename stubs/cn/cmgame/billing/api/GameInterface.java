/* Stand-in for the operator's billing SDK: its exit screen is a plain dialog. */
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void exit(Context context, GameExitCallback callback) {
		ExitClick click = new ExitClick(callback);
		(new AlertDialog.Builder(context)).setCancelable(false).setTitle("退出游戏")
				.setPositiveButton("退出", click).setNegativeButton("取消", click).show();
	}

	static class ExitClick implements DialogInterface.OnClickListener {
		private final GameExitCallback callback;

		ExitClick(GameExitCallback callback) {
			this.callback = callback;
		}

		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				callback.onConfirmExit();
			} else {
				callback.onCancelExit();
			}
		}
	}
}
