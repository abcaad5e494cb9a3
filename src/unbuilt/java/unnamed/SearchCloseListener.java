/*
 * Close listener for a SearchView, chosen by kind: kind 1 sends an "onClose" event through m0.j
 * with a null argument and reports the close as unhandled, while kind 0 delegates to the b view's
 * own listener a and then resets controller d when its flag is set.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.swmansion.rnscreens.m0;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final int kind;
    public final Object owner;

    @Override
    public final boolean onClose() {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((m0) owner).j("onClose", null);
            return false;
        }
        com.swmansion.rnscreens.b searchView = (com.swmansion.rnscreens.b) owner;
        SearchView.OnCloseListener onCloseListener = searchView.a;
        // With no listener a this is false, so the SearchView carries on with its default close.
        boolean handled = onCloseListener != null && onCloseListener.onClose();
        com.swmansion.rnscreens.d controller = searchView.l_2;
        // The flag is cleared after d.b(), so the reset runs once each time the flag is set.
        if (controller.a) {
            controller.d.b();
            controller.a = false;
        }
        return handled;
    }

    public SearchCloseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
