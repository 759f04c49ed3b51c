/*
 * A do-nothing Action0; passed to doOnSubscribe, it adds no work when the prepare chain is
 * subscribed.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import rx.functions.Action0;

class EmptyAction implements Action0 {

    EmptyAction(PrepareSubAccountOnSubscribe owner) {
        this.owner = owner;
    }

    public void call() {
    }

    final PrepareSubAccountOnSubscribe owner;
}
