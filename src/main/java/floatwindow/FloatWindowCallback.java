package floatwindow;

/**
 * Implemented by the service that owns a floating window.
 */
public interface FloatWindowCallback {

    /**
     * The window could not be shown, so the service has nothing left to do.
     */
    void finishService();
}
