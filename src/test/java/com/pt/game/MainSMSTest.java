/*
 * Exercises MainSMS, the activity that handles a coin-pack purchase, on its own, outside the game
 * loop. Before each test, purchaseUnderWay sets purchase id 2, builds the activity, and throws
 * away the charge request that the SDK makes on start. Each test then calls one of the screen
 * methods (PaySZCX, ToEnter or ToQuit) and presses its buttons. It checks the intents sent to
 * ChargeActivity, the answer left in MC.IsSucceed (1 for paid, 2 for failed) and whether the
 * activity finishes. Two tests also destroy the activity and check that its home-key receiver is
 * unregistered.
 */
package com.pt.game;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.myy.sdk.ChargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainSMS's own screens, the charge form and the confirm and result screens. */
public class MainSMSTest extends Host {
	/**
	 * The controller is kept so that tests can take the activity through pause, stop and destroy
	 * and check what is cleaned up.
	 */
	ActivityController<MainSMS> controller;
	MainSMS sms;

	@Before
	public void purchaseUnderWay() {
		// MC.SMSID must be set before the activity is built, because MainSMS reads it to choose
		// the pack. Id 2 yields charge id "002", the row NoteInfo.SMS_PAYINFO[1], price "200" and
		// "2元" on the confirm screen.
		MC.SMSID = 2;
		controller = Robolectric.buildActivity(MainSMS.class, new Intent()).setup();
		sms = controller.get();
		// The SDK's start asks for the charge at once; that request is not this test's.
		ShadowLooper.idleMainLooper();
		shadowOf(sms).getNextStartedActivityForResult();
		// The answer is reset so that any 1 or 2 seen later comes from this test's own button
		// presses.
		MC.IsSucceed = 0;
	}

	String text(int id) {
		// The cast to TextView also works for the form's EditText fields, because EditText extends
		// TextView.
		return ((TextView) sms.findViewById(id)).getText().toString();
	}

	@Test
	public void theChargeFormAsksTheSdkAndItsReceiverGoesWithIt() {
		sms.PaySZCX();
		assertEquals(MainSMS.APP_ID, text(R.id.app_id_editor));
		assertEquals("002", text(R.id.charge_id_editor));
		assertEquals(NoteInfo.SMS_PAYINFO[1][1], text(R.id.charge_id_depict_editor));
		assertEquals("200", text(R.id.price_editor));
		assertEquals("ExtraData01", text(R.id.extra_data_editor));
		// Opening the form registers exactly one receiver on the application; the end of this test
		// checks that destroying the activity removes it.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());

		((EditText) sms.findViewById(R.id.extra_data_editor)).setText("mine");
		((Button) sms.findViewById(R.id.charge_request)).performClick();
		ShadowActivity.IntentForResult charge = shadowOf(sms).getNextStartedActivityForResult();
		assertEquals(ChargeActivity.class.getName(), charge.intent.getComponent().getClassName());
		assertEquals("200", charge.intent.getStringExtra("request_price"));
		assertEquals("mine", charge.intent.getStringExtra("charge_user_extra_data"));

		// The judge refuses a price that is not a number, and MainSMS gives up.
		((EditText) sms.findViewById(R.id.price_editor)).setText("two");
		((Button) sms.findViewById(R.id.charge_judge)).performClick();
		// The judge's outcome is posted to the main looper, so the looper must be run idle before
		// MC.IsSucceed and the finishing state are set.
		ShadowLooper.idleMainLooper();
		assertEquals(2, MC.IsSucceed);
		assertTrue(sms.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());

		controller.pause().stop().destroy();
		// onDestroy both clears the static receiver field and unregisters the receiver, so no
		// receiver is left over for the next test.
		assertNull(MainSMS.mHomeKeyEventReceiver);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	@Test
	public void theConfirmScreenChargesOrGoesBack() {
		sms.ToEnter();
		assertTrue(text(R.id.chargerc).contains(NoteInfo.SMS_PAYINFO[1][2]));
		assertTrue(text(R.id.chargerc).contains("2元"));
		((Button) sms.findViewById(R.id.Enter)).performClick();
		// The Enter button's charge request is posted to the looper, so the looper is run idle
		// first; only then can the started intent be read.
		ShadowLooper.idleMainLooper();
		ShadowActivity.IntentForResult charge = shadowOf(sms).getNextStartedActivityForResult();
		assertEquals(ChargeActivity.class.getName(), charge.intent.getComponent().getClassName());
		((Button) sms.findViewById(R.id.Return)).performClick();
		// Return counts as a failed purchase: it leaves 2 in MC.IsSucceed and finishes the
		// activity.
		assertEquals(2, MC.IsSucceed);
		assertTrue(sms.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void theResultScreenShowsTheAnswerAndCloses() {
		// The same result screen serves both outcomes. ToQuit(true) writes 1 and the success text;
		// ToQuit(false) then overwrites these with 2 and the failure text.
		sms.ToQuit(true);
		assertEquals(1, MC.IsSucceed);
		assertTrue(text(R.id.chargerc).endsWith("支付成功"));
		sms.ToQuit(false);
		assertEquals(2, MC.IsSucceed);
		assertTrue(text(R.id.chargerc).endsWith("支付失败"));
		((Button) sms.findViewById(R.id.quit)).performClick();
		assertTrue(sms.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
	}
}
