package com.zalvelio.forbittrex.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens on a phone of 360 x 740 dp: from the launcher, each section of the main screen and each of its tabs is
 * touched, then each control shown there and in a list's first row (once), and on every screen, dialog or sheet reached every control has a size,
 * lies on the screen (or in a list or scroll that brings it there) and is what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        AppUnderTest.screenHeight = 2220;
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void everyScreenWithinThreeTouchesShowsItsControlsWithinReachOfATouch() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        List<String> faults = new ArrayList<>();
        Set<String> touched = new HashSet<>();
        for (int section : new int[]{R.id.tradingMenuView, R.id.marketsMenuView, R.id.ralvoVoMenuView, R.id.renteNixMenuView,
                R.id.scalpingMenuView, R.id.storeMenuView, R.id.settingsMenuView}) {
            View button = main.findViewById(section);
            if (!button.isShown()) continue;
            AppUnderTest.touch(button);
            AppUnderTest.slideIn(main);
            String name = main.getResources().getResourceEntryName(section);
            check(main, name, faults);
            touchEach(main, name, faults, touched);
            View content = main.findViewById(R.id.rootLayout);
            for (TabLayout tabs : tabsUnder(content == null ? main.getWindow().getDecorView() : content, new ArrayList<>())) {
                for (int i = 0; tabs.isShown() && i < tabs.getTabCount(); i++) {
                    AppUnderTest.touch(tabs.getTabAt(i).view);
                    AppUnderTest.slideIn(main);
                    check(main, name + " tab " + i, faults);
                    touchEach(main, name + " tab " + i, faults, touched);
                }
            }
        }
        assertEquals("", String.join("\n", faults));
    }

    /** Touches each control of the main screen not touched before; checks the screen or windows it opens, then goes back. */
    private static void touchEach(MainRDActivity main, String where, List<String> faults, Set<String> touched) throws Exception {
        List<View> controls = new ArrayList<>();
        collect(main.getWindow().getDecorView(), main.getWindow().getDecorView(), controls);
        for (View control : controls) {
            String name = describe(control);
            if (name.endsWith("MenuView") || !control.isShown() || !touched.add(name)) continue;
            int windows = AppUnderTest.windowRoots().size();
            AppUnderTest.touch(control);
            AppUnderTest.idleUntil(main, () -> false, 10);
            check(main, where + " > " + name, faults); // the page the touch opened in place
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                AppUnderTest.slideIn(opened);
                check(opened, where + " > " + name + " > " + opened.getClass().getSimpleName(), faults);
                opened.finish();
            }
            List<View> roots = AppUnderTest.windowRoots();
            for (int w = windows; w < roots.size(); w++) {
                View window = roots.get(w);
                if (!window.isShown()) continue;
                AppUnderTest.layout(window);
                checkUnder(window, window, where + " > " + name + " > window", faults);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                AppUnderTest.idleUntil(main, () -> false, 3);
            }
        }
    }

    /** The shown controls under view that lie outside lists and scrolls, in the order they are laid out. */
    private static void collect(View view, View root, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && view.getWidth() > 0 && (!inScroll(view, root) || inFirstRow(view, root))) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (!pager(view) || child.getGlobalVisibleRect(new Rect())) collect(child, root, found);
        }
    }

    /** Whether the view is (or lies in) the first row of a list, and in no scroll besides. */
    private static boolean inFirstRow(View view, View root) {
        for (View up = view; up != root && up.getParent() instanceof View; up = (View) up.getParent()) {
            View parent = (View) up.getParent();
            if (parent instanceof RecyclerView && !pager(parent)) return ((RecyclerView) parent).getChildAdapterPosition(up) == 0 && !inScroll(parent, root);
        }
        return false;
    }

    private static List<TabLayout> tabsUnder(View view, List<TabLayout> found) {
        if (view instanceof TabLayout && view.isShown()) found.add((TabLayout) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) tabsUnder(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** Adds a line for each shown control (a view with a click listener) of the screen that is 0 px, off the screen, or covered where it is touched. */
    private static void check(Activity activity, String where, List<String> faults) {
        View root = activity.getWindow().getDecorView();
        AppUnderTest.layout(root);
        checkUnder(root, root, where, faults);
    }

    private static void checkUnder(View view, View root, String where, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) {
            Rect shown = new Rect();
            String name = describe(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                if (!inClickableRow(view)) add(faults, where, name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!inScroll(view, root)) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                if (!view.getGlobalVisibleRect(shown) || at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > 1080 || at[1] + view.getHeight() > AppUnderTest.screenHeight) {
                    add(faults, where, name + " off the screen, shown " + shown.toShortString());
                } else {
                    View hit = touched(root, shown.centerX(), shown.centerY());
                    if (!holds(view, hit) && !underPage(view, hit)) add(faults, where, "a touch on " + name + " reaches " + describe(hit));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (!pager(view) || child.getGlobalVisibleRect(new Rect())) checkUnder(child, root, where, faults);
        }
    }

    /** Whether a row that takes touches holds the view (a drawer row's action box: the row is touched). */
    private static boolean inClickableRow(View view) {
        for (View up = view; up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (up.isClickable() && up.getWidth() > 0 && up.getHeight() > 0) return true;
        }
        return false;
    }

    /**
     * Whether what the touch reaches lies on a page the user opened over the view's (a search page added over a
     * section, a drawer slid in): a view with a background that fills the parent the two share, or a drawer.
     */
    private static boolean underPage(View view, View hit) {
        for (View page = hit; page != null && page.getParent() instanceof View; page = (View) page.getParent()) {
            View shared = (View) page.getParent();
            if (holds(shared, view)) return page.getBackground() != null && (shared instanceof DrawerLayout || page.getWidth() >= shared.getWidth() && page.getHeight() >= shared.getHeight());
        }
        return false;
    }

    /** Whether the view lays pages side by side, the others beside the screen. */
    private static boolean pager(View view) {
        return view instanceof ViewPager || view instanceof RecyclerView && view.getParent() instanceof ViewPager2;
    }

    /** Adds the fault where it is first seen. */
    private static void add(List<String> faults, String where, String fault) {
        if (faults.stream().noneMatch(seen -> seen.endsWith(": " + fault))) faults.add(where + ": " + fault);
    }

    private static boolean inScroll(View view, View root) {
        for (View up = view; up != root && up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (up instanceof ScrollView || up instanceof NestedScrollView || up instanceof HorizontalScrollView
                    || up instanceof RecyclerView && !(up.getParent() instanceof ViewPager2) || up instanceof AbsListView) return true;
        }
        return false;
    }

    /** Whether view is group or lies under it. */
    private static boolean holds(View group, View view) {
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == group) return true;
        }
        return false;
    }

    /** The view that takes a touch at (x, y) as the window dispatches it: the topmost clickable one under that point. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || !new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()).contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = touched(((ViewGroup) view).getChildAt(i), x, y);
            if (hit != null) return hit;
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String describe(View view) {
        try {
            return view == null ? "nothing" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException noName) { // no id, or one made at run time
            return view.getClass().getSimpleName();
        }
    }
}
