/*
 * Holds two amounts and a label; the total is their sum, and the signed text puts a plus sign
 * before the formatted total.
 */
package affiliate3;

import app.util.MarketFormatUtils;

public class AmountSummary {

    double firstAmount;
    double secondAmount;
    boolean signed;

    String label;

    public AmountSummary() {
        this.firstAmount = 0.0D;
        this.secondAmount = 0.0D;
        this.signed = false;
        this.label = "";
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * The plus sign is added without checking the sign of the sum, so first 1.5 and second 2 give
     * "+" followed by MarketFormatUtils' text for 3.5.
     */
    public String formatSignedTotal() {
        double total = this.getTotal();
        return "+" + MarketFormatUtils.formatAdaptiveDecimals(total);
    }

    public double getTotal() {
        return this.firstAmount + this.secondAmount;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setSecondAmount(double amount) {
        this.secondAmount = amount;
    }

    public void setFirstAmount(double amount) {
        this.firstAmount = amount;
    }
}
