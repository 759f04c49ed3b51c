/*
 * Holds a GenericError, a DateUtilAux and a ConnectivityAux in private fields, with no constructor
 * or accessors.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class GroupAux {
    private GenericError mGenericError;
    private DateUtilAux mDateUtilAux;
    private ConnectivityAux mConnectivityAux;
}
