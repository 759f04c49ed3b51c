/*
 * Supplies the ViewModel creation extras, using the given producer's result when one exists and
 * the activity's default extras otherwise.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity-scoped CreationExtras provider
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that is missing or returns null both fall back to the activity's default
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
