/*
 * A one-method callback whose result is passed as a plain Object.
 */
package unnamed;

public interface ShareCallback {
    void onResult(Object obj);
}
