/*
 * Supplies the activity's ViewModelStore on each call, so ViewModels resolved through it share the
 * activity's lifetime.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Activity-scoped ViewModelStore provider
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
