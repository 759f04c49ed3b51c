// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions is not
// served by the Maven registry here). The cloud functions are an outside service: each call
// answers as a server that has nothing for this user, an empty result map.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forResult(new HttpsCallableResult(new HashMap<String, Object>()));
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }
}
