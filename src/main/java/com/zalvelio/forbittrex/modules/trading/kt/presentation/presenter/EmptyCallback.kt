/*
 * A single shared object usable wherever a () -> Unit is expected, doing nothing when invoked.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
