/*
 * Declares eight order input fields; declaration order fixes each ordinal value.
 */
package app.chart2;

public enum OrderInputField {
    LIMIT_PRICE,
    PRICE,
    TP,
    SL,
    AMOUNT,
    STOP_PRICE,
	ACTIVATE_PRICE, 
	DELTA_PERCENTAGE;
}
