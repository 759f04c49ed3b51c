package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Generated class from Hilt aggregating root @{@link
 * dagger.hilt.android.HiltAndroidApp} annotated class, {@link
 * com.zalvelio.forbittrex.modules.main.presentation.Application}.
 */
@AggregatedRoot(
    rootAnnotation = HiltAndroidApp.class,
    root = "com.zalvelio.forbittrex.modules.main.presentation.Application",
    originatingRoot = "com.zalvelio.forbittrex.modules.main.presentation.Application",
    originatingRootPackage = "com.zalvelio.forbittrex.modules.main.presentation",
    originatingRootSimpleNames = "Application",
    rootPackage = "com.zalvelio.forbittrex.modules.main.presentation",
    rootSimpleNames = "Application"
)
public class _com_zalvelio_forbittrex_modules_main_presentation_Application {
}
