// Part of the backend stand-in for the app's server: the refusal a handler throws.
package backend;

/** A refusal: the reply gets code 1 and this text as error_info. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    ApiError(String message) {
        super(message);
    }
}
