/*
 * Holds nullable count, wins and fiatProfit values, defaulting to zero and empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBUserCloseInfoData(var count: Int? = 0, var fiatProfit: String? = "", var wins: Int? = 0)
