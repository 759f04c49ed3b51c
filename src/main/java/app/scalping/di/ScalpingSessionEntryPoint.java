/*
 * Hilt entry point in the activity component whose inject method performs members injection on
 * KTScalpingSessionActivity, the class named as its originating element.
 */
package app.scalping.di;

import com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity.KTScalpingSessionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KTScalpingSessionActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ScalpingSessionEntryPoint {
    void inject(KTScalpingSessionActivity activity);
}
