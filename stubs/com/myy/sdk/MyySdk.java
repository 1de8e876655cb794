// Stand-in for the billing SDK com.myy.sdk, which no registry serves; see README. It checks what
// the game hands it and shows its own charge screen (ChargeActivity), which answers unpaid.
package com.myy.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class MyySdk {
	/** Answers of init, resume and judge: 0 is success, -1 a missing value, -2 a bad price. */
	public static final int OK = 0;
	public static final int MISSING = -1;
	public static final int BAD_PRICE = -2;
	/** Request code of the charge screen. */
	public static final int CHARGE_REQUEST = 0x4d59;

	public static void initInstance(Activity activity, String app_id, SdkOnInitListener listener) {
		listener.onInit(isEmpty(app_id) ? MISSING : OK);
	}

	public static void onResume(Activity activity, String app_id, SdkOnResumeListener listener) {
		listener.onResume(isEmpty(app_id) ? MISSING : OK);
	}

	/** The stand-in holds nothing to release. */
	public static void exit() {
	}

	public static void chargeJudge(Map<String, String> data, SdkOnJudgeListener listener) {
		if (isEmpty(data.get("app_id")) || isEmpty(data.get("charge_id"))
				|| isEmpty(data.get("request_price"))) {
			listener.onJudge(MISSING, 0);
			return;
		}
		int price = price(data.get("request_price"));
		listener.onJudge(price > 0 ? OK : BAD_PRICE, Math.max(price, 0));
	}

	/**
	 * Shows the charge screen for a result; the activity's onActivityResult gets it.
	 */
	public static void chargeRequest(Activity activity, Map<String, String> data) {
		Intent intent = new Intent(activity, ChargeActivity.class);
		for (Map.Entry<String, String> e : data.entrySet()) {
			intent.putExtra(e.getKey(), e.getValue());
		}
		activity.startActivityForResult(intent, CHARGE_REQUEST);
	}

	static int price(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
