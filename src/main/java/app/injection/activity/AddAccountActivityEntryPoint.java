/*
 * Declares a generated Hilt entry point, installed in the activity component, for injecting
 * members into a KTAddAccountActivity.
 */
package app.injection.activity;

import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity;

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
    topLevelClass = KTAddAccountActivity.class
)
public interface AddAccountActivityEntryPoint {
  /**
   * Hilt's generated activity component implements this, and calling it fills the given activity's
   * injected members.
   */
  void injectAddAccountActivity(KTAddAccountActivity activity);
}
