/*
 * Game-mode more menu: isGame() returns true, which hides the game grid, mini mode and red packs.
 */
package com.nornelio.live.dialog;

public class LiveMoreGameDialogFragment extends LiveMoreDialogFragment {
    @Override
    protected boolean isGame() {
        return true;
    }
}
