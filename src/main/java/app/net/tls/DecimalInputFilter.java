package app.net.tls;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for number fields: at most the given digits before the decimal point and the given
 * decimals after it (0 decimals allows no point at all).
 */
public class DecimalInputFilter implements InputFilter {

    private final int maxIntegerDigits;
    private final int maxDecimals;

    public DecimalInputFilter(int maxIntegerDigits, int maxDecimals) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        String pattern = maxDecimals > 0
                ? "\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxDecimals + "})?"
                : "\\d{0," + maxIntegerDigits + "}";
        return result.matches(pattern) ? null : "";
    }
}
