/*
 * Abstract base for the Hilt fragment component. It gathers the fragment injector interfaces of
 * the affiliate, ralvovo, scalping and trading UI packages, together with Refreshable, Dismissible
 * and Selectable, so one component serves injection for all those fragments. Through Hilt's entry
 * points it also supplies default view model factories for fragments and builds the component for
 * views created inside a fragment.
 */
package app.injection2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import affiliate.ui.FragmentInjector;
import affiliate.ui.VariantFragmentInjector;
import app.ralvovo.ui2.DetailFragmentInjector;
import app.ralvovo.ui2.Dismissible;
import app.ralvovo.ui2.ItemFragmentInjector;
import app.ralvovo.ui2.ListFragmentInjector;
import app.ralvovo.ui2.ProfileFragmentInjector;
import app.ralvovo.ui2.Refreshable;
import app.ralvovo.ui2.ReviewFragmentInjector;
import app.ralvovo.ui2.SearchFragmentInjector;
import app.ralvovo.ui2.Selectable;
import app.ralvovo.ui2.SettingsFragmentInjector;
import app.ralvovo.ui2.ViewerFragmentInjector;
import app.trading.ui.TradingChartFragmentInjector;
import app.trading.ui.TradingFragmentInjector;
import app.trading.ui.TradingHistoryFragmentInjector;
import app.trading.ui.TradingOrdersFragmentInjector;
import app.trading.ui.TradingPanelFragmentInjector;
import app.ui.scalping.ScalpingFragmentInjector;
import app.ui.scalping.ScalpingHistoryFragmentInjector;
import app.ui.scalping.ScalpingOrdersFragmentInjector;
import app.ui.scalping.ScalpingPanelFragmentInjector;

/**
 * Hilt finds a fragment's injection method by casting this component to that fragment's injector
 * interface, so each injector interface must appear in this list.
 */
public abstract class FragmentComponentBase implements FragmentInjector, VariantFragmentInjector, ProfileFragmentInjector, ReviewFragmentInjector, ViewerFragmentInjector, Refreshable, ItemFragmentInjector, Dismissible, Selectable, DetailFragmentInjector, ListFragmentInjector, SettingsFragmentInjector, SearchFragmentInjector, ScalpingFragmentInjector, ScalpingPanelFragmentInjector, ScalpingOrdersFragmentInjector, ScalpingHistoryFragmentInjector, TradingFragmentInjector, TradingPanelFragmentInjector, TradingOrdersFragmentInjector, TradingHistoryFragmentInjector, TradingChartFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
