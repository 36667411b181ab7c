/*
 * Callbacks for a panel opening with a height, closing, or toggling.
 */
package app.ui;

public interface PanelStateListener {

    void onPanelOpened(int howManyHeight, boolean showMenu);

    void onPanelClosed();

    void onPanelToggled(boolean showMenu, int howManyHeight);

}
