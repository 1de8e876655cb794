/*
 * Parallel price and billing tables, all indexed by MC.SMSID - 1. SMS_MONEY is in hundredths of a
 * yuan, so 400 shows as 4元, and SMS_MONEY_S is the same amounts as strings.
 */
package com.pt.game;

public class NoteInfo {
	
	public static String[] SMS_MONEY_S = {"400","200","400","600","1000"}; 
	
	
	public static String[] SMS_CHARGEID={"001","002","003","004","005"};
	
	public static int[] SMS_MONEY = {400,200,400,600,1000};  
	
	/**支付信息：{计费点，描述，详情}**/

	public static final String[][] SMS_PAYINFO = {
					{"reg","激活正版", "智能机计费4元"},
					{"reg1","购买10000金币", "购买10000金币需花费2元"},	
					{"reg2","购买30000金币", "购买30000金币需花费4元"},
					{"reg3","购买60000金币", "购买60000金币需花费6元"},	
					{"reg4","购买120000金币", "购买120000金币需花费10元"}
					};
}
