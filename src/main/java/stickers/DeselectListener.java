/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package stickers;

/** Takes the current sticker out of edit mode. */
public interface DeselectListener {
    void onDeselect();
}
