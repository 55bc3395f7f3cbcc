package beldetia.marvin.util;

/**
 * Receives calls by key.
 */
public interface CallbackIface {

    Object callback(String key, Object param);
}
