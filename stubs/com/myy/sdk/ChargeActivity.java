// Stand-in for the billing SDK's charge screen; see README. No payment can be made here: it shows
// the charge and answers unpaid at once, unless a test has called answerPaid(true).
package com.myy.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ChargeActivity extends Activity {
	/** Result code and charge_ret_code of a paid charge; anything else is unpaid. */
	public static final int PAID = 1;
	public static final int UNPAID = 0;

	private static boolean paid;

	/** For tests only: the answer of the next charges. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent request = getIntent();
		TextView view = new TextView(this);
		view.setText(request.getStringExtra("charge_description") + "\n"
				+ request.getStringExtra("request_price"));
		setContentView(view);

		int code = paid && MyySdk.price(request.getStringExtra("request_price")) > 0 ? PAID : UNPAID;
		Intent data = new Intent();
		data.putExtra("charge_ret_code", code);
		data.putExtra("charge_user_extra_data", request.getStringExtra("charge_user_extra_data"));
		setResult(code, data);
		finish();
	}
}
