/*
 * Wraps one PrecisionNum as a raw Function. apply passes that number and the argument, cast to
 * Number, to PrecisionNum.a.
 */
package app.num;

import java.util.function.Function;

import org.ta4j.core.num.PrecisionNum;

public final class PrecisionNumFunction implements Function {

    public final PrecisionNum num;

    public PrecisionNumFunction(PrecisionNum num){
        this.num = num;
    }

    /**
     * andThen and compose are the interface's defaults.
     */
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        // A non-Number argument throws ClassCastException here.
        return PrecisionNum.a(this.num, (Number)o);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
