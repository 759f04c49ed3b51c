/*
 * Hilt makes the activity component extend this interface, and the component's inject method fills
 * the injected fields of a JalneBexRD2Activity; the originating-element annotation links the
 * interface to that activity class.
 */
package jalnebex.di;

import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRD2Activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point tying injection into JalneBexRD2Activity within the activity component.
 */
@OriginatingElement(
    topLevelClass = JalneBexRD2Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JalneBexRD2EntryPoint {
  void inject(JalneBexRD2Activity activity);
}
