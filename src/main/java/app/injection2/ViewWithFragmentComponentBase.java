/*
 * Abstract Hilt component for views hosted in a fragment, with no extra entry points.
 */
package app.injection2;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponentBase implements ViewWithFragmentComponent, GeneratedComponent {
}
