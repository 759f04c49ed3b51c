/*
 * Three order sides, BUY, SELL and FEE, compared by identity.
 */
package app.chart2;

public enum OrderSide {
    BUY, 
    SELL, 
    FEE
}
