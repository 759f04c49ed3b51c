/*
 * A predicate that casts each tested object to an Intent and passes it, with the set given at
 * construction, to EmbeddingAdapter.e for the match.
 */
package androidx.window.embedding;

import android.content.Intent;


import java.util.Set;
import java.util.function.Predicate;

// Tests an intent against the captured set of rules.
public final class d implements Predicate {

    public final Set a;

    public d(Set a) {
        this.a = a;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        // A non-Intent argument makes this cast throw ClassCastException.
        return EmbeddingAdapter.e(a, (Intent) o);
    }
}
