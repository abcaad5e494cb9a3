/*
 * Shows a popup menu anchored to a comment row's more-options view. It picks which of two menu
 * items to show by whether the comment belongs to the signed-in trainer. The menu is kept on the
 * adapter's popupMenu field. Item clicks go to a CommentMenuItemClickListener built from this
 * listener and the clicked view, which gives it the adapter, holder, comment and bind-time
 * position.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.utils.AppPrefs;

public class CommentOptionsClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder holder;
    public final PostCommentsListDO.AllComment comment;
    public final int position;

    public CommentOptionsClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder holder,
                                       PostCommentsListDO.AllComment comment, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.popupMenu = new PopupMenu(adapter.context, holder.moreOptionsView);
        adapter.popupMenu.inflate(R.menu.comment_item_menu);

        // The stored TRAINER_USER_ID, "0" when absent, is compared case-insensitively with the
        // comment's user id; e.g. stored "17" and a comment by "17" shows menuMyComment and hides
        // menuUserComment.
        if (AppPrefs.getInstance().getString("TRAINER_USER_ID", "0").equalsIgnoreCase(comment.getUserId())) {
            adapter.popupMenu.getMenu().findItem(R.id.menuMyComment).setVisible(true);
            adapter.popupMenu.getMenu().findItem(R.id.menuUserComment).setVisible(false);
        } else {
            adapter.popupMenu.getMenu().findItem(R.id.menuMyComment).setVisible(false);
            adapter.popupMenu.getMenu().findItem(R.id.menuUserComment).setVisible(true);
        }

        adapter.popupMenu.setOnMenuItemClickListener(new CommentMenuItemClickListener(this, view));
        adapter.popupMenu.show();
    }
}
