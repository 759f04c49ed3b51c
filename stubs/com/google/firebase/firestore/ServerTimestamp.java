// Stand-in for com.google.firebase.firestore.ServerTimestamp (firebase-firestore is not served by the Maven
// registry here). A null Date property so marked is written as the time of the write.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ServerTimestamp {
}
