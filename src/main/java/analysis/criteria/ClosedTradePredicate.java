/*
 * Passes only closed trades; a non-Trade argument throws ClassCastException.
 */
package analysis.criteria;

import java.util.function.Predicate;

import org.ta4j.core.Trade;

public final class ClosedTradePredicate implements Predicate {
    public final boolean test(Object object) {
        return ((Trade) object).isClosed();
    }
}
