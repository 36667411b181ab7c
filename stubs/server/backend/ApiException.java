package backend;

/**
 * Part of the backend stand-in. A failed request: the backend answers
 * {"code": code, "message": message}.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
