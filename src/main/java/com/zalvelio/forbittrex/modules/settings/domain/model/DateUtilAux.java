package com.zalvelio.forbittrex.modules.settings.domain.model;

/**
 * Holds one string value, empty at first.
 */
public class DateUtilAux
{
	String mValue = "";
	public static String AAA = "AAA";
	public static String BBB = "BBB";
	public static String STATUS_ACTIVE = "ACTIVE";
	
	public String getValue() {
		return mValue;
	}
	
	/** ACTIVE while the value is AAA (the product is owned), empty otherwise. */
	public String getStatus() {
		return AAA.equals(mValue) ? STATUS_ACTIVE : "";
	}

	public void setValue(String value) {
		this.mValue = value;
	}
}
