/*
 * Unchecked exception type that adds only a fixed serialization version.
 */
package unnamed;

public class AppException extends RuntimeException {

    public static final long serialVersionUID = -6298857009889503852L;
}
