/*
 * Hilt entry point, installed in the singleton component, that provides member injection for the
 * app's Application class.
 */
package app.injection2;

import com.zalvelio.forbittrex.modules.main.presentation.Application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Application.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
  // Fills the application's injected fields from singleton-scope bindings.
  void inject(Application application);
}
