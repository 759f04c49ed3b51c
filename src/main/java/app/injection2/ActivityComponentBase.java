/*
 * Abstract base for the Hilt activity-scoped component. It implements ActivityComponent, so it is
 * that scope. It also extends the app's activity entry points, the default view model factories
 * entry point and the builders for fragment and view components, so Hilt can inject activities and
 * create child components from it.
 */
package app.injection2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.injection.ActivityInjector;
import app.injection.activity.AddAccountActivityEntryPoint;
import app.injection.activity.ChooseAccountActivityEntryPoint;
import app.injection.activity.MarketsRDActivityEntryPoint;
import app.main.di.MainActivityEntryPoint;
import jalnebex.di.JalneBexRD2EntryPoint;
import jalnebex.di.JalneBexRDEntryPoint;
import app.scalping.di.ScalpingSessionEntryPoint;

/**
 * Hilt reaches an activity's injection method by casting this component to that entry-point
 * interface, so each activity entry point must appear in this list.
 */
public abstract class ActivityComponentBase implements ActivityInjector, MainActivityEntryPoint, JalneBexRD2EntryPoint, JalneBexRDEntryPoint, ScalpingSessionEntryPoint, AddAccountActivityEntryPoint, ChooseAccountActivityEntryPoint, MarketsRDActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
