/*
 * Static helpers that convert a ta4j Num to Java primitives through its delegate Number, apply a
 * Num's function to a Number, and build a Num from a rounded decimal string.
 */
package app.num;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.ta4j.core.num.Num;

public abstract class NumUtils {

    public static double toDouble(Num val){
        return val.getDelegate().doubleValue();
    }

    public static float toFloat(Num val){
        return val.getDelegate().floatValue();
    }

    public static int toInt(Num val){
        return val.getDelegate().intValue();
    }

    public static boolean isNaN(Num val){
        return false;
    }

    public static long toLong(Num val){
        return val.getDelegate().longValue();
    }

    public static Num applyFunction(Num val, Number n){
        return val.function().apply(n);
    }

    public static Num numOfRounded(Num num, String s, int precision){
        // Precision counts significant digits with half-up rounding, e.g. "123.456" at precision 4
        // becomes 123.5; precision 0 keeps the string exact.
        MathContext mc = new MathContext(precision, RoundingMode.HALF_UP);
        return num.numOf(new BigDecimal(s, mc));
    }
}
