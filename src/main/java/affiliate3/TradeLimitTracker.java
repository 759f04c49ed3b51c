/*
 * Tracks two running counts against per-symbol thresholds read from a PrizeSettings filter, and
 * exceedsLimit picks which count to test by whether the filter knows the symbol. Counts grow
 * through the add methods or are replaced by setters. The filter is created in the constructor and
 * can be swapped with setFilter.
 */
package affiliate3;

public class TradeLimitTracker {

    boolean enabled = false;

    boolean banned;

    long primaryCount;
    long secondaryCount;

    long primaryLimit;
    long secondaryLimit;

    PrizeSettings filter;

    public TradeLimitTracker() {
        this.filter = new PrizeSettings();
    }



    public void addPrimaryCount(long count) {
        this.primaryCount = this.primaryCount + count;
    }

    public void addSecondaryCount(long count) {
        this.secondaryCount = this.secondaryCount + count;
    }

    /**
     * Returns the stored secondary limit, and getBaseAmount the primary limit, while
     * getBonusAmount returns the primary count, not a limit.
     */
    public long getExtraAmount() {
        return this.secondaryLimit;
    }

    public long getBaseAmount() {
        return this.primaryLimit;
    }

    public long getBonusAmount() {
        return this.primaryCount;
    }

    public int countFor(String symbol) {
        return this.filter.getProductValue(symbol);
    }

    public long getSecondaryCount() {
        return this.secondaryCount;
    }

    public int getGvwyPrizeCount(String symbol) {
        return this.filter.getGvwyPrizeCount(symbol);
    }


    public PrizeSettings getFilter() {
        return this.filter;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean matches(String symbol) {
        return this.filter.isProductActive(symbol);
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setSecondaryLimit(long count) {
        this.secondaryLimit = count;
    }

    public void setPrimaryLimit(long count) {
        this.primaryLimit = count;
    }

    public void setPrimaryCount(long count) {
        this.primaryCount = count;
    }

    public void setSecondaryCount(long count) {
        this.secondaryCount = count;
    }

    public void setFilter(PrizeSettings filter) {
        this.filter = filter;
    }

    /**
     * The threshold is the filter's product value for the market, not primaryLimit or
     * secondaryLimit, and a value of zero or less is never exceeded. Known products test
     * primaryCount and others secondaryCount, with a strict comparison: value 5 with count 5 gives
     * false, and count 6 gives true.
     */
    public boolean exceedsLimit(String market) {
        int symbolCount = this.countFor(market);
        boolean knownProduct = this.filter.isKnownProduct(market);

        if (symbolCount > 0) {
            if (knownProduct) {
                //base range
                if (this.primaryCount > symbolCount) {
                    return true;
                }
            } else {
                //extra range
                if (secondaryCount > symbolCount) {
                    return true;
                }
            }
        }
        return false;
    }
}
