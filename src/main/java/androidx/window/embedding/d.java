package androidx.window.embedding;

import android.content.Intent;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

// Tests an intent against the captured set of rules.
public final class d implements Predicate {

    /**
     * Rule set captured at construction; each test checks an intent against it, so the set's
     * contents at call time decide the result.
     */
    public final Set a;

    public d(Set a) {
        this.a = a;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        // Throws ClassCastException unless given an Intent.
        return EmbeddingAdapter.e(a, (Intent) o);
    }
}
