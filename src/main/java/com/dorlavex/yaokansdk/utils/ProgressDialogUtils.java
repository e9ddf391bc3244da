/*
 * Shows and hides one lazily created ProgressDialog by posting SHOW or DISMISS to a Handler, so
 * sendMessage can be called from any thread while the dialog itself is only touched on the
 * handler's thread. The Handler binds to the looper of the thread that constructs this object, so
 * that thread needs a looper.
 */
package com.dorlavex.yaokansdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

@SuppressWarnings("deprecation")
public class ProgressDialogUtils {

	private ProgressDialog dialog;
	private Context ctx;

	public static final int DISMISS = 0;
	public static final int SHOW = 1;

	public ProgressDialogUtils(Context ctx) {
		this.ctx = ctx;
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case DISMISS:
				if (Utility.isEmpty(dialog) ==false&&dialog.isShowing()) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
						Logger.e("Dialog", "exp Dialog dismiss");
					}
				}
				break;
			case SHOW:
				// The first SHOW creates the dialog with a default message and turns off dismissal
				// on an outside touch; later SHOWs reuse the dialog and do not show it again while
				// it is visible.
				if (Utility.isEmpty(dialog) ==true) {
					dialog = new ProgressDialog(ctx);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setMessage("正在加载数据");
				}
				if (!dialog.isShowing()) {
					dialog.show();
				}
				break;
			}
		}
	};

	public void sendMessage(int what) {
		handler.sendEmptyMessage(what);
	}

	/**
	 * Has no effect until a SHOW or setMessage has created the dialog.
	 */
	public void setCancelable(boolean cancel) {
		if (Utility.isEmpty(dialog) ==false) {
			dialog.setCancelable(cancel);
		}
	}

	/**
	 * Creates the dialog when it is absent, but does not apply the outside-touch setting that the
	 * SHOW path applies.
	 */
	public void setMessage(String msg) {
		if (Utility.isEmpty(dialog) ==false) {
			dialog.setMessage(msg);
		} else {
			dialog = new ProgressDialog(ctx);
			dialog.setMessage(msg);
		}
	}
}
