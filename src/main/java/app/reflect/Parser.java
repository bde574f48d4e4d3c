package app.reflect;

/**
 * The type that TypeCapture implements; no caller uses a member of it yet.
 */
public interface Parser<T> {
}
