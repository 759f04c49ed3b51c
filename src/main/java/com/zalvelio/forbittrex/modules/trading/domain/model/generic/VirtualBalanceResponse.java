/*
 * Adds nothing to GenericBalanceResponse; it only gives that shape its own type.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class VirtualBalanceResponse extends GenericBalanceResponse
{
}
