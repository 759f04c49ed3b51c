/*
 * Zip function for the subscription stage, built like ProductListZipFunc: each zipped value is
 * copied in order into a list that ProductDetailsSubscriber then reads.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import rx.functions.FuncN;

class ProductListZipFuncN implements FuncN<ArrayList<GenericError>> {

    final RalvoVoDetailsHandler ralvoVoHandler;

    ProductListZipFuncN(RalvoVoDetailsHandler ralvoVoHandler) {
        this.ralvoVoHandler = ralvoVoHandler;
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
