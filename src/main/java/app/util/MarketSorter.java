/*
 * Sorts a raw list of MarketSummaryItem objects in place, according to a sort key. Six of the keys
 * pick a comparator that orders items by currency name, last price or price increment. The two
 * recent keys only reverse the incoming order or keep it. Unknown keys and null arguments leave
 * the list untouched. Any exception raised while sorting is swallowed, so callers get no signal
 * when a sort fails.
 */
package app.util;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class MarketSorter {

    /**
     * Keys match case-insensitively: "Price_Top_Down" selects PriceDescComparator, which turns
     * last prices 5, 2, 9 into 9, 5, 2.
     */
    public static void sortMarketSummaries(String sortType, ArrayList marketSummary) {
        if ((sortType == null) || (marketSummary == null)) {
            return;
        }

        // Every exception is caught here, including ClassCastException from an element that is not
        // a MarketSummaryItem.
        try {
            // The keys are tested in order. recent_top_down reverses the incoming order, and
            // recent_down_top leaves it as received.
            if (sortType.equalsIgnoreCase("name_top_down")) {
                //sort by - sort name ASC
                Collections.sort(marketSummary, new NameAscComparator());
            } else if (sortType.equalsIgnoreCase("name_down_top")) {
                //sort by - sort name DESC
                Collections.sort(marketSummary, new NameDescComparator());
            } else if (sortType.equalsIgnoreCase("price_top_down")) {
                //sort by - sort price DESC
                Collections.sort(marketSummary, new PriceDescComparator());
            } else if (sortType.equalsIgnoreCase("price_down_top")) {
                //sort by - sort price ASC
                Collections.sort(marketSummary, new PriceAscComparator());
            } else if (sortType.equalsIgnoreCase("increment_top_down")) {
                //sort by - sort increment DESC
                Collections.sort(marketSummary, new IncrementDescComparator());
            } else if (sortType.equalsIgnoreCase("increment_down_top")) {
                //sort by - sort increment ASC
                Collections.sort(marketSummary, new IncrementAscComparator());
            } else if (sortType.equalsIgnoreCase("recent_top_down")) {
                //sort by - sort recent DESC
                Collections.reverse(marketSummary);
            } else if (sortType.equalsIgnoreCase("recent_down_top")) {
                //sort by - sort recent ASC
                //nothing to do here
            }
        } catch (Exception e) {}
    }

    // ------------------------------------------------------------------------
    // COMPARATOR CLASSES
    // ------------------------------------------------------------------------
    private static class NameAscComparator implements Comparator {
        /**
         * Null items, then items with a null name, sort before named items; each group compares
         * equal within itself, so compare(a,b) and compare(b,a) always agree.
         */
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            if ((item1 == null) || (item2 == null)) {
                return item1 == null ? (item2 == null ? 0 : -1) : 1;
            }
            if ((item1.getCurrency() == null) || (item2.getCurrency() == null)) {
                return item1.getCurrency() == null ? (item2.getCurrency() == null ? 0 : -1) : 1;
            }

            // String.compareTo compares UTF-16 code units, so it is case-sensitive: "ZEC" sorts
            // before "btc" because uppercase letters come first.
            return item1.getCurrency().compareTo(item2.getCurrency());
        }

        /**
         * Both arguments are cast, so a list holding other types fails here.
         */
        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }

    /**
     * Only the name comparison is reversed. Null items and null names still come first, so this
     * order is not the exact mirror of NameAscComparator.
     */
    private static class NameDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            // Null items, then null names, sort first, as in the ascending comparator.
            if ((item1 == null) || (item2 == null)) {
                return item1 == null ? (item2 == null ? 0 : -1) : 1;
            }
            // The operands are swapped in this test, but the result is the same as in the
            // ascending comparator: a null name sorts first.
            if ((item2.getCurrency() == null) || (item1.getCurrency() == null)) {
                return item1.getCurrency() == null ? (item2.getCurrency() == null ? 0 : -1) : 1;
            }

            // Swapping the arguments gives descending order, for example "ETH" before "BTC".
            return item2.getCurrency().compareTo(item1.getCurrency());
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }

    /**
     * Orders items by getLast(), highest first.
     */
    private static class PriceDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            if ((item1 == null) || (item2 == null)) {
                // A null on either side returns 0, so null items compare equal to every item and
                // have no fixed place.
                return 0;
            }
            // Direct comparisons return -1, 1 or 0. Items with equal prices keep their relative
            // order, because Collections.sort is stable.
            if (item1.getLast() > item2.getLast()) {
                return -1;
            } else if (item1.getLast() < item2.getLast()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }

    /**
     * Orders items by getLast(), lowest first.
     */
    private static class PriceAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            if ((item1 == null) || (item2 == null)) {
                return 0;
            }
            // These are the descending tests with the operands swapped: prices 3, 1, 2 become 1,
            // 2, 3.
            if (item2.getLast() > item1.getLast()) {
                return -1;
            } else if (item2.getLast() < item1.getLast()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }

    /**
     * Orders items by getPriceIncrement(), largest first. Null items compare equal to every item,
     * as in the price comparators.
     */
    private static class IncrementDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            if ((item1 == null) || (item2 == null)) {
                return 0;
            }
            // Increments 0.5, -1, 2 come out as 2, 0.5, -1.
            if (item1.getPriceIncrement() > item2.getPriceIncrement()) {
                return -1;
            } else if (item1.getPriceIncrement() < item2.getPriceIncrement()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }

    /**
     * Orders items by getPriceIncrement(), smallest first.
     */
    private static class IncrementAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            if ((item1 == null) || (item2 == null)) {
                return 0;
            }
            // With the operands swapped, increments 0.5, -1, 2 come out as -1, 0.5, 2.
            if (item2.getPriceIncrement() > item1.getPriceIncrement()) {
                return -1;
            } else if (item2.getPriceIncrement() < item1.getPriceIncrement()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            return this.compareItems((MarketSummaryItem) arg1, (MarketSummaryItem) arg2);
        }
    }
}
