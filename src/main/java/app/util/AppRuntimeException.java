/*
 * Unchecked exception type that adds no fields, methods or message of its own.
 */
package app.util;

public class AppRuntimeException extends RuntimeException {
}
