/*
 * Lists two modes, Session and None, with no fields or behavior.
 */
package unnamed;

public enum SessionMode {
    Session,
    None
}
