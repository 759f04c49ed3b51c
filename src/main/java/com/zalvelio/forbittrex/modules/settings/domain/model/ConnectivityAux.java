/*
 * Mutable holder of two strings, where the first starts as the EEEEE constant and the second as
 * empty.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class ConnectivityAux
{
	String mValue = EEEEE;
	String mValue2 = "";
	
	public static String PPPPP = "PPPPP";
	public static String EEEEE = "EEEEE";
	public static String SSSSS = "SSSSS";
	
	public String getValue() {
		return mValue;
	}
	
	public String getValue2() {
		return mValue2;
	}
	
	public void setValue(String value) {
		this.mValue = value;
	}
	
	public void setValue2(String value) {
		this.mValue2 = value;
	}
}
