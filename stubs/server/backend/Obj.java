// Part of the backend stand-in for the app's server: the JSON object that replies are built from.
package backend;

import java.util.LinkedHashMap;

/** An ordered JSON object whose absent values are written as "" rather than null. */
final class Obj extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    Obj with(String key, Object value) {
        put(key, value == null ? "" : value);
        return this;
    }
}
