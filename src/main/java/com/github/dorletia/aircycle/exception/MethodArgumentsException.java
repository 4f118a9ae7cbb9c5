package com.github.dorletia.aircycle.exception;

/**
 * Thrown when there is anything wrong with the method's arguments.
 */
public class MethodArgumentsException extends Exception {

    /**
     * Create a new exception with a message.
     *
     * @param message the exception message
     */
    public MethodArgumentsException(String message) {
        // Checked exception, so any method that throws it must declare it and every caller must
        // catch or rethrow it.
        super(message);
    }
}
