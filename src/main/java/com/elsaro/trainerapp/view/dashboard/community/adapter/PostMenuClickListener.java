/*
 * Opens a post's overflow menu anchored on the row's menu button. It decides which actions to
 * offer by comparing the stored trainer user id with the id of the post's author. A new PopupMenu
 * is built on every tap and kept in the adapter's postMenu field, replacing any earlier one. The
 * tapped view is handed to the item listener as the anchor for the resulting action.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.utils.AppPrefs;

public class PostMenuClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter.PostViewHolder holder;
    public final CommunityPostListDO.AllPost post;
    public final PostsAdapter adapter;

    public PostMenuClickListener(PostsAdapter adapter, PostsAdapter.PostViewHolder holder, CommunityPostListDO.AllPost post, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        adapter.postMenu = new PopupMenu(adapter.context, holder.postMenuButton);
        adapter.postMenu.inflate(R.menu.community_post_menu);
        // Own posts can be deleted, other users' posts can be reported
        if (AppPrefs.getInstance().getString("TRAINER_USER_ID", "0").
                equalsIgnoreCase(post.getUserId())) {
            adapter.postMenu.getMenu().findItem(R.id.deletePost).setVisible(true);
            adapter.postMenu.getMenu().findItem(R.id.editPost).setVisible(false);
            adapter.postMenu.getMenu().findItem(R.id.reportPost).setVisible(false);
        } else {
            adapter.postMenu.getMenu().findItem(R.id.deletePost).setVisible(false);
            adapter.postMenu.getMenu().findItem(R.id.editPost).setVisible(false);
            adapter.postMenu.getMenu().findItem(R.id.reportPost).setVisible(true);
        }

        adapter.postMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this, view));
        adapter.postMenu.show();
    }
}
