/*
 * A plain record for one purchasable item, filled and read field by field.
 */
package com.solbelor.pay;

public class PayItem {
	public String packageName;
	public String title;
	public String desc;
	public String pid;
	public int count;
	public float price;
	public int index;
	public int payType;
	public int[] activePayTypes;
}
