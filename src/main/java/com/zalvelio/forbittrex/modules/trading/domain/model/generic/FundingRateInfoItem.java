/*
 * Pairs a funding rate with its date, readable only within this package.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.util.Date;

public class FundingRateInfoItem {
    Date fundingDate;
    double fundingRate;
}
