package app.injection;

import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for the activity component, so the activity can be injected from this
 * interface.
 */
@OriginatingElement(
        topLevelClass = CreateRenteNixNewRDActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ActivityInjector {
    /**
     * Injects dependencies into the provided activity instance.
     *
     * @param createRenteNixNewRDActivity The activity instance to inject dependencies into
     */
    void inject(CreateRenteNixNewRDActivity createRenteNixNewRDActivity);


}
