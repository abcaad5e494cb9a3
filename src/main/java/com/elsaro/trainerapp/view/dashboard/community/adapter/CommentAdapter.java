/*
 * Binds a list of top-level comments into rows of comment_item_layout, each showing an avatar, a
 * name and HTML-rendered text, and nests a SubCommentAdapter in the row's subCommentsList when the
 * comment has replies. Replies reuse the same layout, hiding its main comment block and showing
 * its reply block instead. Click listeners are created on every bind, and the reply listeners
 * reach the outer adapter through SubCommentAdapter.commentAdapter to use its actionHandler and
 * its shared profileIntent field. Each SubCommentAdapter carries its parent comment's position, so
 * delete and report callbacks can name both the reply and the comment it belongs to.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Backing list, held by reference rather than copied; getItemCount reads its size, so it must
     * not be null.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments;
    /**
     * Receives delete and report requests for replies through onItemChosen, by way of the reply
     * dialog listeners.
     */
    public ItemActionListener actionHandler;
    public PopupMenu popupMenu;
    /**
     * Written by the reply name and avatar listeners each time they open a profile, so it holds
     * only the most recent intent.
     */
    public Intent profileIntent;

    public CommentAdapter(Context context, ArrayList<PostCommentsListDO.AllComment> comments, ItemActionListener actionHandler) {
        this.context = context;
        this.comments = comments;
        this.actionHandler = actionHandler;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder builds only CommentViewHolder
        // instances.
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // Any exception while binding, for example a null list of replies, is logged and leaves
        // the row bound only as far as it got.
        try {
            PostCommentsListDO.AllComment allComment = comments.get(position);
            // A null or empty picture URL falls back to ic_avatar; setting it explicitly keeps a
            // recycled row from showing the previous comment's picture.
            if (allComment.getUserProfilePic() != null && !allComment.getUserProfilePic().equalsIgnoreCase("")) {
                CommonUtils.loadCircleImage(context, commentViewHolder.profileImage, allComment.getUserProfilePic());
            } else {
                commentViewHolder.profileImage.setImageResource(R.drawable.ic_avatar);
            }

            if (allComment.getUserName() != null && !allComment.getUserName().trim().equalsIgnoreCase("")) {
                commentViewHolder.userNameView.setText(allComment.getUserName().trim());
            }
            if (allComment.getComment() != null && !allComment.getComment().trim().equalsIgnoreCase("")) {
                // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API
                // 24 (N), so older devices use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    commentViewHolder.commentTextView.setText(Html.fromHtml(allComment.getComment().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    commentViewHolder.commentTextView.setText(Html.fromHtml(allComment.getComment().trim()));
                }
            }
            // With 0 replies the nested list is hidden but the divider still shows; with, say, 3
            // replies both show and a new SubCommentAdapter is built for those 3.
            if (comments.get(position).getSubComments().size() == 0) {
                CommonUtils.hideViews(commentViewHolder.subCommentsList);
                CommonUtils.showViews(commentViewHolder.repliesDivider);
            } else {
                CommonUtils.showViews(commentViewHolder.subCommentsList, commentViewHolder.repliesDivider);
                // A fresh adapter is made on each bind and given this row's position, which later
                // becomes the parentPosition reported with reply actions.
                CommentAdapter.SubCommentAdapter subCommentAdapter = new CommentAdapter.SubCommentAdapter(context, allComment.getSubComments(), position);
                commentViewHolder.subCommentsList.setLayoutManager(new LinearLayoutManager(context));
                // Fixed size lets the nested list skip re-measuring itself when its adapter's
                // contents change.
                commentViewHolder.subCommentsList.setHasFixedSize(true);
                commentViewHolder.subCommentsList.setAdapter(subCommentAdapter);
            }
            // Each listener captures the position and comment as of this bind; the avatar and the
            // name each get their own listener class.
            commentViewHolder.moreOptionsView.setOnClickListener(new CommentOptionsClickListener(this, commentViewHolder, allComment, position));
            commentViewHolder.profileImage.setOnClickListener(new CommentAuthorClickListener(this, allComment));
            commentViewHolder.userNameView.setOnClickListener(new CommentAvatarClickListener(this, allComment));

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Holds views looked up once from comment_item_layout. The layout has both a main comment
     * block and a reply block, and the fonts for both blocks' names and dates are set here once,
     * not on every bind.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView profileImage;

        public TextView userNameView;

        public TextView dateView;

        public TextView commentTextView;

        public ImageView moreOptionsView;

        public View replyContainer;

        public TextView replyNameView;

        public TextView replyDateView;

        public TextView replyCommentView;

        public View repliesDivider;

        public RecyclerView subCommentsList;

        public CommentViewHolder(View itemView) {
            super(itemView);
            LinearLayout commentsView = itemView.findViewById(R.id.commentsView);
            profileImage = itemView.findViewById(R.id.profileImage);
            userNameView = itemView.findViewById(R.id.userName);
            dateView = itemView.findViewById(R.id.dateView);
            commentTextView = itemView.findViewById(R.id.commentTextView);
            moreOptionsView = itemView.findViewById(R.id.moreOptionsView);
            replyContainer = itemView.findViewById(R.id.replyContainer);
            LinearLayout replyView = itemView.findViewById(R.id.replyView);
            ImageView replyProfileImage = itemView.findViewById(R.id.replyProfileImage);
            replyNameView = itemView.findViewById(R.id.replyNameView);
            replyDateView = itemView.findViewById(R.id.replyDateView);
            ImageView replyMoreView = itemView.findViewById(R.id.replyMoreView);
            replyCommentView = itemView.findViewById(R.id.replyCommentView);
            repliesDivider = itemView.findViewById(R.id.repliesDivider);
            subCommentsList = itemView.findViewById(R.id.subCommentsList);
            CommonUtils.applyFontLight(context, userNameView, replyNameView);
            CommonUtils.applyFontMedium(context, dateView, replyDateView);
        }
    }

    /**
     * Inner, not static, so each instance is tied to the CommentAdapter that created it; it binds
     * one comment's replies.
     */
    public class SubCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<PostCommentsListDO.AllComment.SubComment> subComments;
        public Context context;
        /**
         * Position of the owning comment in the outer list, passed along with reply delete and
         * report actions.
         */
        public int parentPosition;
        // enclosing adapter, reached by the sub comment listeners
        public final CommentAdapter commentAdapter = CommentAdapter.this;

        public SubCommentAdapter(Context context, List<PostCommentsListDO.AllComment.SubComment> subComments, int position) {
            this.context = context;
            this.subComments = subComments;
            this.parentPosition = position;
        }

        @Override
        public int getItemCount() {
            return subComments.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Reuses the top-level comment layout, and onBindViewHolder switches it into reply
            // mode.
            View view = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, viewGroup, false);
            return new SubCommentAdapter.SubCommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            SubCommentAdapter.SubCommentViewHolder commentViewHolder = (SubCommentAdapter.SubCommentViewHolder) holder;

            PostCommentsListDO.AllComment.SubComment comments = subComments.get(position);

            // Hiding commentsView and showing replyView turns the shared layout into a reply row.
            CommonUtils.hideViews(commentViewHolder.commentsView);
            CommonUtils.showViews(commentViewHolder.replyView);

            // Unlike the top-level row, the URL is trimmed first, so a URL of only spaces also
            // falls back to ic_avatar.
            if (comments.getUserProfilePic() != null && !comments.getUserProfilePic().trim().equalsIgnoreCase("")) {
                CommonUtils.loadCircleImage(context, commentViewHolder.replyProfileImage, comments.getUserProfilePic());
            } else {
                commentViewHolder.replyProfileImage.setImageResource(R.drawable.ic_avatar);
            }

            if (comments.getUserName() != null && !comments.getUserName().trim().equalsIgnoreCase("")) {
                commentViewHolder.replyNameView.setText(comments.getUserName().trim());
            }

            if (comments.getComment() != null && !comments.getComment().trim().equalsIgnoreCase("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    commentViewHolder.replyCommentView.setText(Html.fromHtml(comments.getComment().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    commentViewHolder.replyCommentView.setText(Html.fromHtml(comments.getComment().trim()));
                }
            }
            // The layout's own nested list is hidden, so a reply never shows further replies.
            CommonUtils.hideViews(commentViewHolder.unusedRecycler);

            commentViewHolder.replyProfileImage.setOnClickListener(new SubCommentProfilePicListener(this, comments));
            commentViewHolder.replyNameView.setOnClickListener(new SubCommentNameClickListener(this, comments));
            // The menu listener gets this adapter and the reply's position, and
            // PostMenuItemListener later reads both back from it as commentItemAdapter and
            // position.
            commentViewHolder.replyMoreView.setOnClickListener(new CommentMenuClickListener(this, commentViewHolder, comments, position));
        }

        /**
         * Holds every view of the shared layout, since a reply row has to hide the main block and
         * fill the reply block.
         */
        public class SubCommentViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout commentsView;

            public RecyclerView unusedRecycler;

            public TextView userNameView;

            public TextView dateView;

            public TextView commentTextView;

            public View replyContainer;

            public LinearLayout replyView;

            public ImageView replyProfileImage;

            public TextView replyNameView;

            public TextView replyDateView;
            public View divider;

            public TextView replyCommentView;

            public ImageView replyMoreView;

            public SubCommentViewHolder(View itemView) {
                super(itemView);
                commentsView = itemView.findViewById(R.id.commentsView);
                ImageView profileImage = itemView.findViewById(R.id.profileImage);
                userNameView = itemView.findViewById(R.id.userName);
                dateView = itemView.findViewById(R.id.dateView);
                commentTextView = itemView.findViewById(R.id.commentTextView);
                ImageView moreOptionsView = itemView.findViewById(R.id.moreOptionsView);
                replyContainer = itemView.findViewById(R.id.replyContainer);
                replyView = itemView.findViewById(R.id.replyView);
                replyProfileImage = itemView.findViewById(R.id.replyProfileImage);
                replyNameView = itemView.findViewById(R.id.replyNameView);
                replyDateView = itemView.findViewById(R.id.replyDateView);
                replyMoreView = itemView.findViewById(R.id.replyMoreView);
                replyCommentView = itemView.findViewById(R.id.replyCommentView);
                divider = itemView.findViewById(R.id.repliesDivider);
                // The layout's nested list, looked up so onBindViewHolder can hide it.
                unusedRecycler = itemView.findViewById(R.id.subCommentsList);
                CommonUtils.applyFontLight(context, commentsView, replyNameView);
                CommonUtils.applyFontMedium(context, dateView, replyDateView);

            }
        }
    }
}
