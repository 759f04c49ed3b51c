/*
 * Final stage of the product lookup: takes the list built by ProductListZipFuncN and passes its
 * first entry, or null, to the subscriber that started the chain, then completes it. A stream
 * error sends a GenericError instead.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import rx.Subscriber;

class ProductDetailsSubscriber extends Subscriber<ArrayList<GenericError>> {

    final RalvoVoDetailsHandler ralvoVoHandler;

    ProductDetailsSubscriber(RalvoVoDetailsHandler ralvoVoHandler) {
        this.ralvoVoHandler = ralvoVoHandler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        this.ralvoVoHandler.resultSubscriber.handler.runnable.subscriber.onNext(new GenericError());
        this.ralvoVoHandler.resultSubscriber.handler.runnable.subscriber.onCompleted();
    }

    /**
     * Example: [null, e] emits null, and an empty or null list also emits null, so entries after
     * the first are never reported.
     */
    public void handleDetails(ArrayList<GenericError> errors) {
        GenericError firstError = null;
        if(errors != null && !errors.isEmpty()) {
            firstError = (GenericError)errors.get(0);
        }

        this.ralvoVoHandler.resultSubscriber.handler.runnable.subscriber.onNext(firstError);
        this.ralvoVoHandler.resultSubscriber.handler.runnable.subscriber.onCompleted();
    }

    @Override
    public void onNext(ArrayList<GenericError> errors) {
        this.handleDetails(errors);
    }


}
