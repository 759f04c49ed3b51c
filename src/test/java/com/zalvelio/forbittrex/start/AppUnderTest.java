package com.zalvelio.forbittrex.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalvelio.forbittrex.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import app.core.PurchaseManager;
import app.core.UserPrefs;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import exchangestub.ExchangeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start command and the tests share: the launcher from the manifest, the exchange setting, and the screen
 * tests' idle, layout and text helpers.
 */
public final class AppUnderTest {

    /** The screen's height in px: 1920 (360 x 640 dp at xxhdpi) unless a test takes a taller phone (740 dp: 2220). */
    public static int screenHeight = 1920;

    private AppUnderTest() {
    }

    /** The activity the manifest names for MAIN / LAUNCHER, as the home screen resolves it. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return new Intent(main).setClassName(context, found.get(0).activityInfo.name);
    }

    /**
     * Starts the app as a user does from the home screen: the launcher activity, idled until it starts the next
     * screen of the app (at most 30 s of looper time), which must be screen and is built with the intent it was started with.
     */
    public static <T extends Activity> T fromLauncher(Class<T> screen) throws Exception {
        return launch(screen).get();
    }

    /**
     * {@link #fromLauncher(Class)}, keeping the controller of the screen it hands on to: the screens it opens cover it,
     * and the user comes back to it.
     */
    public static <T extends Activity> ActivityController<T> launch(Class<T> screen) throws Exception {
        Intent launch = launcherIntent();
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                next = null; // the system's permission request, not a screen of the app
            }
        }
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the launcher did not hand on to " + screen.getName() + ": " + next);
        }
        ActivityController<T> shown = Robolectric.buildActivity(screen, next).setup();
        idleUntil(shown.get(), () -> false, 20);
        return shown;
    }

    /**
     * Ends the process as Android does: queued preference writes reach the disk, then the loaded
     * preference files and the app's singletons are dropped, so the next read starts from disk.
     * (Other singletons of an earlier test may still hold that test's context, so the new
     * AppSettings is bound to this test's application at once.)
     */
    public static void restart() throws Exception {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
        Constructor<AppSettings> fresh = AppSettings.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        AppSettings.instance = fresh.newInstance();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()); // bound to the application first, as at the app's start
        for (Class<?> type : new Class<?>[]{UserPrefs.class, PurchaseManager.class, CurrenciesRepository.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Points the app's exchange setting at the local replacement. */
    public static void pointAtExchange(ExchangeServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences("exchange_endpoint", Context.MODE_PRIVATE)
                .edit().putString("base_url", server.baseUrl()).commit();
    }

    /** Measures and lays out a view as a phone screen of 1080 x {@link #screenHeight}. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, screenHeight);
    }

    /**
     * Runs the main looper in steps of 100 ms (each with a 20 ms pause for background threads), laying the activity's
     * screen out after each, until done holds: at most steps steps, none if done holds already.
     */
    public static void idleUntil(Activity activity, BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            layout(activity.getWindow().getDecorView());
        }
    }

    /** {@link #idleUntil(Activity, BooleanSupplier, int)} with at most 100 steps (10 s of looper time). */
    public static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        idleUntil(activity, done, 100);
    }

    /** Idles and draws the activity's screen ten times, as sliding views (a drawer opening) move while it is drawn. */
    public static void slideIn(Activity activity) throws InterruptedException {
        Canvas screen = new Canvas(Bitmap.createBitmap(1080, screenHeight, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            idleUntil(activity, () -> false, 1);
            activity.getWindow().getDecorView().draw(screen);
        }
    }

    /** The view (or the window's root at 1080x1920) drawn alone into a bitmap of that size: its pixels, row by row. */
    public static int[] pixels(View view, int width, int height) {
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int[] px = new int[width * height];
        drawn.getPixels(px, 0, width, 0, 0, width, height);
        return px;
    }

    /** The view drawn alone at its laid-out size: whether any of its pixels is not blank. */
    public static boolean drawsPixels(View view) {
        return java.util.Arrays.stream(pixels(view, view.getWidth(), view.getHeight())).anyMatch(p -> p != 0);
    }

    /** Fails unless the bottom sheet holding the view, drawn alone (its background and layout), is opaque at every pixel: nothing of the page shows through. */
    public static void sheetIsOpaque(View content) {
        View sheet = content;
        while (!(sheet.getParent() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout)) sheet = (View) sheet.getParent();
        layout(sheet.getRootView());
        int[] px = pixels(sheet, sheet.getWidth(), sheet.getHeight());
        if (px.length == 0 || java.util.Arrays.stream(px).anyMatch(p -> p >>> 24 != 0xFF)) throw new AssertionError("the sheet shows the page through it: " + sheet);
    }

    /** Fails unless the text is laid out whole in one line, nothing cut short. */
    public static void readsWhole(TextView text) {
        android.text.Layout line = text.getLayout();
        if (line == null || line.getLineCount() != 1 || line.getEllipsisCount(0) != 0) {
            throw new AssertionError("'" + text.getText() + "' in " + (line == null ? 0 : line.getLineCount()) + " lines, " + text.getWidth() + " px wide");
        }
    }

    /**
     * Fails unless the text is laid out whole in one line (nothing cut short) and its glyphs, as drawn on the screen,
     * lie at least 1dp apart from the icon's rect.
     */
    public static void readsWholeApartFrom(TextView text, View icon) {
        readsWholeApartFrom(text, icon, 1);
    }

    /**
     * {@link #readsWholeApartFrom(TextView, View)} with at least dp between the glyphs and the icon's rect (a large
     * text's own side bearing alone keeps its glyphs about 1dp from an icon laid flush against it).
     */
    public static void readsWholeApartFrom(TextView text, View icon, int dp) {
        readsWhole(text);
        Rect glyphs = glyphs(text);
        int[] iconAt = new int[2];
        icon.getLocationInWindow(iconAt);
        int gap = Math.round(dp * icon.getResources().getDisplayMetrics().density);
        Rect image = new Rect(iconAt[0] - gap, iconAt[1] - gap, iconAt[0] + icon.getWidth() + gap, iconAt[1] + icon.getHeight() + gap);
        if (icon.isShown() && Rect.intersects(image, glyphs)) {
            throw new AssertionError("'" + text.getText() + "' drawn at " + glyphs + ", its icon at " + image + " (" + dp + "dp around)");
        }
    }

    /**
     * Fails unless both texts are laid out whole in one line and their glyphs, as drawn on the screen, stand at least the
     * width of the first text's space apart, as two words do.
     */
    public static void readsWholeApartFromText(TextView text, TextView next) {
        readsWhole(text);
        readsWhole(next);
        Rect glyphs = glyphs(text), nextGlyphs = glyphs(next);
        int space = Math.round(text.getPaint().measureText(" "));
        if (next.isShown() && Rect.intersects(new Rect(glyphs.left - space, glyphs.top, glyphs.right + space, glyphs.bottom), nextGlyphs)) {
            throw new AssertionError("'" + text.getText() + "' drawn at " + glyphs + ", '" + next.getText() + "' at " + nextGlyphs + " (a space is " + space + " px)");
        }
    }

    /** Where the glyphs of a one-line text are drawn in its window. */
    private static Rect glyphs(TextView text) {
        android.text.Layout line = text.getLayout();
        Rect glyphs = new Rect();
        text.getPaint().getTextBounds(text.getText().toString(), 0, text.length(), glyphs);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        glyphs.offset(at[0] + text.getTotalPaddingLeft() + (int) line.getLineLeft(0), at[1] + text.getTotalPaddingTop() + line.getLineBaseline(0));
        return glyphs;
    }

    /** The texts of the visible text views under a view, each followed by end; "" for a missing or hidden view. */
    public static String texts(View view, String end) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + end : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i), end));
            }
        }
        return all.toString();
    }

    /** The visible texts under a view, one per line. */
    public static String texts(View view) {
        return texts(view, "\n");
    }

    /** The activity's screen, laid out as a phone's, and its visible texts, one per line. */
    public static String texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        return texts(root);
    }

    /** The root views of every window shown (activities, dialogs, popups), the last shown last. */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    /** Taps the entry with this title in the popup menu last shown (its window's list of menu items). */
    public static void choosePopupItem(String title) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = windowRoots();
        ListView list = listIn(roots.get(roots.size() - 1));
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the menu button laid out on the screen; returns the drawer it opened, slid in. */
    public static NavigationView openShownDrawer(Activity activity) throws Exception {
        View menu = shownOnScreen(activity.getWindow().getDecorView(), R.id.menuButton);
        if (menu == null) {
            throw new AssertionError("the screen shows no menu button");
        }
        menu.performClick();
        slideIn(activity);
        // the drawer the button opens: its section's own, or one further out (the spot section's opens the main screen's)
        for (View layout = menu; layout.getParent() instanceof View; layout = (View) layout.getParent()) {
            for (int i = 0; layout instanceof DrawerLayout && i < ((DrawerLayout) layout).getChildCount(); i++) {
                View drawer = ((DrawerLayout) layout).getChildAt(i);
                if (drawer instanceof NavigationView && ((DrawerLayout) layout).isDrawerOpen(drawer)) return (NavigationView) drawer;
            }
        }
        throw new AssertionError("the drawer did not open");
    }

    /**
     * Lays the view's window (screen, dialog or sheet) out on the 1080 x 1920 screen, scrolls the view into it and
     * taps its centre by a real down/up touch through that window; fails if the view has no size there or lies off it.
     */
    public static void touch(View view) {
        View window = view.getRootView();
        layout(window);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layout(window);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[1] < 0 || at[1] + view.getHeight() > screenHeight) {
            throw new AssertionError("not on the screen: " + view + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
        }
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** The first view of that id under view that is shown and laid out on the screen; null if none. */
    public static View shownOnScreen(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownOnScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
