package com.zalvelio.forbittrex.modules.settings.domain.model;

/**
 * Holds one string value, empty at first.
 */
public class DateUtilAux
{
	String mValue = "";
	public static String AAA = "AAA";
	public static String BBB = "BBB";
	
	public String getValue() {
		return mValue;
	}
	
	public void setValue(String value) {
		this.mValue = value;
	}
}
