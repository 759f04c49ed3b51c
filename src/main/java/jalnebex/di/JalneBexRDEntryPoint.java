package jalnebex.di;

import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRDActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point tying injection into JalneBexRDActivity within the activity component.
 */
@OriginatingElement(
    topLevelClass = JalneBexRDActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JalneBexRDEntryPoint {
  /**
   * Injects the activity's dependencies when Hilt calls it.
   */
  void inject(JalneBexRDActivity activity);
}
