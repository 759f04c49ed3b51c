/*
 * Wires the app's object graph. A root component creates twelve shared repositories and managers
 * on demand and caches each one. Child components for retained activities, activities, fragments,
 * views, services and view models are built from it, and each child keeps references to its
 * parents. Presenters come from a per-view-model component. It maps each presenter's class name to
 * a switch case that builds a new presenter from the shared objects plus freshly made helpers.
 * Activities and fragments reach that map through the activity's view-model factory. Everything
 * starts at builder().build(). Every child builder except the retained-activity one must be given
 * its Android object before build().
 */
package com.zalvelio.forbittrex.modules.main.presentation;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.AffiliatePresenter;
import com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkOrdersPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkUsersPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMERankingPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMarketplacePresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMyChannelsPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMySignalsPresenter;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGPresenter;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity_MembersInjector;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRD2Activity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;
import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.AddAccountPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.KTScalpingSessionListPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSearchMarketPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity.KTScalpingSessionActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.ClosedPositionsPresenter;
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.OrdersPresenter;
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter;
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingSearchMarketPresenter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import affiliate.AffiliateTradingUseCase;
import affiliate.AffiliateUseCase;

import affiliate2.AffiliateDatabaseRepository;
import affiliate2.AffiliateRepository;

import app.billing2.AffiliatePresenterNameFactory;
import app.billing2.TradingPointsPresenterNameFactory;

import affiliate.ui.AffiliateFragment;
import affiliate.ui.TradingPointsDialogFragment;

import app.ralvovo.RalvoVoFacade;
import app.ralvovo.RalvoVoUseCase;
import app.ralvovo.RalvoVoUseCases;

import ralvovo.data.RalvoVoFirestoreRepository;
import ralvovo.data.RalvoVoMERepository;
import ralvovo.data.RalvoVoMERepository2;
import ralvovo.data.RalvoVoPrcRepository;
import ralvovo.data.RalvoVoSGDatabaseRepository;
import ralvovo.data.RalvoVoSGRepository;
import ralvovo.data.RalvoVoSync;

import ralvovo.state.RalvoVoBkOrdersPresenterNameFactory;
import ralvovo.state.RalvoVoBkPresenterNameFactory;
import ralvovo.state.RalvoVoBkUsersPresenterNameFactory;
import ralvovo.state.RalvoVoMEMyCopiesPresenterNameFactory;
import ralvovo.state.RalvoVoMEPresenterNameFactory;
import ralvovo.state.RalvoVoMERankingPresenterNameFactory;
import ralvovo.state.RalvoVoPresenterNameFactory;
import ralvovo.state.RalvoVoSGMarketplacePresenterNameFactory;
import ralvovo.state.RalvoVoSGMyChannelsPresenterNameFactory;
import ralvovo.state.RalvoVoSGMySignalsPresenterNameFactory;
import ralvovo.state.RalvoVoSGPresenterNameFactory;

import app.ralvovo.ui2.RalvoVoBkOrdersFragment;
import app.ralvovo.ui2.RalvoVoBkUsersFragment;
import app.ralvovo.ui2.RalvoVoFragment;
import app.ralvovo.ui2.RalvoVoMeRankingFragment;
import app.ralvovo.ui2.RalvoVoMyChannelsFragment;
import app.ralvovo.ui2.RalvoVoMySignalsFragment;
import app.ralvovo.ui2.RalvoVoSGMarketplaceFragment;
import app.ralvovo.ui2.DisabledModeFragment;
import app.ralvovo.ui2.FuturesModeFragment;
import app.ralvovo.ui2.MyCopiesFragment;
import app.ralvovo.ui2.SpotModeFragment;

import di.FirestoreRepositoryFactory;
import app.di.OrderManagerFactory;
import app.di.PositionManagerFactory;
import di.PrcRepositoryFactory;
import app.di.RepositoryProviderFactory;
import di.ScalpingDatabaseFactory;
import app.di.SocketServiceFactory;
import app.di.SocketStreamFactory;
import app.di.TradingRepositoryFactory;
import app.di.TradingServiceFactory;
import app.di.UseCaseProviderFactory;
import app.di.WebSocketRepositoryFactory;

import app.injection2.ActivityComponentBase;
import app.injection2.ActivityRetainedComponentBase;
import app.injection2.FragmentComponentBase;
import app.injection2.ServiceComponentBase;
import app.injection2.SingletonComponentBase;
import app.injection2.ViewComponentBase;
import app.injection2.ViewModelComponentBase;
import app.injection2.ViewWithFragmentComponentBase;

import app.scalping.ScalpingManager;

import app.scalping.db.PeriodicSyncController;
import app.scalping.db.ScalpingDatabaseRepository;

import app.chart2.AddAccountPresenterFactory;
import app.chart2.ChooseAccountPresenterFactory;
import app.chart2.KTSessionListPresenterFactory;
import app.chart2.ScalpingPresenterFactory;
import app.chart2.ScalpingSessionPresenterFactory;
import app.chart2.SearchMarketPresenterFactory;

import app.trading.ScalpingPresenter2;

import app.ui.scalping.ScalpingFragment;
import app.ui.scalping.ScalpingSearchMarketFragment;
import app.ui.scalping.ScalpingSessionListFragment;
import app.ui.scalping.SessionFragment;

import app.trading.viewdata.ClosedPositionsPresenterNameFactory;
import app.trading.viewdata.OrdersPresenterNameFactory;
import app.trading.viewdata.TradingPresenterNameFactory;
import app.trading.viewdata.TradingSearchMarketPresenterNameFactory;

import app.trading.domain.TradingPresenter2;

import app.trading.ui.ClosedPositionsFragment;
import app.trading.ui.OrdersFragment;
import app.trading.ui.TradingFragment;
import app.trading.ui.TradingFragment2;
import app.trading.ui.TradingSearchMarketFragment;

import uistate.CopyTradingUiStateProcessor;
import uistate.SearchMarketUiStateProcessor;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The (T) casts in every switch provider and the raw Provider casts in getHiltViewModelMap are why
 * unchecked and rawtypes warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerAppComponent {
  // Each call returns an independent Builder. Each build() makes a separate AppComponentImpl, so
  // two builds would give two separate sets of cached objects that share nothing.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The private constructor leaves builder() as the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Fails fast on a null module and returns this for chaining. build() does not require this
     * method to have been called first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Nothing stored in the builder flows into the root. Its twelve providers are assigned before
     * the constructor returns, but none has created its object yet.
     */
    public SingletonComponentBase build() {
      return new AppComponentImpl();
    }
  }

  // No Android object is bound here, so build() has no requirement checks. Each build() makes a
  // new retained component with its own lifecycle object, while the app-level cached objects stay
  // shared across all of them.
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  // The service must be supplied before build(). service(null) fails at once, and calling build()
  // without ever calling service() fails with an IllegalStateException.
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      // The field starts null, so this check is what catches a build() that was not preceded by
      // service().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  // Created by a retained component for one activity. Every activity component built through the
  // same retained component therefore shares that component's cached lifecycle.
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if activity() was never called. The activity is checked only
      // for presence before the component is made.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  // Carries the whole parent chain, so the fragment component can hand view-model work to its
  // activity component and build view-level children of its own.
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // A fragment must be set first, or IllegalStateException is thrown. Passing null to
      // fragment() throws earlier, inside that method.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  // Holds all four ancestors: app, retained, activity and fragment. The view component built from
  // it can then reach any of them.
  private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private View view;

    private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponentBase build() {
      // The view is required. A missing view fails here, and a null view fails earlier in view().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  // Like the fragment-bound view builder but with no fragment parent. The component it builds
  // links only to the app, retained and activity levels.
  private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private View view;

    private ViewComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  // Both the saved-state handle and the lifecycle must be set, in either order, before build().
  // The parent is the retained component, not an activity.
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The handle is checked first. If both values are missing, the IllegalStateException names
      // SavedStateHandle, and the lifecycle is reported only once the handle has been set.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  // Built once per view model through the builder above. Its providers are not wrapped in
  // DoubleCheck, so each get() builds a new presenter and new helper objects, while the app-level
  // objects underneath stay shared.
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Instance field initializers run after the superclass constructor and before the constructor
     * body. So initialize() already sees this non-null value when it hands it to the switch
     * providers.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    /**
     * There is one field per presenter type. Each holds a SwitchingProvider whose id selects the
     * case in get() that builds that type.
     */
    private Provider<AddAccountPresenter> addAccountPresenterProvider;

    private Provider<AffiliatePresenter> affiliatePresenterProvider;

    private Provider<ChooseAccountPresenter> chooseAccountPresenterProvider;

    private Provider<ClosedPositionsPresenter> closedPositionsPresenterProvider;

    private Provider<RalvoVoBkOrdersPresenter> ralvoVoBkOrdersPresenterProvider;

    private Provider<RalvoVoBkPresenter> ralvoVoBkPresenterProvider;

    private Provider<RalvoVoBkUsersPresenter> ralvoVoBkUsersPresenterProvider;

    private Provider<RalvoVoMEMyCopiesPresenter> ralvoVoMEMyCopiesPresenterProvider;

    private Provider<RalvoVoMEPresenter> ralvoVoMEPresenterProvider;

    private Provider<RalvoVoMERankingPresenter> ralvoVoMERankingPresenterProvider;

    private Provider<RalvoVoPresenter> ralvoVoPresenterProvider;

    private Provider<RalvoVoSGMarketplacePresenter> ralvoVoSGMarketplacePresenterProvider;

    private Provider<RalvoVoSGMyChannelsPresenter> ralvoVoSGMyChannelsPresenterProvider;

    private Provider<RalvoVoSGMySignalsPresenter> ralvoVoSGMySignalsPresenterProvider;

    private Provider<RalvoVoSGPresenter> ralvoVoSGPresenterProvider;

    private Provider<KTScalpingSessionListPresenter> kTScalpingSessionListPresenterProvider;

    private Provider<OrdersPresenter> ordersPresenterProvider;

    private Provider<ScalpingPresenter> scalpingPresenterProvider;

    private Provider<ScalpingSearchMarketPresenter> scalpingSearchMarketPresenterProvider;

    private Provider<ScalpingSessionPresenter> scalpingSessionPresenterProvider;

    private Provider<TradingPointsPresenter> tradingPointsPresenterProvider;

    private Provider<TradingPresenter> tradingPresenterProvider;

    private Provider<TradingSearchMarketPresenter> tradingSearchMarketPresenterProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      // Every provider field must be set before getHiltViewModelMap() runs, because ImmutableMap
      // rejects null values. Calling initialize here guarantees that before any caller can reach
      // the map.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new instance on every call. The four arguments are app-wide singletons, so
     * different RalvoVoUseCases instances still share their underlying repositories.
     */
    private RalvoVoUseCases ralvoVoUseCases() {
      return new RalvoVoUseCases(appComponent.accountUseCaseProvider.get(), appComponent.simpleServiceProvider.get(), appComponent.orderUseCaseProvider.get(), appComponent.interceptorProvider.get());
    }

    /**
     * A new RalvoVoMERepository is built here on each call, so that repository is not shared
     * between presenters. The other arguments are singletons.
     */
    private RalvoVoUseCase ralvoVoUseCase() {
      return new RalvoVoUseCase(appComponent.orderUseCaseProvider.get(), new RalvoVoMERepository(), appComponent.simpleServiceProvider.get(), appComponent.ralvoVoPrcRepositoryProvider.get(), appComponent.interceptorProvider.get());
    }

    /**
     * RalvoVoSGDatabaseRepository is created fresh per call, while the SG repository, Prc
     * repository and networkDataSourceProvider value are shared singletons.
     */
    private RalvoVoFacade ralvoVoFacade() {
      return new RalvoVoFacade(appComponent.ralvoVoSGRepositoryProvider.get(), new RalvoVoSGDatabaseRepository(), appComponent.simpleServiceProvider.get(), appComponent.ralvoVoPrcRepositoryProvider.get(), appComponent.networkDataSourceProvider.get(), appComponent.interceptorProvider.get());
    }

    /**
     * Builds a new ScalpingPresenter2 on each call. Cases 15, 18 and 19 each get their own copy,
     * yet all three wrap the same cached PeriodicSyncController, ScalpingDatabaseRepository and
     * AffiliateRepository.
     */
    private ScalpingPresenter2 scalpingPresenter2() {
      return new ScalpingPresenter2(appComponent.balanceUseCaseProvider.get(), appComponent.scalpingDatabaseRepositoryProvider.get(), appComponent.interceptorProvider.get());
    }

    /**
     * Builds a new TradingPresenter2 on each call. Cases 0, 2, 3, 13, 16, 21 and 22 each get a
     * separate one, but all share the single cached ScalpingManager. The first call anywhere
     * triggers creation of that manager's whole chain.
     */
    private TradingPresenter2 tradingPresenter2() {
      return new TradingPresenter2(appComponent.networkDataSourceProvider.get(), appComponent.interceptorProvider.get());
    }

    /**
     * Only case 20 uses this. Each TradingPointsPresenter gets its own AffiliateTradingUseCase
     * around the one cached AffiliateRepository.
     */
    private AffiliateTradingUseCase affiliateTradingUseCase() {
      return new AffiliateTradingUseCase(appComponent.interceptorProvider.get());
    }

    /**
     * Ids 0 to 22 follow the order of the map entries, and each id must equal the case number that
     * builds the field's type. The (T) cast is unchecked, so a mismatch would not fail here. It
     * would surface later as a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addAccountPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 0);
      this.affiliatePresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 1);
      this.chooseAccountPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 2);
      this.closedPositionsPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 3);
      this.ralvoVoBkOrdersPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 4);
      this.ralvoVoBkPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 5);
      this.ralvoVoBkUsersPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 6);
      this.ralvoVoMEMyCopiesPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 7);
      this.ralvoVoMEPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 8);
      this.ralvoVoMERankingPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 9);
      this.ralvoVoPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 10);
      this.ralvoVoSGMarketplacePresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 11);
      this.ralvoVoSGMyChannelsPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 12);
      this.ralvoVoSGMySignalsPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 13);
      this.ralvoVoSGPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 14);
      this.kTScalpingSessionListPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 15);
      this.ordersPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 16);
      this.scalpingPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 17);
      this.scalpingSearchMarketPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 18);
      this.scalpingSessionPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 19);
      this.tradingPointsPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 20);
      this.tradingPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 21);
      this.tradingSearchMarketPresenterProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 22);
    }

    /**
     * A new map is built on every call, but its 23 values are the same provider objects each time.
     * A repeated key makes build() throw IllegalArgumentException. So a new presenter needs a
     * unique key, a field, an id in initialize() and a matching case. The raw casts let a provider
     * of one presenter type be stored where Provider<ViewModel> is expected, since generic types
     * are invariant.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(23).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.AddAccountPresenter", ((Provider) addAccountPresenterProvider)).put("com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.AffiliatePresenter", ((Provider) affiliatePresenterProvider)).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter", ((Provider) chooseAccountPresenterProvider)).put("com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.ClosedPositionsPresenter", ((Provider) closedPositionsPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkOrdersPresenter", ((Provider) ralvoVoBkOrdersPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkPresenter", ((Provider) ralvoVoBkPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkUsersPresenter", ((Provider) ralvoVoBkUsersPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter", ((Provider) ralvoVoMEMyCopiesPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEPresenter", ((Provider) ralvoVoMEPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMERankingPresenter", ((Provider) ralvoVoMERankingPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoPresenter", ((Provider) ralvoVoPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMarketplacePresenter", ((Provider) ralvoVoSGMarketplacePresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMyChannelsPresenter", ((Provider) ralvoVoSGMyChannelsPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMySignalsPresenter", ((Provider) ralvoVoSGMySignalsPresenterProvider)).put("com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGPresenter", ((Provider) ralvoVoSGPresenterProvider)).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.KTScalpingSessionListPresenter", ((Provider) kTScalpingSessionListPresenterProvider)).put("com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.OrdersPresenter", ((Provider) ordersPresenterProvider)).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingPresenter", ((Provider) scalpingPresenterProvider)).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSearchMarketPresenter", ((Provider) scalpingSearchMarketPresenterProvider)).put("com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter", ((Provider) scalpingSessionPresenterProvider)).put("com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter", ((Provider) tradingPointsPresenterProvider)).put("com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter", ((Provider) tradingPresenterProvider)).put("com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingSearchMarketPresenter", ((Provider) tradingSearchMarketPresenterProvider)).build();
    }

    /**
     * One class serves all 23 presenter types and picks its work by id. It keeps all three
     * component references, though a given case may touch only one of them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call runs the chosen constructor again, so two get() calls on the same provider
        // return two different presenters.
        switch (id) {
          case 0: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.AddAccountPresenter 
          // Trace for id 0: tradingPresenter2() calls networkDataSourceProvider.get(). On the
          // first call anywhere, that builds the TradingRepository, then the WebSocketRepository,
          // then the ScalpingManager, caching each. A new TradingPresenter2 is wrapped in a new
          // AddAccountPresenter.
          return (T) new AddAccountPresenter(viewModelComponent.tradingPresenter2());

          case 1: // com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.AffiliatePresenter 
          // This is the only case that reads an app-level provider directly rather than through a
          // helper. Every AffiliatePresenter therefore receives the same cached AffiliateUseCase.
          return (T) new AffiliatePresenter(appComponent.clientProvider.get());

          case 2: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter 
          return (T) new ChooseAccountPresenter(viewModelComponent.tradingPresenter2());

          case 3: // com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.ClosedPositionsPresenter 
          return (T) new ClosedPositionsPresenter(viewModelComponent.tradingPresenter2());

          case 4: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkOrdersPresenter 
          // Cases 4 to 6 and 10 each call ralvoVoUseCases(), so no two of these presenters share a
          // RalvoVoUseCases object.
          return (T) new RalvoVoBkOrdersPresenter(viewModelComponent.ralvoVoUseCases());

          case 5: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkPresenter 
          return (T) new RalvoVoBkPresenter(viewModelComponent.ralvoVoUseCases());

          case 6: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkUsersPresenter 
          return (T) new RalvoVoBkUsersPresenter(viewModelComponent.ralvoVoUseCases());

          case 7: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter 
          // Cases 7 to 9 go through ralvoVoUseCase(), so each of these presenters ends up with its
          // own freshly built RalvoVoMERepository.
          return (T) new RalvoVoMEMyCopiesPresenter(viewModelComponent.ralvoVoUseCase());

          case 8: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEPresenter 
          return (T) new RalvoVoMEPresenter(viewModelComponent.ralvoVoUseCase());

          case 9: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMERankingPresenter 
          return (T) new RalvoVoMERankingPresenter(viewModelComponent.ralvoVoUseCase());

          case 10: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoPresenter 
          // The CopyTradingUiStateProcessor is built inline, so every RalvoVoPresenter gets its
          // own processor alongside its own RalvoVoUseCases.
          return (T) new RalvoVoPresenter(viewModelComponent.ralvoVoUseCases(), new CopyTradingUiStateProcessor());

          case 11: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMarketplacePresenter 
          // Cases 11 to 14 each build a RalvoVoFacade through ralvoVoFacade(), so each gets a
          // separate RalvoVoSGDatabaseRepository over the same cached SG repository.
          return (T) new RalvoVoSGMarketplacePresenter(viewModelComponent.ralvoVoFacade());

          case 12: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMyChannelsPresenter 
          return (T) new RalvoVoSGMyChannelsPresenter(viewModelComponent.ralvoVoFacade());

          case 13: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMySignalsPresenter 
          // This is the only presenter given two helpers. The facade and the TradingPresenter2 are
          // separate new objects, though both reach the same cached ScalpingManager and
          // AffiliateRepository.
          return (T) new RalvoVoSGMySignalsPresenter(viewModelComponent.ralvoVoFacade(), viewModelComponent.tradingPresenter2());

          case 14: // com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGPresenter 
          return (T) new RalvoVoSGPresenter(viewModelComponent.ralvoVoFacade());

          case 15: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.KTScalpingSessionListPresenter 
          return (T) new KTScalpingSessionListPresenter(viewModelComponent.scalpingPresenter2());

          case 16: // com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.OrdersPresenter 
          return (T) new OrdersPresenter(viewModelComponent.tradingPresenter2());

          case 17: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingPresenter 
          // This presenter takes no arguments, so creating it touches none of the component's
          // cached objects.
          return (T) new ScalpingPresenter();

          case 18: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSearchMarketPresenter 
          // A new SearchMarketUiStateProcessor is made per presenter, so this presenter and the
          // one built in case 22 never share a processor.
          return (T) new ScalpingSearchMarketPresenter(viewModelComponent.scalpingPresenter2(), new SearchMarketUiStateProcessor());

          case 19: // com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter 
          return (T) new ScalpingSessionPresenter(viewModelComponent.scalpingPresenter2());

          case 20: // com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter 
          return (T) new TradingPointsPresenter(viewModelComponent.affiliateTradingUseCase());

          case 21: // com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter 
          return (T) new TradingPresenter(viewModelComponent.tradingPresenter2());

          case 22: // com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingSearchMarketPresenter 
          // Same shape as case 18, but built on TradingPresenter2 instead of ScalpingPresenter2.
          return (T) new TradingSearchMarketPresenter(viewModelComponent.tradingPresenter2(), new SearchMarketUiStateProcessor());

          // Reached only if an id outside 0 to 22 was passed in. The AssertionError carries the
          // bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the app and each activity. It owns one cached lifecycle object and passes itself
  // down to the activity and view-model builders.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl appComponent;

    /**
     * The field initializer runs before the constructor body, so initialize() below passes a
     * non-null self-reference to its provider.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get() create the lifecycle and every later get() return that
      // same instance, for the life of this retained component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder is made per call, but each one is bound to this same retained component.
      // Activities built from them share this component's lifecycle.
      return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached instance. Two calls on the same retained component give the identical
      // object.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Has only one case, so any id other than 0 ends in an AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Because of the DoubleCheck wrapper in initialize(), this factory method runs at most
          // once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Exposes nothing beyond its base type. The only state it keeps is its link to the app
  // component.
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final AppComponentImpl appComponent;

    private final ServiceComponentImpl serviceComponent = this;

    private ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;

    }
  }

  // Serves one activity. It creates view-model factories and fragment and view builders, and sets
  // the single field MainRDActivity receives.
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent = this;

    private ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory is made on each call. It gets the key set plus a fresh
      // ViewModelComponentBuilderImpl bound to the retained component, so each view model's
      // component has the retained component, not this activity, as its parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The 23 names come from static name-factory methods, not from the literal strings used as
      // map keys. ImmutableSet.of keeps only one copy of a repeated string and throws
      // NullPointerException if any method returns null.
      return ImmutableSet.of(AddAccountPresenterFactory.create(), AffiliatePresenterNameFactory.providePresenterClassName(), ChooseAccountPresenterFactory.create(), ClosedPositionsPresenterNameFactory.getClassName(), RalvoVoBkOrdersPresenterNameFactory.getClassName(), RalvoVoBkPresenterNameFactory.getClassName(), RalvoVoBkUsersPresenterNameFactory.getClassName(), RalvoVoMEMyCopiesPresenterNameFactory.getClassName(), RalvoVoMEPresenterNameFactory.getClassName(), RalvoVoMERankingPresenterNameFactory.getClassName(), RalvoVoPresenterNameFactory.getClassName(), RalvoVoSGMarketplacePresenterNameFactory.getClassName(), RalvoVoSGMyChannelsPresenterNameFactory.getClassName(), RalvoVoSGMySignalsPresenterNameFactory.getClassName(), RalvoVoSGPresenterNameFactory.getClassName(), KTSessionListPresenterFactory.create(), OrdersPresenterNameFactory.getClassName(), ScalpingPresenterFactory.create(), SearchMarketPresenterFactory.create(), ScalpingSessionPresenterFactory.create(), TradingPointsPresenterNameFactory.providePresenterClassName(), TradingPresenterNameFactory.getClassName(), TradingSearchMarketPresenterNameFactory.getClassName());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call. Callers must still set the saved-state handle and
      // lifecycle before build().
      return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down, so fragments built from it can hand view-model work
      // back through getHiltInternalFactoryFactory().
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Gives view components the same three ancestors as fragments, but with no fragment in
      // between.
      return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * This and the other empty inject methods in this class set nothing on their argument. Only
     * injectMainActivity does any work.
     */
    @Override
    public void injectAddAccountActivity(KTAddAccountActivity kTAddAccountActivity) {
    }

    @Override
    public void inject(KTScalpingSessionActivity kTScalpingSessionActivity) {
    }

    @Override
    public void injectChooseAccountActivity(KTChooseAccountActivity kTChooseAccountActivity) {
    }

    @Override
    public void inject(CreateRenteNixNewRDActivity createRenteNixNewRDActivity) {
    }

    @Override
    public void inject(JalneBexRD2Activity jalneBexRD2Activity) {
    }

    @Override
    public void injectMainActivity(MainRDActivity mainActivity) {
      // Hands off to the private helper, which does the actual field assignment. The helper's
      // return value is ignored here.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void inject(JalneBexRDActivity jalneBexRDActivity) {
    }

    @Override
    public void injectMarketsRDActivity(MarketsRDActivity marketsRDActivity) {
    }

    private MainRDActivity injectMainActivity2(MainRDActivity instance) {
      // Every MainRDActivity built from this app component receives the same cached
      // AffiliateRepository.
      MainRDActivity_MembersInjector.injectField(instance, appComponent.interceptorProvider.get());
      // Returns the same instance it was given, so the call can be chained. Its only caller
      // ignores the result.
      return instance;
    }
  }

  // Serves one fragment. Apart from building fragment-bound view components, its only real work is
  // deferring view-model creation to its activity component.
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent = this;

    private FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * Like the other empty inject methods below, this sets nothing on the fragment passed in.
     */
    @Override
    public void inject(ClosedPositionsFragment closedPositionsFragment) {
    }

    @Override
    public void inject(TradingFragment tradingFragment) {
    }

    @Override
    public void inject(ScalpingSearchMarketFragment scalpingSearchMarketFragment) {
    }

    @Override
    public void inject(MyCopiesFragment myCopiesFragment) {
    }

    @Override
    public void inject(RalvoVoSGMarketplaceFragment ralvoVoSGMarketplaceFragment) {
    }

    @Override
    public void inject(RalvoVoMyChannelsFragment ralvoVoMyChannelsFragment) {
    }

    @Override
    public void inject(FuturesModeFragment futuresModeFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment sees the same key set as its activity and a factory tied to the
      // same retained component. Each call still produces a new factory object.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(AffiliateFragment affiliateFragment) {
    }

    @Override
    public void inject(RalvoVoFragment ralvoVoFragment) {
    }

    @Override
    public void inject(SpotModeFragment spotModeFragment) {
    }

    @Override
    public void inject(RalvoVoBkOrdersFragment ralvoVoBkOrdersFragment) {
    }

    @Override
    public void inject(TradingSearchMarketFragment tradingSearchMarketFragment) {
    }

    @Override
    public void inject(RalvoVoMySignalsFragment ralvoVoMySignalsFragment) {
    }

    @Override
    public void inject(RalvoVoMeRankingFragment ralvoVoMeRankingFragment) {
    }

    @Override
    public void inject(ScalpingFragment scalpingFragment) {
    }

    @Override
    public void inject(TradingFragment2 tradingFragment2) {
    }

    @Override
    public void inject(DisabledModeFragment disabledModeFragment) {
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
    }

    @Override
    public void inject(SessionFragment sessionFragment) {
    }

    @Override
    public void inject(ScalpingSessionListFragment scalpingSessionListFragment) {
    }

    @Override
    public void inject(RalvoVoBkUsersFragment ralvoVoBkUsersFragment) {
    }

    @Override
    public void inject(TradingPointsDialogFragment tradingPointsDialogFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The fourth argument is this fragment component. The view component built from it therefore
      // carries the full chain.
      return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }
  }

  // Keeps references to its three ancestors but exposes nothing further through this class.
  private static final class ViewComponentImpl extends ViewComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final ViewComponentImpl viewComponent = this;

    private ViewComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }
  }

  // Holds the full four-level parent chain and, like the plain view component, exposes nothing
  // beyond its base type.
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;

    private ViewWithFragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;


    }
  }

  // The root of every chain. It owns twelve providers, each wrapped in DoubleCheck so its object
  // is created once on first use and then reused for the life of this component.
  private static final class AppComponentImpl extends SingletonComponentBase {
    /**
     * Go by each field's type argument and its id in initialize(), not by its name. For example,
     * this field yields the AffiliateRepository and is served by case 0.
     */
    private Provider<AffiliateRepository> interceptorProvider;

    private Provider<TradingRepository> tradingUseCaseProvider;

    private Provider<WebSocketRepository> socketUseCaseProvider;

    private Provider<ScalpingManager> networkDataSourceProvider;

    private Provider<AffiliateUseCase> clientProvider;

    private Provider<RalvoVoFirestoreRepository> simpleServiceProvider;

    private Provider<RalvoVoSync> accountUseCaseProvider;

    private Provider<RalvoVoMERepository2> orderUseCaseProvider;

    private Provider<RalvoVoPrcRepository> ralvoVoPrcRepositoryProvider;

    private Provider<RalvoVoSGRepository> ralvoVoSGRepositoryProvider;

    private Provider<ScalpingDatabaseRepository> scalpingDatabaseRepositoryProvider;

    private Provider<PeriodicSyncController> balanceUseCaseProvider;

    /**
     * Set by a field initializer before the constructor body runs, so initialize() sees a non-null
     * self-reference when it creates the switch providers.
     */
    private final AppComponentImpl appComponent = this;

    private AppComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The assignment order does not follow the ids, and it does not matter here. Each
      // SwitchingProvider reads the other provider fields only when get() runs, and all twelve are
      // set before the constructor returns.
      this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<AffiliateRepository>(appComponent, 0));
      this.tradingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TradingRepository>(appComponent, 3));
      this.socketUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<WebSocketRepository>(appComponent, 2));
      // Trace of a first get(): case 1 asks for the WebSocketRepository. Case 2 then asks for the
      // TradingRepository, and case 3 builds and caches it. Back in case 1, the TradingRepository
      // lookup returns that same cached object, so the manager and the socket repository share one
      // TradingRepository.
      this.networkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ScalpingManager>(appComponent, 1));
      this.clientProvider = DoubleCheck.provider(new SwitchingProvider<AffiliateUseCase>(appComponent, 4));
      this.simpleServiceProvider = DoubleCheck.provider(new SwitchingProvider<RalvoVoFirestoreRepository>(appComponent, 6));
      this.accountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RalvoVoSync>(appComponent, 5));
      this.orderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RalvoVoMERepository2>(appComponent, 7));
      this.ralvoVoPrcRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RalvoVoPrcRepository>(appComponent, 8));
      this.ralvoVoSGRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RalvoVoSGRepository>(appComponent, 9));
      this.scalpingDatabaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScalpingDatabaseRepository>(appComponent, 11));
      this.balanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PeriodicSyncController>(appComponent, 10));
    }

    @Override
    public void inject(com.zalvelio.forbittrex.modules.main.presentation.Application app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is contributed for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call builds a new retained component. App-level cached objects stay shared across all
      // of them, while each gets its own lifecycle.
      return new ActivityRetainedComponentBuilderImpl(appComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder per call. A service must be set on it before build().
      return new ServiceComponentBuilderImpl(appComponent);
    }

    /**
     * Builds each of the twelve app-level objects by id. DoubleCheck wraps every instance, so each
     * case runs at most once per app component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The AffiliateDatabaseRepository is created inside the case, so exactly one exists for
          // the cached AffiliateRepository.
          return (T) RepositoryProviderFactory.provideRepository(new AffiliateDatabaseRepository());

          case 1:
          // Depends on cases 2 and 3. Reaching this case first causes both of them to be built and
          // cached.
          return (T) SocketStreamFactory.provideSocketStream(appComponent.socketUseCaseProvider.get(), appComponent.tradingUseCaseProvider.get());

          case 2:
          // Depends on case 3, so the socket repository and any later consumer of the
          // TradingRepository hold the same instance.
          return (T) WebSocketRepositoryFactory.provideWebSocketRepository(appComponent.tradingUseCaseProvider.get());

          case 3:
          // A NetworkService is created here and is built only once, because this case's result is
          // cached.
          return (T) TradingRepositoryFactory.provideTradingRepository(new NetworkService());

          case 4:
          // Wraps the cached AffiliateRepository from case 0, so the AffiliateUseCase and
          // MainRDActivity's field share one repository.
          return (T) UseCaseProviderFactory.provideUseCase(appComponent.interceptorProvider.get());

          case 5:
          // Needs the cached TradingRepository and the cached object from case 6. Case 6 is built
          // first if it has not yet been created.
          return (T) OrderManagerFactory.provideOrderManager(appComponent.tradingUseCaseProvider.get(), appComponent.simpleServiceProvider.get());

          case 6:
          // Takes no arguments, so building it pulls in no other provider.
          return (T) FirestoreRepositoryFactory.provideFirestoreRepository();

          // This RalvoVoMERepository is distinct from the new ones created in
          // ralvoVoUseCase().
          case 7:
          // Uses the same TradingRepository and case-6 instance as case 5. The
          // RalvoVoMERepository2 it yields is then shared by every RalvoVoUseCases and
          // RalvoVoUseCase built in the view-model component.
          return (T) TradingServiceFactory.provideTradingService(appComponent.tradingUseCaseProvider.get(), appComponent.simpleServiceProvider.get(), new RalvoVoMERepository());

          case 8:
          // Has no dependencies. The single instance is shared by every RalvoVoUseCase and
          // RalvoVoFacade.
          return (T) PrcRepositoryFactory.providePrcRepository();

          // This RalvoVoSGDatabaseRepository is distinct from the ones built per call in
          // ralvoVoFacade().
          case 9:
          // Uses the same TradingRepository and case-6 instance as case 5. Every RalvoVoFacade
          // then receives this one cached SG repository.
          return (T) PositionManagerFactory.providePositionManager(appComponent.tradingUseCaseProvider.get(), appComponent.simpleServiceProvider.get(), new RalvoVoSGDatabaseRepository());

          case 10:
          // Depends on cases 2, 3 and 11. A first call here builds the TradingRepository, the
          // socket repository and the scalping database repository, in that order.
          return (T) SocketServiceFactory.provideSocketService(appComponent.socketUseCaseProvider.get(), appComponent.tradingUseCaseProvider.get(), appComponent.scalpingDatabaseRepositoryProvider.get());

          case 11:
          // Has no dependencies. Case 10 and every ScalpingPresenter2 share this single instance.
          return (T) ScalpingDatabaseFactory.provideScalpingDatabaseRepository();

          // Reached only for an id outside 0 to 11. The AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
