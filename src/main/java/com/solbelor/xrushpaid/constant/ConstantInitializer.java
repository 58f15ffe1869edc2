/*
 * Runs the screen-dependent constant setup by calling MapConstant.init.
 */
package com.solbelor.xrushpaid.constant;

public class ConstantInitializer {
	public static final void init(){
		MapConstant.init();
	}
}
