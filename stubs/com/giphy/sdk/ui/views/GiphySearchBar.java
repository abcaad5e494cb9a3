// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.views.GiphySearchBar (library not served), for the
// members unnamed/SearchBarClickListener calls: a text input whose search action gets the typed
// text, and hiding the keyboard.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GiphySearchBar extends LinearLayout {
    private final EditText searchInput;
    /**
     * Nothing in this stub ever runs this action or reads hideKeyboardOnSearch, unlike the Giphy
     * SDK's search bar, which runs it with the typed text when the user searches.
     */
    private Function1<? super String, Unit> onSearchClickAction = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String text) { return Unit.INSTANCE; }
    };
    private boolean hideKeyboardOnSearch = true;

    public GiphySearchBar(Context context) { this(context, null); }

    public GiphySearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getSearchInput() { return searchInput; }

    public Function1<? super String, Unit> getOnSearchClickAction() { return onSearchClickAction; }

    public void setOnSearchClickAction(Function1<? super String, Unit> action) { onSearchClickAction = action; }

    public boolean getHideKeyboardOnSearch() { return hideKeyboardOnSearch; }

    public void setHideKeyboardOnSearch(boolean hide) { hideKeyboardOnSearch = hide; }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
