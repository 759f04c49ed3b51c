package app.ralvovo.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelProvider.Factory] for a `by viewModels { ... }` delegate,
 * preferring the view-model owner's own default factory (if it is itself a
 * [androidx.lifecycle.HasDefaultViewModelProviderFactory]) and only falling back
 * to the enclosing [fragment]'s default otherwise.
 */
internal class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // A null owner or one without a default factory falls back to the fragment's factory.
        return (owner as? (HasDefaultViewModelProviderFactory?))
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
