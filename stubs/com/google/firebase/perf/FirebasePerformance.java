// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf is not served by the
// Maven registry here). Performance reporting is an outside service: traces are only timed.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
