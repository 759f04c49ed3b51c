/*
 * Final subclass adding no members; all behavior comes from OrderCostCalculator.
 */
package app.ext;

import app.util.OrderCostCalculator;

public final class DefaultNum extends OrderCostCalculator {
}
