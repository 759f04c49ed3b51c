/*
 * Five constants naming kinds of write operation, with no fields or methods.
 */
package app.db;

public enum WriteOperation {
    INSERT,
    UPDATE,
    DELETE,
    INCREMENT,
    MERGE
}
