/*
 * Declares an abstract class that has no fields, constructors beyond the default, or methods.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

public abstract class SnapshotListener {
}
