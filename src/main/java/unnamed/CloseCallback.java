/*
 * Single-method callback through which a page's script asks to have its page closed.
 */
package unnamed;

/** Asked by a page's script to close the page. */
public interface CloseCallback {
    void close();
}
