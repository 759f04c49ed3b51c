/*
 * Multiplies two Num values; reducing a stream with it yields their product.
 */
package analysis.criteria;

import java.util.function.BinaryOperator;

import org.ta4j.core.num.Num;

public final class ProductBinaryOperator implements BinaryOperator {
    public final Object apply(Object num1, Object num2) {
        return ((Num) num1).multipliedBy((Num) num2);
    }
}
