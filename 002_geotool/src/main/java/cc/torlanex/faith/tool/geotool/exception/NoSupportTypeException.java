/*
 * Unchecked exception for a type that is not supported, offering the standard RuntimeException
 * constructors that pass message and cause straight to the superclass.
 */
package cc.torlanex.faith.tool.geotool.exception;

public class NoSupportTypeException extends RuntimeException {
    public NoSupportTypeException() {
    }

    public NoSupportTypeException(String message) {
        super(message);
    }

    public NoSupportTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSupportTypeException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses switch off suppression or stack-trace capture.
     */
    protected NoSupportTypeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
