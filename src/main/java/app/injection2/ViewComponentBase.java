/*
 * Abstract Hilt view-scoped component with no extra entry points.
 */
package app.injection2;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {
}
