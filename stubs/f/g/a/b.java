/*
 * Stand-in for the listener of an obfuscated coach-mark (showcase) library, package f.g.a, that is not
 * served: called when the user closes the last step of the overlay.
 */
package f.g.a;

public interface b {
    void onCloseClicked();
}
