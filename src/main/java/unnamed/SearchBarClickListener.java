/*
 * Click listener for a GiphySearchBar whose behaviour depends on kind: kind 0 clears the search
 * input, while kind 1 passes the current input text to the bar's search-click action and then
 * hides the keyboard when the bar asks for that.
 */
package unnamed;

import android.view.View;

import com.giphy.sdk.ui.views.GiphySearchBar;

public final class SearchBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
            }
            ((GiphySearchBar) target).getOnSearchClickAction().invoke(((GiphySearchBar) target).getSearchInput().getText().toString());
            if (((GiphySearchBar) target).getHideKeyboardOnSearch()) {
                ((GiphySearchBar) target).hideKeyboard();
            }
        } else {
            ((GiphySearchBar) target).getSearchInput().setText(null);
        }
    }

    public SearchBarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
