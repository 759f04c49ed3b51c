/*
 * Hilt entry point installed in the activity component that declares the members-injection method
 * for MainRDActivity, its originating class.
 */
package app.main.di;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainRDActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
    void injectMainActivity(MainRDActivity activity);
}
