// Stand-in for com.google.firebase.firestore.DocumentId (firebase-firestore is not served by the Maven
// registry here). Marks the property that receives the document's id when a document is read into an object.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface DocumentId {
}
