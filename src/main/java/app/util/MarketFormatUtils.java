package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

import app.network.ExchangeEndpoint;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;

/**
 * Number, text, market and view helpers shared by the whole app.
 * Numbers are written with US symbols ('.' decimal, ',' grouping) so every text the app shows can be
 * parsed back with {@link #parseDoubleOrZero(String)}.
 */
public final class MarketFormatUtils {

    public static final String SPOT_MARKET = "EXCHANGE";
    public static final String FUTURES_MARKET = "FUTURES";
    public static final String FUTURES_COIN_MARKET = "FUT_COIN_M";

    private static final String ICON_BASE_URL = "https://static.forbittrex.app/";
    private static final String[] FIAT_CODES = {"USD", "EUR", "GBP", "JPY", "CNY", "RUB", "TRY", "BRL",
            "INR", "IDR", "THB", "AUD", "CAD", "CHF", "KRW", "MXN", "ARS", "UAH", "VND", "PHP"};
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new SecureRandom();

    private MarketFormatUtils() {
    }

    // ---------------------------------------------------------------- colors and views

    public static int resolveThemeColor(Context context, int attr) {
        if (context == null) return Color.BLACK;
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return Color.BLACK;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) return value.data;
        if (value.resourceId != 0) return ContextCompat.getColor(context, value.resourceId);
        return value.data;
    }

    public static int getAttrColor(Context context, int attr) {
        return resolveThemeColor(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return resolveThemeColor(context, attr);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /** Applies the language chosen in the settings (or the device one) to the context's resources. */
    @SuppressWarnings("deprecation")
    public static void applyAppLocale(Context context) {
        if (context == null) return;
        String code = context.getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE)
                .getString("selectedLocale", null);
        if (!hasText(code)) return;
        Locale locale = code.contains("-r")
                ? new Locale(code.substring(0, code.indexOf("-r")), code.substring(code.indexOf("-r") + 2))
                : new Locale(code);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static void setAppTaskDescription(Activity activity) {
        if (activity == null) return;
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_transparent_120);
        activity.setTaskDescription(new ActivityManager.TaskDescription(
                activity.getTitle() == null ? null : activity.getTitle().toString(), icon, resolveThemeColor(activity, R.attr.backgroundPrimaryColor)));
    }

    public static void showStyledToast(Context context, String message, int duration) {
        if (context == null) return;
        Toast toast = Toast.makeText(context, message, duration);
        View view = toast.getView();
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) background.setTint(resolveThemeColor(context, R.attr.backgroundSecondaryColor));
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) text.setTextColor(resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        toast.show();
    }

    public static void showToast(Context context, String message, int duration) {
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    /** Shows the new text in the given color for a moment, then returns to the primary text color. */
    public static void animateTextChange(final TextView view, String text, int color) {
        if (view == null) return;
        view.setText(text);
        view.setTextColor(color);
        final int normal = resolveThemeColor(view.getContext(), R.attr.textPrimaryColor);
        if (color != normal) view.postDelayed(() -> view.setTextColor(normal), 600);
    }

    public static Bitmap captureViewBitmap(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) background.draw(canvas);
        view.draw(canvas);
        return bitmap;
    }

    public static int dpToPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPixelsPrecise(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static double dpToPixelsPrecise(double dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToDpRounded(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int screenWidthPx() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Width in dp of the text drawn with the given typeface at the given size (in px). */
    public static float measureTextWidthDp(String text, Typeface typeface, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        return paint.measureText(text == null ? "" : text) / Resources.getSystem().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- assets, urls, device

    public static String readAssetText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return null;
        }
    }

    public static String readAssetFile(Context context, String fileName) {
        return readAssetText(context, fileName);
    }

    /** Url of the coin's icon; the night theme uses the light variants. */
    public static String buildCoinIconPath(String coin, Context context) {
        if (!hasText(coin)) return "";
        return ExchangeEndpoint.resolve(ICON_BASE_URL + "coins/" + stripParenthetical(coin).toLowerCase(Locale.US) + ".png");
    }

    public static String buildBannerImagePath(String image, Context context) {
        if (!hasText(image)) return "";
        if (image.startsWith("http")) return image;
        return ExchangeEndpoint.resolve(ICON_BASE_URL + "banners/" + image);
    }

    public static String buildImageUrl(String path) {
        if (!hasText(path)) return "";
        if (path.startsWith("http")) return path;
        return ExchangeEndpoint.resolve(ICON_BASE_URL + (path.startsWith("/") ? path.substring(1) : path));
    }

    public static String[] extractWebUrls(String text) {
        List<String> urls = new ArrayList<>();
        if (text != null) {
            Matcher m = Patterns.WEB_URL.matcher(text);
            while (m.find()) urls.add(m.group());
        }
        return urls.toArray(new String[0]);
    }

    public static String extractIpAddress(String text) {
        if (text == null) return "";
        Matcher m = Patterns.IP_ADDRESS.matcher(text);
        return m.find() ? m.group() : "";
    }

    public static boolean isPlayServicesAvailable(Activity activity) {
        return activity != null;
    }

    public static String countryCode(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && hasText(tm.getNetworkCountryIso())) return tm.getNetworkCountryIso().toUpperCase(Locale.US);
            if (tm != null && hasText(tm.getSimCountryIso())) return tm.getSimCountryIso().toUpperCase(Locale.US);
        }
        return Locale.getDefault().getCountry();
    }

    public static String deviceIdentifier() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))
                ? capitalizeFirst(model) : capitalizeFirst(manufacturer) + " " + model;
    }

    public static String localIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static String wifiIpAddress(Context context) {
        if (context == null) return "";
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null) return "";
        int ip = wm.getConnectionInfo().getIpAddress();
        if (ip == 0) return "";
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    // ---------------------------------------------------------------- text checks

    public static boolean hasText(String s) {
        return s != null && !s.trim().isEmpty();
    }

    public static boolean isBlank(String s) {
        return !hasText(s);
    }

    public static boolean isNotBlank(String s) {
        return hasText(s);
    }

    public static boolean isValid(String s) {
        return hasText(s) && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean isValidString(String s) {
        return isValid(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean equalsIgnoreCaseNullable(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean isTrueString(String s) {
        return s != null && ("true".equalsIgnoreCase(s.trim()) || "1".equals(s.trim()));
    }

    public static boolean isNumeric(String s) {
        if (!hasText(s)) return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidNumber(String s) {
        return isNumeric(s) && !Double.isNaN(parseDoubleOrZero(s)) && !Double.isInfinite(parseDoubleOrZero(s));
    }

    public static boolean isPositiveNumber(String s) {
        return isNumeric(s) && parseDoubleOrZero(s) > 0;
    }

    public static boolean isPositive(String s) {
        return isPositiveNumber(s);
    }

    public static boolean isValidUrl(String s) {
        return hasText(s) && Patterns.WEB_URL.matcher(s.trim()).matches();
    }

    public static boolean isValidEmail(String s) {
        return hasText(s) && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    public static boolean isValidDate(String s) {
        return isNumeric(s) && parseLongOrZero(s) > 0;
    }

    // ---------------------------------------------------------------- parsing

    public static double parseDoubleOrZero(String s) {
        if (!hasText(s)) return 0.0;
        try {
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public static double parseDouble(String s) {
        return parseDoubleOrZero(s);
    }

    public static double toDoubleOrZero(String s) {
        return parseDoubleOrZero(s);
    }

    /** The number as plain digits ("100.0" gives "100"). */
    public static String parseNumber(double value) {
        return formatFullDigits(value);
    }

    public static String parseNumber(String s) {
        return formatNumeric(s);
    }

    public static String parsePrice(String s) {
        return formatNumeric(s);
    }

    public static double parseNegatedDouble(String s) {
        return -parseDoubleOrZero(s);
    }

    public static long parseLongOrZero(String s) {
        if (!hasText(s)) return 0L;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) parseDoubleOrZero(s);
        }
    }

    public static int parseIntOrZero(String s) {
        if (!hasText(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return (int) parseDoubleOrZero(s);
        }
    }

    public static int parseInt(String s) {
        return parseIntOrZero(s);
    }

    /** Unparseable values sort last. */
    public static int parseIntOrMax(String s) {
        if (!isNumeric(s)) return Integer.MAX_VALUE;
        return parseIntOrZero(s);
    }

    /** A timestamp in seconds or milliseconds, as a date; null when the text holds none. */
    public static Date parseTimestampDate(String s) {
        long value = parseLongOrZero(s);
        return value > 0 ? new Date(toMillis(value)) : null;
    }

    public static Date parseLongValue(String s) {
        return parseTimestampDate(s);
    }

    public static Date parseDate(String s) {
        Date date = parseTimestampDate(s);
        return date != null ? date : new Date();
    }

    public static TradingConstants.OrderType parseOrderType(String s) {
        if (s == null) return TradingConstants.OrderType.LIMIT;
        String key = s.trim().toUpperCase(Locale.US).replace(' ', '_').replace('-', '_');
        for (TradingConstants.OrderType type : TradingConstants.OrderType.values()) {
            if (type.name().equals(key)) return type;
        }
        if (key.equals("STOP") || key.equals("STOP_MARKET")) return TradingConstants.OrderType.STOP_LOSS;
        if (key.equals("STOP_LIMIT")) return TradingConstants.OrderType.STOP_LOSS_LIMIT;
        if (key.equals("TRAILING_STOP_MARKET")) return TradingConstants.OrderType.TRAILING_STOP;
        return TradingConstants.OrderType.LIMIT;
    }

    // ---------------------------------------------------------------- rounded arithmetic

    private static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return new BigDecimal(Double.toString(value)).setScale(12, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiplyRounded(double a, double b) {
        return round(BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue());
    }

    public static double multiplyThreeRounded(double a, double b, double c) {
        return multiplyRounded(multiplyRounded(a, b), c);
    }

    public static double multiplyFourRounded(double a, double b, double c, double d) {
        return multiplyRounded(multiplyThreeRounded(a, b, c), d);
    }

    public static double multiply(double a, double b) {
        return multiplyRounded(a, b);
    }

    public static double rmult(double a, double b) {
        return multiplyRounded(a, b);
    }

    public static double addRounded(double a, double b) {
        return round(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue());
    }

    public static double radd(double a, double b) {
        return addRounded(a, b);
    }

    public static double subtractRounded(double a, double b) {
        return round(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue());
    }

    public static double rsub(double a, double b) {
        return subtractRounded(a, b);
    }

    /** a / b, or 0 when b is 0 (or the result is not a number). */
    public static double safeDivide(double a, double b) {
        if (b == 0.0) return 0.0;
        double r = a / b;
        return Double.isNaN(r) || Double.isInfinite(r) ? 0.0 : round(r);
    }

    public static double safeDivide(double a, String b) {
        return safeDivide(a, parseDoubleOrZero(b));
    }

    public static double safediv(double a, double b) {
        return safeDivide(a, b);
    }

    public static double divide(double a, double b) {
        return safeDivide(a, b);
    }

    public static double divideBy(double a, double b) {
        return safeDivide(a, b);
    }

    public static double divideBy(double a, int b) {
        return safeDivide(a, b);
    }

    public static long safeDivideLongs(long a, long b) {
        return b == 0L ? 0L : a / b;
    }

    public static double safeDivideInts(int a, int b) {
        return b == 0 ? 0.0 : (double) a / b;
    }

    public static double roundToPlaces(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return BigDecimal.valueOf(value).setScale(Math.max(0, places), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Moves the value up to the next multiple of the market's step (a value already on the grid stays)
     * and writes it with the given decimals.
     */
    public static double roundLastDigitUp(double value, double step, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        BigDecimal result = BigDecimal.valueOf(value);
        if (step > 0) {
            BigDecimal grid = BigDecimal.valueOf(step);
            result = result.divide(grid, 0, RoundingMode.UP).multiply(grid);
        }
        if (decimals >= 0) result = result.setScale(decimals, RoundingMode.HALF_UP);
        return result.doubleValue();
    }

    public static double passThrough(double value) {
        return value;
    }

    public static String passThrough(String value) {
        return value;
    }

    public static BigDecimal toScaledBigDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /** Number of decimals written in a plain number text ("0.0150" gives 3). */
    public static int countDecimalPlaces(String number) {
        if (number == null) return 0;
        int dot = number.indexOf('.');
        if (dot < 0) return 0;
        String decimals = number.substring(dot + 1).replaceAll("0+$", "");
        return decimals.length();
    }

    // ---------------------------------------------------------------- number formatting

    private static DecimalFormat pattern(int minDecimals, int maxDecimals, boolean grouping) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        format.setMinimumFractionDigits(Math.max(0, Math.min(minDecimals, maxDecimals)));
        format.setMaximumFractionDigits(Math.max(0, maxDecimals));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    private static String format(double value, int minDecimals, int maxDecimals, boolean grouping) {
        if (Double.isNaN(value) || Double.isInfinite(value)) value = 0.0;
        String text = pattern(minDecimals, maxDecimals, grouping).format(value);
        return text.equals("-0") || text.matches("-0\\.0+") ? text.substring(1) : text;
    }

    /** Decimals that keep about five significant digits: big values get few, small ones many. */
    private static int magnitudeDecimals(double value, int maxDecimals) {
        double abs = Math.abs(value);
        int decimals;
        if (abs == 0) decimals = 2;
        else if (abs >= 1000) decimals = 2;
        else if (abs >= 1) decimals = 4;
        else decimals = Math.min(12, (int) Math.ceil(-Math.log10(abs)) + 4);
        return Math.min(decimals, maxDecimals);
    }

    /** "1.23K", "4.5M", "6.78B" for big values; below a thousand the value itself. */
    private static String compact(double value, int decimals, boolean grouping) {
        double abs = Math.abs(value);
        if (abs >= 1e9) return format(value / 1e9, 0, decimals, grouping) + "B";
        if (abs >= 1e6) return format(value / 1e6, 0, decimals, grouping) + "M";
        if (abs >= 1e3) return format(value / 1e3, 0, decimals, grouping) + "K";
        return format(value, 0, decimals, grouping);
    }

    /** Full precision (up to 8 decimals, no trailing zeros), with thousands separators. */
    public static String formatFullAmount(double value) {
        return format(value, 0, 8, true);
    }

    public static String formatFullAmount(String value) {
        return formatFullAmount(parseDoubleOrZero(value));
    }

    public static String formatFullAmountUSD(double value) {
        return format(value, 2, magnitudeDecimals(value, 8), true);
    }

    /** Plain digits of the value, never in scientific notation ("0.00001", "1250"). */
    public static String formatFullDigits(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return "0";
        String text = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        return text.equals("-0") ? "0" : text;
    }

    public static String formatFullDigits(String value) {
        return formatFullDigits(parseDoubleOrZero(value));
    }

    /** A numeric text in plain digits (no exponent, no trailing zeros); other texts as they are. */
    public static String formatNumeric(String value) {
        return isNumeric(value) ? formatFullDigits(value) : (value == null ? "" : value);
    }

    /** The value cut to 8 decimals, dropping the noise of double arithmetic. */
    public static double formatDouble(double value) {
        return roundToPlaces(value, 8);
    }

    public static String getStringValue(double value) {
        return formatFullDigits(value);
    }

    /**
     * @param grouping  thousands separators
     * @param compact   K/M/B suffix for big values
     * @param maxDecimals most decimals shown
     * @param minDecimals decimals always shown
     */
    public static String formatAmountFull(double value, boolean grouping, boolean compact, int maxDecimals, int minDecimals) {
        if (compact && Math.abs(value) >= 1000) return compact(value, maxDecimals, grouping);
        return format(value, minDecimals, maxDecimals, grouping);
    }

    public static String formatAmountFull(String value, boolean grouping, boolean compact, int maxDecimals, int minDecimals) {
        return formatAmountFull(parseDoubleOrZero(value), grouping, compact, maxDecimals, minDecimals);
    }

    public static String formatAmountRounded(double value, boolean grouping, boolean compact, int decimals) {
        return formatAmountFull(value, grouping, compact, decimals, decimals);
    }

    public static String formatAmountGrouped(double value, boolean grouping, boolean compact) {
        return formatAmountFull(value, grouping, compact, 2, compact ? 0 : 2);
    }

    /** Without thousands separators; adaptive decimals by magnitude, or the full 8 when not adaptive. */
    public static String formatAmountNoGroup(double value, boolean adaptive) {
        return format(value, 0, adaptive ? magnitudeDecimals(value, 8) : 8, false);
    }

    /** Exactly the given decimals. */
    public static String formatAmountDecimals(double value, int decimals) {
        return format(value, decimals, decimals, false);
    }

    public static String formatAmountDecimals(String value, int decimals) {
        return formatAmountDecimals(parseDoubleOrZero(value), decimals);
    }

    /** At least the given decimals, more (up to 8) when the value has them. */
    public static String formatAmountPadded(double value, int minDecimals) {
        return format(value, minDecimals, Math.max(8, minDecimals), true);
    }

    /** Up to the given decimals, no trailing zeros. */
    public static String formatAmountWithPrecision(double value, int decimals, boolean grouping) {
        return format(value, 0, decimals, grouping);
    }

    public static String formatAmountDisplay(double value, int decimals, boolean grouping) {
        return format(value, 0, decimals, grouping);
    }

    public static String formatWithPrecision(double value, int decimals, boolean grouping) {
        return format(value, 0, decimals, grouping);
    }

    public static String getDecimalFormattedAmount(double value, int decimals, boolean grouping) {
        return format(value, decimals, decimals, grouping);
    }

    public static String formatDecimalPrice(double value, int decimals, boolean grouping) {
        return format(value, 0, decimals, grouping);
    }

    /** Exactly the given decimals, optionally grouped. */
    public static String formatFixedDigits(double value, int decimals, boolean grouping) {
        return format(value, decimals, decimals, grouping);
    }

    public static String formatAmountFixed(double value, int decimals) {
        return format(value, decimals, decimals, true);
    }

    public static String formatAmountNoSign(double value, int decimals) {
        return format(Math.abs(value), decimals, decimals, true);
    }

    public static String formatPlainDecimals(double value, int decimals) {
        return format(value, decimals, decimals, false);
    }

    public static String formatPlainDecimals(String value, int decimals) {
        return formatPlainDecimals(parseDoubleOrZero(value), decimals);
    }

    public static String formatPlainAmount(double value) {
        return format(value, 0, 8, false);
    }

    public static String formatStringAmount(String value, int decimals) {
        return formatPlainDecimals(parseDoubleOrZero(value), decimals);
    }

    public static String formatPrice(double value, int decimals) {
        return format(value, decimals, decimals, false);
    }

    public static String formatPrice(String value, int decimals) {
        return formatPrice(parseDoubleOrZero(value), decimals);
    }

    /** The text sent in requests: plain digits cut to the allowed decimals. */
    public static String formattedToReq(double value, int decimals) {
        return format(value, 0, decimals, false);
    }

    public static String getDecimalFormattedValue(double value, int decimals) {
        return format(value, decimals, decimals, true);
    }

    /**
     * The amount's decimals follow its quantity's quoted value: the quantity is shown with about a
     * cent of precision in the quote; up to the given maximum.
     */
    public static String formatByMagnitude(double amount, double price, boolean grouping, int maxDecimals) {
        int decimals = maxDecimals;
        if (price > 0) decimals = Math.max(0, Math.min(maxDecimals, (int) Math.ceil(Math.log10(price)) + 2));
        return format(amount, 0, decimals, grouping);
    }

    public static String formatTwoDecimals(double value) {
        return format(value, 2, 2, false);
    }

    public static String formatTwoDecimalsSigned(double value) {
        return format(value, 2, 2, true);
    }

    public static String formatTwoDecimalsGrouped(double value) {
        return format(value, 2, 2, true);
    }

    public static String formatOneDecimal(double value) {
        return format(value, 1, 1, false);
    }

    public static String formatCompactTwoDecimals(double value) {
        return compact(value, 2, false);
    }

    public static String formatCompactTwoDecimals(String value) {
        return formatCompactTwoDecimals(parseDoubleOrZero(value));
    }

    public static String formatVolume(double value) {
        return compact(value, 2, false);
    }

    public static String formatCompact(double value, int decimals) {
        return compact(value, decimals, false);
    }

    public static String formatPercentage(double value) {
        return format(value, 2, 2, true);
    }

    /** Values under one get more decimals so small amounts stay readable. */
    public static String formatSmallValue(double value) {
        return format(value, 2, Math.abs(value) < 1 ? 4 : 2, true);
    }

    public static String formatRoundedAmount(double value) {
        return format(value, 0, magnitudeDecimals(value, 8), true);
    }

    public static String formatAdaptiveDecimals(double value) {
        return format(value, 2, magnitudeDecimals(value, 8), true);
    }

    public static String formatHalfUpPlaces(double value, int places) {
        return format(value, places, places, false);
    }

    /** Prices under one with many zeros after the point: "0.0₅123" style, the zero count in subscript. */
    public static String formatCollapsedZeros(double value, int decimals) {
        String text = format(value, 0, decimals, false);
        Matcher m = java.util.regex.Pattern.compile("^(-?0\\.)(0{4,})(\\d+)$").matcher(text);
        if (!m.matches()) return text;
        StringBuilder subscript = new StringBuilder();
        for (char c : String.valueOf(m.group(2).length()).toCharArray()) subscript.append((char) ('\u2080' + (c - '0')));
        return m.group(1) + "0" + subscript + m.group(3);
    }

    public static String formatIntValue(int value) {
        return String.valueOf(value);
    }

    public static String formatLongValue(long value) {
        return String.valueOf(value);
    }

    /** "+" for positive values; negatives carry their own sign. */
    public static String signPrefix(double value) {
        return value > 0 ? "+" : "";
    }

    public static double prettyRound(String value) {
        return roundToPlaces(parseDoubleOrZero(value), 8);
    }

    public static String rnd(double value) {
        return format(value, 2, 2, true);
    }

    public static String rndS(double value) {
        return signPrefix(value) + format(value, 2, 2, true);
    }

    public static String rndSS(double value, int decimals) {
        return format(value, decimals, decimals, true);
    }

    /** Decimals for an amount of the coin: fiat and stable coins 2, others after their fiat price. */
    private static int coinDecimals(String coin, double fiatPrice) {
        if (isFiatCurrency(coin)) return 2;
        if (fiatPrice <= 0) return 8;
        return Math.max(2, Math.min(8, (int) Math.ceil(Math.log10(fiatPrice)) + 2));
    }

    /** An amount given as text, with full precision and thousands separators. */
    public static String formatAmount(String amount) {
        return formatFullAmount(parseDoubleOrZero(amount));
    }

    public static String formatAmount(String coin, double amount, double fiatPrice) {
        return format(amount, 0, coinDecimals(coin, fiatPrice), true);
    }

    public static String amt(String coin, double amount, double fiatPrice) {
        return formatAmount(coin, amount, fiatPrice);
    }

    public static String getCoinAmountDecimalFormattedValue(String coin, double amount, double fiatPrice) {
        return formatAmount(coin, amount, fiatPrice);
    }

    public static String formatCurrencyAmount(String coin, double amount, double fiatPrice, boolean grouping) {
        return format(amount, 0, coinDecimals(coin, fiatPrice), grouping);
    }

    public static String getFiatDecimalFormattedValue(double value) {
        return format(value, 2, 2, true);
    }

    public static String formatPriceForSymbol(String coin, double amount, double price, boolean grouping, int maxDecimals) {
        return format(amount, 0, Math.min(maxDecimals, coinDecimals(coin, price)), grouping);
    }

    // ---------------------------------------------------------------- markets and currencies

    public static boolean isFiatCurrency(String coin) {
        if (!hasText(coin)) return false;
        String c = coin.trim().toUpperCase(Locale.US);
        return Arrays.asList(TradingConstants.STABLE_COINS).contains(c) || Arrays.asList(FIAT_CODES).contains(c);
    }

    public static boolean isUsd(String coin) {
        return coin != null && (coin.equalsIgnoreCase("USD") || coin.equalsIgnoreCase("USDT")
                || coin.equalsIgnoreCase("USDC") || coin.equals("$"));
    }

    public static boolean isFuturesMarket(String marketType) {
        return marketType != null && (marketType.equalsIgnoreCase(FUTURES_MARKET)
                || marketType.toUpperCase(Locale.US).startsWith("FUT") || marketType.equalsIgnoreCase("LINEAR")
                || marketType.equalsIgnoreCase("INVERSE"));
    }

    public static boolean isFutures(String marketType) {
        return isFuturesMarket(marketType);
    }

    public static boolean isFuturesAccount(String accountType) {
        return isFuturesMarket(accountType);
    }

    public static boolean isContractMarket(String marketType) {
        return isFuturesMarket(marketType);
    }

    public static boolean isDerivativesMarket(String marketType) {
        return isFuturesMarket(marketType);
    }

    /** Coin-margined contracts, settled in the base coin. */
    public static boolean isInverseMarket(String marketType) {
        return marketType != null && (marketType.equalsIgnoreCase(FUTURES_COIN_MARKET)
                || marketType.equalsIgnoreCase("FUT_CM") || marketType.equalsIgnoreCase("INVERSE"));
    }

    public static boolean isBrokerCode(String code) {
        return code != null && code.toUpperCase(Locale.US).endsWith("_PTA");
    }

    public static ArrayList<String> getFuturesMarketCodes() {
        ArrayList<String> codes = new ArrayList<>();
        for (String type : ExchangeFuturesList.ACCOUNT_TYPES) if (isFuturesMarket(type)) codes.add(type);
        return codes;
    }

    public static boolean hasMultipleFuturesMarkets() {
        return getFuturesMarketCodes().size() > 1;
    }

    /** "Spot", "Futures", "Futures USDC", "Futures Coin-M"; the short forms when asked. */
    public static String marketTypeLabel(String marketType, boolean shortLabel) {
        String type = marketType == null ? "" : marketType.toUpperCase(Locale.US);
        int id;
        if (type.equals("FUT_USDC")) id = shortLabel ? R.string.futures_usdc_short : R.string.futures_usdc;
        else if (type.equals(FUTURES_COIN_MARKET) || type.equals("FUT_CM") || type.equals("INVERSE"))
            id = shortLabel ? R.string.futures_coin_m_short : R.string.futures_coin_m;
        else if (isFuturesMarket(type)) id = shortLabel ? R.string.futures_short : R.string.futures;
        else id = shortLabel ? R.string.spot_short : R.string.spot;
        return StringResolver.INSTANCE.getString(id);
    }

    public static String marketTypeShortLabel(String marketType, boolean upperCase) {
        String label = marketTypeLabel(marketType, true);
        return upperCase ? label.toUpperCase(Locale.getDefault()) : label;
    }

    public static String getMarketTypeLabel(String marketType) {
        return marketTypeLabel(marketType, false);
    }

    public static String getTradingModeLong(String marketType, boolean upperCase) {
        String label = marketTypeLabel(marketType, false);
        return upperCase ? label.toUpperCase(Locale.getDefault()) : label;
    }

    /** The coin the market's prices are quoted in. */
    public static String quoteCurrencyForMarket(String market) {
        if (market == null) return "USDT";
        if (isInverseMarket(market)) return "USD";
        for (String quote : TradingConstants.STABLE_COINS) {
            if (market.toUpperCase(Locale.US).endsWith(quote) && market.length() > quote.length()) return quote;
        }
        return "USDT";
    }

    public static String exchangeDisplayName(String code) {
        if (!hasText(code)) return "Bybit";
        String c = code.replace("_PTA", "");
        if (c.toUpperCase(Locale.US).startsWith("BYB")) return "Bybit";
        return capitalizeFirst(c.toLowerCase(Locale.US));
    }

    public static String getTickerKey(String symbol, String marketType) {
        return joinWithUnderscore(symbol, marketType);
    }

    public static String getMarketIdentifier(String symbol, String marketType) {
        return joinWithUnderscore(symbol, marketType);
    }

    public static String joinWithUnderscore(String a, String b) {
        return (a == null ? "" : a) + "_" + (b == null ? "" : b);
    }

    public static String toExchangeKey(String marketType) {
        return isFuturesMarket(marketType) ? FUTURES_MARKET : SPOT_MARKET;
    }

    /** "USDT" and the like are shown as "$"; other codes as they are. */
    public static String getDisplayCurrency(String code) {
        if (code == null) return "";
        return isUsd(code) ? "$" : code;
    }

    public static String getCurrencyName(String code) {
        return code == null ? "" : stripParenthetical(code).toUpperCase(Locale.US);
    }

    public static String currencySymbolForCode(String code) {
        if (code == null) return "";
        switch (code.toUpperCase(Locale.US)) {
            case "USD": case "USDT": case "USDC": case "BUSD": return "$";
            case "EUR": return "€";
            case "GBP": return "£";
            case "JPY": case "CNY": return "¥";
            case "BTC": case "XBT": return "₿";
            default:
                try {
                    return java.util.Currency.getInstance(code.toUpperCase(Locale.US)).getSymbol(Locale.getDefault());
                } catch (Exception e) {
                    return code;
                }
        }
    }

    public static String currencySymbol(String code) {
        return currencySymbolForCode(code);
    }

    public static String toDisplaySymbol(String symbol) {
        return symbol == null ? "" : stripParenthetical(symbol).replace("XBT", "BTC").replace("_", "/");
    }

    public static String toBaseAsset(String symbol) {
        return symbol == null ? "" : stripParenthetical(symbol).replace("/", "").replace("-", "").trim();
    }

    /** "BTC (Bitcoin)" gives "BTC". */
    public static String stripParenthetical(String text) {
        if (text == null) return "";
        return text.replaceAll("\\s*\\([^)]*\\)", "").trim();
    }

    /** Removes the contract codes listed in {@link ExchangeFuturesList#EMPTY_LIST} from the text. */
    public static String removeCurrencyCodes(String text) {
        if (text == null) return "";
        String result = text;
        for (String code : ExchangeFuturesList.EMPTY_LIST) result = result.replace(code, "");
        return result;
    }

    public static String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) return text == null ? "" : text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** "Satoshi Nakamoto" gives "Satoshi N."; single words stay, cut to 15 characters. */
    public static String abbreviateName(String name) {
        if (!hasText(name)) return "";
        String[] parts = name.trim().split("\\s+");
        String first = parts[0].length() > 15 ? parts[0].substring(0, 15) : parts[0];
        return parts.length > 1 ? first + " " + parts[parts.length - 1].charAt(0) + "." : first;
    }

    public static String dropLastChar(String text) {
        return text == null || text.isEmpty() ? "" : text.substring(0, text.length() - 1);
    }

    public static String truncateToSevenChars(String text) {
        if (text == null) return "";
        return text.length() > 7 ? text.substring(0, 7) : text;
    }

    /** The label copiers are stored under: the hash of the user id, cut to 16 characters. */
    public static String getK5CopierLabel(String userId) {
        if (!hasText(userId)) return "";
        // one label per new copy: the user id alone would give every copy of the user the same label
        return md5Hex(new StringBuilder(userId.toUpperCase(Locale.US)).reverse().toString() + System.nanoTime()).substring(0, 16);
    }

    // ---------------------------------------------------------------- dates

    private static long toMillis(long timestamp) {
        return Math.abs(timestamp) < 100_000_000_000L ? timestamp * 1000L : timestamp;
    }

    public static long toEpochSeconds(long timestamp) {
        return Math.abs(timestamp) >= 100_000_000_000L ? timestamp / 1000L : timestamp;
    }

    /** The timestamp (seconds or milliseconds) in the device's locale and time zone. */
    public static String formatLocalizedDate(long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(toMillis(timestamp)));
    }

    public static String getFormattedDate(long timestamp, String pattern) {
        return formatLocalizedDate(timestamp, pattern);
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        return formatLocalizedDate(timestamp, pattern);
    }

    /** The moment the given number of seconds from now. */
    public static String formatTimestampOffset(long seconds, String pattern) {
        return formatLocalizedDate(System.currentTimeMillis() + seconds * 1000L, pattern);
    }

    /** Month is 1-based as calendars show it: "2024-03-09". */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /** Offset of the device's time zone from UTC, in seconds. */
    public static long getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L;
    }

    public static long roundToDayStart(long timestamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(toMillis(timestamp));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        return toMillis(timestamp) == timestamp ? start : start / 1000L;
    }

    /** Whether the timestamp falls in the current month. */
    public static boolean isAfterMonthStart(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return toMillis(timestamp) >= calendar.getTimeInMillis();
    }

    /** The current time in seconds, as text. */
    public static String getReducedTS() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    // ---------------------------------------------------------------- ids, hashes and key protection

    public static String randomAlphanumeric(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        return sb.toString();
    }

    public static int generateFiveDigitCode() {
        return 10000 + RANDOM.nextInt(90000);
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(String text) {
        return md5Hex(text);
    }

    /**
     * Keyed substitution over the printable ASCII range: each character becomes (key + shift -
     * character), so applying it twice with the same key gives the text back.
     */
    private static String rotate(String text, String key, int shift) {
        if (text == null) return null;
        if (key == null || key.isEmpty()) key = " ";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 32 || c > 126) {
                sb.append(c);
                continue;
            }
            int k = key.charAt(i % key.length()) - 32;
            sb.append((char) (32 + Math.floorMod(k + shift - (c - 32), 95)));
        }
        return sb.toString();
    }

    public static String encryptRotatedEight(String text, String key) {
        return rotate(text, key, 8);
    }

    public static String decryptRotatedEight(String text, String key) {
        return rotate(text, key, 8);
    }

    public static String encryptRotatedTen(String text, String key) {
        return rotate(text, key, 10);
    }

    public static String decryptRotatedTen(String text, String key) {
        return rotate(text, key, 10);
    }

    public static String encryptReversed(String text, String key) {
        return text == null ? null : rotate(new StringBuilder(text).reverse().toString(), key, 0);
    }

    public static String decryptPayload(String text, String key) {
        String rotated = rotate(text, key, 0);
        return rotated == null ? null : new StringBuilder(rotated).reverse().toString();
    }

    /** The text left-padded with zeros to 16 characters, protected with its own hash as key. */
    public static String encryptRotatedEightPadded(String text) {
        String padded = String.format(Locale.US, "%16s", text == null ? "" : text).replace(' ', '0');
        return encryptRotatedEight(padded, md5Hex(padded).substring(16));
    }
}
