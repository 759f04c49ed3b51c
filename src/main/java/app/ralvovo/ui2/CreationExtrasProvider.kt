package app.ralvovo.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * `by viewModels { ... }` plumbing for [RalvoVoBkUsersFragment].
 * Returns the explicit [extrasProducer]'s [CreationExtras] if it supplies one; otherwise
 * falls back to the resolved owner's default (if it is itself a [HasDefaultViewModelProviderFactory]),
 * otherwise [CreationExtras.Empty].
 */
class CreationExtrasProvider(
    val extrasProducer: Function0<CreationExtras?>?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied to a local so the null check and the call use the same reference.
        val producer = extrasProducer
        if (producer != null) {
            val explicit = producer.invoke()
            // A producer that returns null falls through to the owner's defaults instead of
            // winning.
            if (explicit != null) return explicit
        }
        // The owner is resolved only when no explicit extras were given.
        val fallback = ownerLazy.value
        // Owners without a default factory get empty extras rather than an error.
        return if (fallback is HasDefaultViewModelProviderFactory)
            fallback.defaultViewModelCreationExtras
            else CreationExtras.Empty
    }
}
