/*
 * Shared constants for choosing a payment method, with DATA rows indexed by the LIST_POSITION
 * values and columns by DATA_TITLE and DATA_TIP, plus SMS numbers and an SmsManager.
 */
package com.bw30.BwPay;

import android.telephony.gsm.SmsManager;

interface configure {

	String SMS_NUMBER1 = "10600000001", SMS_NUMBER2 = "10600000002",
			SIGN_ALGORITHMS = "SHA1WithRSA";
	int LIST_POSITION_ALIPAY = 0, LIST_POSITION_SMS = 1;

	String[][] DATA = { { "支付宝", "使用支付宝收费" }, { "短信支付", "发送短信收费" } };
	int[] LIST_IDS = { 1 };
	int DATA_TITLE = 0, DATA_TIP = 1;
	SmsManager smsManager = SmsManager.getDefault();

}
