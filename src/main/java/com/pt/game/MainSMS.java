/*
 * Runs one purchase through the MyySdk charging SDK and reports the outcome in MC.IsSucceed before
 * finishing. onCreate starts the SDK, and every SDK callback posts a Message to mHandler, which
 * chains the steps: a successful init calls charge_judge, a judge status other than -1, -2 or -3
 * calls charge_request, and a returned charge result lands in onActivityResult. The item is chosen
 * by MC.SMSID, a 1-based index into the NoteInfo tables. Every exit path sets MC.IsSucceed to 1
 * for success or 2 for failure and then finishes with RESULT_OK, so the result code itself never
 * carries the outcome.
 */
package com.pt.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.myy.sdk.MyySdk;
import com.myy.sdk.SdkOnInitListener;
import com.myy.sdk.SdkOnJudgeListener;
import com.myy.sdk.SdkOnResumeListener;

import java.util.HashMap;
import java.util.Map;

public class MainSMS extends Activity{
	
	/**
	 * Tags telling mHandler which SDK callback a Message came from; arg1 always holds that
	 * callback's status code.
	 */
	public static final int MSG_ID_INIT_UPDATE        = 0;
    public static final int MSG_ID_RESUME_UPDATE       = 1;
    public static final int MSG_ID_CHARGE_JUDGE       = 2;

    private static String TAG = "MainSMS";

    public static final String APP_ID            = "0002300001";

     /**
      * Static, so one reference is shared by every instance of this activity; PaySZCX assigns and
      * registers it, and onDestroy unregisters and clears it.
      */
     public static HomeKeyEventReceiver mHomeKeyEventReceiver;
    

    /**
     * These initialisers run once, when the class loads, with the MC.SMSID of that moment; SMSID
     * must be 1 to 5 to match the five NoteInfo rows, otherwise the indexing throws.
     */
    public static String CHARGE_ID          = NoteInfo.SMS_CHARGEID[MC.SMSID-1];
    public static String PRICE              = NoteInfo.SMS_MONEY_S[MC.SMSID-1];
    public static String DESCRIPTION        = NoteInfo.SMS_PAYINFO[MC.SMSID-1][1];

    public EditText mAppIdEditor;
    public EditText mChargeIdEditor;
    public EditText mChargeDepictEditor;
    public EditText mChargePriceEditor;
    public EditText mChargeExtraEditor;
    public Button   mChargeRequestBtn;
    public Button   mChargeJudgeBtn;
    /**
     * Set to true only by HomeKeyEventReceiver when the Home key is pressed; onResume reads it and
     * resets it.
     */
    public boolean mFromBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Read again on every creation so the charge uses the item chosen by the current MC.SMSID
        // rather than the one current when the class loaded.
        CHARGE_ID          = NoteInfo.SMS_CHARGEID[MC.SMSID-1];
        PRICE              = NoteInfo.SMS_MONEY_S[MC.SMSID-1];
        DESCRIPTION        = NoteInfo.SMS_PAYINFO[MC.SMSID-1][1];

        // 初始化SDK，结果交给mHandler处理
        MyySdk.initInstance(this, APP_ID, new SdkOnInitListener() {
            @Override
            public void onInit(int nStatusCode) {
                Log.d(TAG, "MyySdk init ret = " + nStatusCode);
                
                // The status goes through mHandler so the follow-up dialogs, SDK calls and
                // finish() run on the handler's thread, whatever thread the SDK calls back on.
                Message msg = new Message();
                msg.what = MSG_ID_INIT_UPDATE;
                msg.arg1 = nStatusCode;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
        // PaySZCX registered the receiver on this activity.
        if (mHomeKeyEventReceiver != null) {
            // Unregistering here means the receiver added in PaySZCX does not stay registered
            // after this activity is destroyed; the null check covers launches where PaySZCX never
            // ran.
            unregisterReceiver(mHomeKeyEventReceiver);
            mHomeKeyEventReceiver = null;
        }
        // 释放SDK资源
        MyySdk.exit();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }
    
    @Override
    protected void onPause()
    {
        Log.i(TAG, "onPause");
        super.onPause();
    }
    
    @Override
    
    protected void onResume()
    {
    	  Log.i(TAG, "onResume");
        super.onResume();

        // 从Home Key返回，刷新SDK状态
        if (mFromBackground == true) {
            // Cleared before the call, so one Home press leads to exactly one refresh.
            mFromBackground = false;
            MyySdk.onResume(MainSMS.this, APP_ID, new SdkOnResumeListener() {
                @Override
                public void onResume(int nStatusCode) {
                    Log.d(TAG, "MyySdk onResume ret=" + nStatusCode);

                    Message msg = new Message();
                    msg.what = MSG_ID_RESUME_UPDATE;
                    msg.arg1 = nStatusCode;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }
    
    @Override
    protected void onRestart()
    {
        Log.i(TAG, "onRestart");
        super.onRestart();
       
        Log.i(TAG, "onRestart 1");
    }
    /**
     * Builds an editable charge form: it registers the Home-key receiver, shows chargeview, fills
     * the editors with the current item and wires two buttons that send whatever the editors hold
     * at click time. The judge button posts to the same MSG_ID_CHARGE_JUDGE path, so a passing
     * judge then calls charge_request, which sends the static fields and not the edited text.
     */
    public void PaySZCX(){
        mHomeKeyEventReceiver = new HomeKeyEventReceiver();

        // 接收HomeKey广播
        this.registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        setContentView(R.layout.chargeview);

        mAppIdEditor = (EditText)findViewById(R.id.app_id_editor);
        mAppIdEditor.setText(APP_ID);
        // setSelection with the text's own length puts the cursor after the prefilled text.
        mAppIdEditor.setSelection(APP_ID.length());

        mChargeIdEditor = (EditText)findViewById(R.id.charge_id_editor);
        mChargeIdEditor.setText(CHARGE_ID);
        mChargeIdEditor.setSelection(CHARGE_ID.length());

        mChargeDepictEditor = (EditText)findViewById(R.id.charge_id_depict_editor);
        mChargeDepictEditor.setText(NoteInfo.SMS_PAYINFO[MC.SMSID-1][1]);
        mChargeDepictEditor.setSelection(NoteInfo.SMS_PAYINFO[MC.SMSID-1][1].length());

        mChargePriceEditor = (EditText)findViewById(R.id.price_editor);
        mChargePriceEditor.setText(NoteInfo.SMS_MONEY_S[MC.SMSID-1]);
        mChargePriceEditor.setSelection(NoteInfo.SMS_MONEY_S[MC.SMSID-1].length());

        mChargeExtraEditor = (EditText)findViewById(R.id.extra_data_editor);
        mChargeExtraEditor.setText("ExtraData01");
        mChargeExtraEditor.setSelection("ExtraData01".length());

        mChargeRequestBtn = (Button) findViewById(R.id.charge_request);
        mChargeRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_id = mAppIdEditor.getText().toString();
                String charge_id = mChargeIdEditor.getText().toString();
                String charge_description = mChargeDepictEditor.getText().toString();
                String request_price = mChargePriceEditor.getText().toString();
                String charge_user_extra_data = mChargeExtraEditor.getText().toString();

                // Same keys as charge_request, but the values come from the editors, so any edits
                // are sent.
                Map<String, String> data = new HashMap<String, String>();

                data.put("app_id", app_id);
                data.put("charge_id", charge_id);
                data.put("request_price", request_price);
                data.put("charge_description", charge_description);
                data.put("charge_user_extra_data", charge_user_extra_data);
                
                MyySdk.chargeRequest(MainSMS.this, data);
            }
        });

        mChargeJudgeBtn = (Button) findViewById(R.id.charge_judge);
        mChargeJudgeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_id = mAppIdEditor.getText().toString();
                String charge_id = mChargeIdEditor.getText().toString();
                String request_price = mChargePriceEditor.getText().toString();

                Map<String, String> data = new HashMap<String, String>();
                data.put("app_id", app_id);
                data.put("charge_id", charge_id);
                data.put("request_price", request_price);

                MyySdk.chargeJudge(data, new SdkOnJudgeListener() {
                    @Override
                    public void onJudge(int nStatusCode, int nRetPrice) {
                        Log.d(TAG, "MyySdk chargeJudge nStatusCode=" + nStatusCode + ", nRetPrice=" + nRetPrice);

                        Message msg = new Message();
                        msg.what = MSG_ID_CHARGE_JUDGE;
                        msg.arg1 = nStatusCode;
                        msg.arg2 = nRetPrice;
                        mHandler.sendMessage(msg);
                    }
                });
            }
        });
    }
    
    
    @Override
    public void onActivityResult(final int mrequestCode, final int resultCode, final Intent data) {
        Log.d(TAG, "MyySdk charege result = " + resultCode);

        if (data != null) {
        	int nRetCode = data.getIntExtra("charge_ret_code", 0);
        	String extradata = data.getStringExtra("charge_user_extra_data");
        	if (resultCode == 1) {
          	  MC.IsSucceed=1;
          	  returnIntent();
          }
          else {
          	 MC.IsSucceed=2;
          	 returnIntent();
          }
        	
        }
    }
    
    
    
    
    /**
     * Shows the sms_enter confirmation page, with the item name, its detail line and the price in
     * yuan.
     */
    void ToEnter() {

    	String temp = "";
    	temp=NoteInfo.SMS_PAYINFO[MC.SMSID-1][1]+"\r\n";
    	temp+=NoteInfo.SMS_PAYINFO[MC.SMSID-1][2]+"\r\n";
    	// Integer division turns the amount into whole yuan: 400 shows as 4 and 1000 as 10, and a
    	// value such as 250 would show as 2.
    	temp+="需支付金额:"+(NoteInfo.SMS_MONEY[MC.SMSID-1]/100)+"元"+"\r\n";

    	setContentView( R.layout.sms_enter );
    	EnterView();
        // tv is assigned inside EnterView, which has to run after setContentView so that
        // findViewById searches the sms_enter views.
        tv.setText(temp);    	    	    	
    }
    
    /**
     * Records ispay in MC.IsSucceed (1 or 2) and shows the sms_quit page with the item, the price
     * and the result.
     */
    void ToQuit(boolean ispay) {
    	    	
    	String temp="";

    	 if(ispay){
    		  temp = "结果：支付成功";  
    		  MC.IsSucceed=1;
    	 }
    	 else{
    		 temp = "结果：支付失败";
    		 MC.IsSucceed=2;
    	 }
    	    
    	// The result line goes last; for item 2 with ispay true the text reads name, then
    	// "需支付金额:2元", then the success line.
    	temp=NoteInfo.SMS_PAYINFO[MC.SMSID-1][1]+"\r\n"
    			   + "需支付金额:"+ (NoteInfo.SMS_MONEY[MC.SMSID-1]/100)+"元"+"\r\n"
    			   + temp;
       setContentView( R.layout.sms_quit );
       QuitView();
       tv.setText(temp);             	    	
    }
    
    
    /**
     * Shared by EnterView and QuitView, which reassign it each time they run; it stays null until
     * one of them has run.
     */
    TextView tv=null;
    
    
    void EnterView() {
        tv = (TextView) findViewById(R.id.chargerc);
        Button btnBill = (Button) findViewById(R.id.Enter);
        
        btnBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Starts the same judge-then-request chain that a successful init starts.
            	charge_judge();
            }
        });
        Button b=(Button)findViewById(R.id.Return);
        b.setOnClickListener(new android.view.View.OnClickListener() {

    		@Override
    		public void onClick(View v) {
    			// Return counts as a cancel, so it always records failure before finishing.
    			MC.IsSucceed=2;
    		    setResult(RESULT_OK, getIntent());
      			finish();
   	    	  
    		}
    	});
    }
    
    void QuitView() {
    	
        // QuitView sets its own layout, so it finds its views even when called without ToQuit.
        setContentView( R.layout.sms_quit );     

        tv = (TextView) findViewById(R.id.chargerc);
        Button btnBill = (Button) findViewById(R.id.quit);

        btnBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Finishes without touching MC.IsSucceed, keeping the value ToQuit recorded.
            	setResult(RESULT_OK, getIntent());
      			finish();
            }
        });    	
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean flag=true;
    	// Only the first back event is handled; repeats from a held key go to super. A success
    	// already recorded stays 1, anything else becomes 2, and returning true keeps the default
    	// back handling from also running.
    	if(keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0){   
    		if(MC.IsSucceed==1)
    			MC.IsSucceed=1;
    		else
    			MC.IsSucceed=2;
    		setResult(RESULT_OK, getIntent());
  			finish();
    	}
    	else
    		flag=super.onKeyDown(keyCode, event);
    	return flag;
    	}
    
    /**
     * Shared exit: callers set MC.IsSucceed first, because this only sets RESULT_OK and finishes.
     */
    void returnIntent() {
    	setResult(RESULT_OK, getIntent());
		finish();
    }
    

    
    
    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and flags a Home-key press through its "reason"
     * extra, so other dialog-closing broadcasts are ignored.
     */
    final class HomeKeyEventReceiver extends BroadcastReceiver {

        final static String SYSTEM_REASON = "reason";
        final static String SYSTEM_HOME_KEY = "homekey";

        private HomeKeyEventReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (reason != null && reason.equals(SYSTEM_HOME_KEY)) {
                    // mFromBackground被设置为true后，在ActivityResume时，会刷新SDK状态。
                    mFromBackground = true;
                }
            }
        }
    }

    
    /**
     * Created without a Looper, so it binds to the thread that builds the activity, which is the
     * main thread for activities the framework creates.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_ID_INIT_UPDATE:
                // Init status: 0 goes on to charge_judge; -1 and -2 fail at once; -3 shows a
                // network dialog that cannot be cancelled and fails only when OK is pressed. Any
                // other code does nothing, and the activity stays open.
                if (msg.arg1 == 0) {
                    //sdk初始化成功
                	charge_judge();
                } else if (msg.arg1 == -2) {
                	MC.IsSucceed=2;
                	returnIntent();
                } else if (msg.arg1 == -1) {
                	MC.IsSucceed=2;
                	returnIntent();
                } else if (msg.arg1 == -3) {
                	new AlertDialog.Builder(MainSMS.this).setMessage("网络连接失败，请检查并设置网络").setCancelable(false)
            		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int which) {
            				dialog.dismiss();
            				MC.IsSucceed=2;
            	        	returnIntent();
            			}
            		}).show();
                }
                break;
            case MSG_ID_RESUME_UPDATE:
                // On resume, 0 and any code other than -1, -2 or -3 leave the activity as it is.
                if (msg.arg1 != 0) {
                	if(msg.arg1==-2){
                		MC.IsSucceed=2;
                		returnIntent();
                	}
                	else if(msg.arg1==-1){
                		MC.IsSucceed=2;
                		returnIntent();
                	}
                	else if(msg.arg1==-3){
                		new AlertDialog.Builder(MainSMS.this).setMessage("网络连接失败，请检查并设置网络").setCancelable(false)
                		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                			public void onClick(DialogInterface dialog, int which) {
                				dialog.dismiss();
                				MC.IsSucceed=2;
                            	returnIntent();
                			}
                		}).show();
                	}
                }
                break;
            case MSG_ID_CHARGE_JUDGE:
                // -1, -2 and -3 fail. Any other status, 0 included, goes on to charge_request, and
                // the returned price in arg2 is not checked.
                if(msg.arg1==-1){
                	MC.IsSucceed=2;
                	returnIntent();
                }
                else if(msg.arg1==-2){
                	MC.IsSucceed=2;
                	returnIntent();
                }
                else if(msg.arg1==-3){
                	MC.IsSucceed=2;
                	returnIntent();
                }
                else {
                	charge_request();
                }
                break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * Sends the static item fields and not the editor text, so it works without the PaySZCX form.
     */
    public void charge_judge()
    {
        Map<String, String> data = new HashMap<String, String>();

        data.put("app_id", APP_ID);
        data.put("charge_id", CHARGE_ID);
        data.put("request_price", PRICE);

        MyySdk.chargeJudge(data, new SdkOnJudgeListener() {
            @Override
            public void onJudge(int nStatusCode, int nRetPrice) {
                Log.d(TAG, "MyySdk chargeJudge nStatusCode=" + nStatusCode + ", nRetPrice=" + nRetPrice);

                Message msg = new Message();
                msg.what = MSG_ID_CHARGE_JUDGE;
                msg.arg1 = nStatusCode;
                msg.arg2 = nRetPrice;
                mHandler.sendMessage(msg);
            }
        });
    }
    
    /**
     * Sends the full request with the fixed extra data "ExtraData01". This class turns a returned
     * result into MC.IsSucceed in onActivityResult.
     */
    public void charge_request()
    {
        Map<String, String> data = new HashMap<String, String>();

        data.put("app_id", APP_ID);
        data.put("charge_id", CHARGE_ID);
        data.put("request_price", PRICE);
        data.put("charge_description", DESCRIPTION);
        data.put("charge_user_extra_data", "ExtraData01");

        MyySdk.chargeRequest(MainSMS.this, data);
    	
    }

}
