/*
 * Abstract Hilt service-scoped component with no extra entry points.
 */
package app.injection2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
}
