/*
 * Supplies the activity's own default ViewModel factory each time it is invoked, so ViewModels are
 * built by that factory.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Activity-scoped ViewModel factory provider
 */
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
