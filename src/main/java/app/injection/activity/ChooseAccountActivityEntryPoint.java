/*
 * Declares a generated Hilt entry point, installed in the activity component, for injecting
 * members into a KTChooseAccountActivity.
 */
package app.injection.activity;

import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;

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
    topLevelClass = KTChooseAccountActivity.class
)
public interface ChooseAccountActivityEntryPoint {
  /**
   * Hilt's generated activity component implements this, and calling it fills the injected members
   * of the activity passed in.
   */
  void injectChooseAccountActivity(KTChooseAccountActivity activity);
}
