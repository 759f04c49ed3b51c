package app.injection.activity;

import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * GENERATED.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MarketsRDActivity.class
)
public interface MarketsRDActivityEntryPoint {
  /**
   * Called by the activity's Hilt base (MarketsRDActivityBase) to fill the injected fields of
   * MarketsRDActivity; it lives in ActivityComponent and gets activity-scoped bindings.
   */
  void injectMarketsRDActivity(MarketsRDActivity activity);
}
