/*
 * Callbacks that push six boolean flags, and the filter state of the current fragment, to a view.
 */
package app.callbacks;

public interface FilterFlagsView {

    void applyFlags(boolean igBusiness, boolean cbUaIpCf, boolean adsx, boolean auth,
                    boolean usIpCf, boolean countryCf);

    void setFilters(boolean isMainFragment, boolean isLoading, boolean itemRemoved);

}
