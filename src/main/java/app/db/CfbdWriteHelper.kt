/*
 * Performs one Firestore write on a document, chosen by action: set, update, merge, delete or
 * numeric increment. Writes are not awaited. Only a NOT_FOUND failure on update or increment is
 * handled, by creating the document and running execute again. The mutable action and the created
 * flag carry state across that retry, so a helper instance is not reset after use.
 */
package app.db

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions

class CfbdWriteHelper(
    val reference: DocumentReference,
    var action: WriteOperation,
    private val value: Any?,
    private val comment: String = "",
    private val field: String = "",
    private val secondValue: Any? = null,
    private val secondField: String = "",
    private var created: Boolean = false
) {
    private val logTag = "CFBDHelper"

    fun execute() {
        // A null value turns every branch except DELETE into a no-op.
        when (action) {
            WriteOperation.INSERT -> {
                value?.let {
                    // With field "score" and value 5, the document becomes {"score": 5}. Because
                    // this is a plain set without merge, any other fields are replaced.
                    if (field.isNotEmpty()) {
                        reference.set(hashMapOf(field to it))
                    } else {
                        reference.set(it)
                    }
                }
            }
            WriteOperation.UPDATE -> {
                value?.let {
                    // The value must be a Map at runtime, or the cast throws ClassCastException
                    // before any write.
                    reference.update(it as Map<String, Any>)
                        .addOnFailureListener { e ->
                            // Missing document: create it once, keyed by its own id, then retry the update
                            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                                if (!created) {
                                    // The last path segment is the document id. For "users/abc"
                                    // the document is first written as {"abc": {}}, and then the
                                    // update is tried again.
                                    val firstOfTwo = reference.path.substringAfterLast("/")
                                    reference.set(hashMapOf(firstOfTwo to hashMapOf<Any, Any>()))
                                    // Setting this before the retry means a second NOT_FOUND does
                                    // not create the document again, so at most one retry happens.
                                    created = true
                                    execute()
                                }
                            }
                        }
                }
            }
            WriteOperation.MERGE -> {
                value?.let {
                    if (field.isNotEmpty()) {
                        // When secondField is given, secondValue is written even if it is null.
                        if (secondField.isNotEmpty()) {
                            reference.set(
                                hashMapOf(field to it, secondField to secondValue),
                                SetOptions.merge()
                            )
                        } else {
                            reference.set(hashMapOf(field to it), SetOptions.merge())
                        }
                    } else {
                        reference.set(it, SetOptions.merge())
                    }
                }
            }
            // DELETE ignores value and the field names.
            WriteOperation.DELETE -> reference.delete()
            WriteOperation.INCREMENT -> {
                // The value, and secondValue when present, must be Double. An Int throws
                // ClassCastException.
                value?.let {
                    // Missing document: fall back to creating it with the increments
                    if (secondValue != null) {
                        reference.update(
                            field, FieldValue.increment(it as Double),
                            secondField, FieldValue.increment(secondValue as Double)
                        )
                            .addOnFailureListener { e ->
                                if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                                    // A merge of both increments: a document made meanwhile keeps its values
                                    reference.set(
                                        hashMapOf(field to FieldValue.increment(it), secondField to FieldValue.increment(secondValue)),
                                        SetOptions.merge()
                                    )
                                }
                            }
                    } else {
                        reference.update(field, FieldValue.increment(it as Double))
                            .addOnFailureListener { e ->
                                if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                                    // The retry then writes the raw number, e.g. value 2.0 with
                                    // field "count" yields {"count": 2.0}. action stays INSERT
                                    // afterwards, so calling execute again on this helper sets the
                                    // value instead of incrementing it.
                                    action = WriteOperation.INSERT
                                    execute()
                                }
                            }
                    }
                }
            }
            else -> {}
        }
    }

}
