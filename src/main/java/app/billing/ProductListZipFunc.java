/*
 * Zip function for the first stage: copies each value emitted by the zipped purchase observables
 * into a list, in the same order, so (null, e) becomes [null, e].
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import rx.functions.FuncN;

class ProductListZipFunc implements FuncN<ArrayList<GenericError>> {

    final ProductDetailsHandler handler;

    ProductListZipFunc(ProductDetailsHandler handler) {
        this.handler = handler;
    }

    @Override
    public ArrayList<GenericError> call(Object... results) {
        ArrayList errors = new ArrayList();
        Object[] values = results;
        int count = results.length;

        for(int i = 0; i < count; ++i) {
            Object value = values[i];
            // Null passes the cast; any value that is not a GenericError throws
            // ClassCastException.
            errors.add((GenericError)value);
        }

        return errors;
    }
}
