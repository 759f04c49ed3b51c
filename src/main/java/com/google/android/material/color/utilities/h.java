/*
 * Wraps one MaterialDynamicColors instance as a raw Function whose apply passes that instance and
 * the argument to the static MaterialDynamicColors.d1, returning its result.
 */
package com.google.android.material.color.utilities;


import java.util.function.Function;

public final class h implements Function {
    public final MaterialDynamicColors a;

    public h(MaterialDynamicColors a) {
        this.a = a;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        // An argument that is not a DynamicScheme throws ClassCastException at this cast.
        return MaterialDynamicColors.d1(a, (DynamicScheme) o);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
