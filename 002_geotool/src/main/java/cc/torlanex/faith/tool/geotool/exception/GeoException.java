package cc.torlanex.faith.tool.geotool.exception;

/**
 * Unchecked, so it needs no throws clause. Wraps a geometry parse failure as its cause.
 */
public class GeoException extends RuntimeException {

    public GeoException(Throwable cause) {
        super(cause);
    }
}
