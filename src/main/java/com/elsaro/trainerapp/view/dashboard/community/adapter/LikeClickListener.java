/*
 * Reacts to a tap on a post's like icon. It flips the icon and adjusts the shown like count at
 * once, then passes a likePost action to the adapter's helper. Only the views change; the post's
 * liked flag and count in the list are left as they were.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

import com.elsaro.trainerapp.R;

public class LikeClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter.PostViewHolder holder;
    public final PostsAdapter adapter;

    public LikeClickListener(PostsAdapter adapter, int position, PostsAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A liked flag of "0" means the post is not yet liked. The icon becomes like and the count
        // goes up by one; for example, a count of "4" shows "5 Likes".
        if (adapter.posts.get(position).getLikedPost() != null &&
                adapter.posts.get(position).getLikedPost().trim().equalsIgnoreCase("0")) {
            holder.likeIcon.setImageResource(R.drawable.like);
            // A missing or empty likes count is read as 0 (the row shows it as "0 Likes"); parseInt
            // throws on a non-numeric likes count, and then the action below is never sent.
            int likesCount = parseLikesCount(adapter.posts.get(position).getLikesCount()) + 1;
            // Only a count of exactly 1 takes the singular; 0 and every other value read "Likes".
            if (likesCount == 1) {
                holder.likesCountText.setText(likesCount + " Like");
            } else {
                holder.likesCountText.setText(likesCount + " Likes");
            }
        } else if (adapter.posts.get(position).getLikedPost() != null &&
                adapter.posts.get(position).getLikedPost().trim().equalsIgnoreCase("1")) {
            // A flag of "1" undoes a like. For example, a count of "2" gives 1, shown as "1 Like".
            holder.likeIcon.setImageResource(R.drawable.dislike);
            int likesCount = parseLikesCount(adapter.posts.get(position).getLikesCount()) - 1;
            if (likesCount == 1) {
                holder.likesCountText.setText(likesCount + " Like");
            } else {
                holder.likesCountText.setText(likesCount + " Likes");
            }
        } else {
            // A null flag, or any flag other than "0" or "1", is handled exactly like "1".
            holder.likeIcon.setImageResource(R.drawable.dislike);
            int likesCount = parseLikesCount(adapter.posts.get(position).getLikesCount()) - 1;
            if (likesCount == 1) {
                holder.likesCountText.setText(likesCount + " Like");
            } else {
                holder.likesCountText.setText(likesCount + " Likes");
            }
        }
        // Sent from every branch, after the views have changed.
        adapter.helper.onItemChosen(view, position, "likePost", 0);
    }

    /** A missing or empty likes count reads as 0; the post details screen counts the same way. */
    public static int parseLikesCount(String likesCount) {
        if (likesCount == null || likesCount.isEmpty()) {
            return 0;
        }
        // Whitespace is not trimmed, so a value like " 3" throws NumberFormatException.
        return Integer.parseInt(likesCount);
    }
}
