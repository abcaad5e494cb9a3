/*
 * Binds a list of community posts into item_post_view rows for a RecyclerView, using one row
 * layout and one holder type. onCreateViewHolder inflates the row, and PostViewHolder looks up its
 * views and sets fonts once. bindPostViewHolder fills every part of the row from the post at that
 * index, including the first recent comment and its first sub-comment, and attaches fresh click
 * listener objects. Those listeners receive this adapter and the bound position and work through
 * its public fields, such as context, posts and profileIntent, so the adapter also serves as their
 * shared state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityPostListDO.AllPost;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class PostsAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, image loading, colours and resources, and by the listeners to start
     * activities.
     */
    public Context context;
    /**
     * Written by the profile click listeners just before they start it; holds only the latest
     * intent.
     */
    public Intent profileIntent;
    /**
     * Backing list indexed by adapter position; it must be non-null, since getItemCount reads its
     * size directly.
     */
    public ArrayList<AllPost> posts;
    public ItemActionListener helper;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    public View inflatedView;
    public PopupMenu postMenu;
    /**
     * Selects the badge rules in bindPostViewHolder and must be non-null; it is matched
     * case-insensitively against "myTimeline", "clientProfile" and "communityFragment", and any
     * other value hides the badge.
     */
    public String screenSource;

    public PostsAdapter(Context context, ArrayList<AllPost> posts, ItemActionListener helper, String screenSource) {
        this.context = context;
        this.posts = posts;
        this.helper = helper;
        this.screenSource = screenSource;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PostViewHolder, whatever
        // the view type.
        bindPostViewHolder((PostViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row XML's layout params apply.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_post_view, viewGroup, false);
        return new PostViewHolder(inflatedView);
    }

    /**
     * Non-static so that its constructor can use the adapter's context when setting fonts.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarImage, postMenuButton, postImage, likeIcon, recentCommenterAvatar, subCommenterAvatar, videoPlayIcon;
        public TextView userNameText, postTimeText, statusBadge, postTextView, likesCountText, commentsCountText, recentCommenterName, recentCommentText,
                subCommenterName, subCommentText;
        public RelativeLayout mediaContainer, recentCommentContainer, subCommentContainer, commentButton;

        public PostViewHolder(View view) {
            super(view);

            LinearLayout container = view.findViewById(R.id.container);
            avatarImage = view.findViewById(R.id.avatarImage);
            RelativeLayout userInfoRelativeLayout = view.findViewById(R.id.userInfoRelativeLayout);
            userNameText = view.findViewById(R.id.userNameText);
            postMenuButton = view.findViewById(R.id.postMenuButton);
            RelativeLayout statusContainer = view.findViewById(R.id.statusContainer);
            postTimeText = view.findViewById(R.id.postTimeText);
            statusBadge = view.findViewById(R.id.statusBadge);
            postTextView = view.findViewById(R.id.postTextView);
            mediaContainer = view.findViewById(R.id.mediaContainer);
            videoPlayIcon = view.findViewById(R.id.videoPlayIcon);
            postImage = view.findViewById(R.id.postImage);
            RelativeLayout clientProfileViewsContainer = view.findViewById(R.id.clientProfileViewsContainer);
            likeIcon = view.findViewById(R.id.likeIcon);
            likesCountText = view.findViewById(R.id.likesCountText);
            commentButton = view.findViewById(R.id.commentButton);
            ImageView commentIcon = view.findViewById(R.id.commentIcon);
            commentsCountText = view.findViewById(R.id.commentsCountText);
            recentCommentContainer = view.findViewById(R.id.recentCommentContainer);
            recentCommenterAvatar = view.findViewById(R.id.recentCommenterAvatar);
            recentCommenterName = view.findViewById(R.id.recentCommenterName);
            recentCommentText = view.findViewById(R.id.recentCommentText);
            subCommentContainer = view.findViewById(R.id.subCommentContainer);
            subCommenterAvatar = view.findViewById(R.id.subCommentAvatar);
            subCommenterName = view.findViewById(R.id.subCommenterName);
            subCommentText = view.findViewById(R.id.subCommentText);

            // Fonts are applied here, once per created holder, rather than on every bind.
            CommonUtils.applyFontLight(context, userNameText, likesCountText, commentsCountText, recentCommenterName, subCommenterName);
            CommonUtils.applyFontMedium(context, postTimeText);
            CommonUtils.applyFontBold(context, statusBadge);
        }
    }

    public void bindPostViewHolder(final PostViewHolder holder, final int position) {
        // Anything thrown while binding is caught and logged below; views set before the failure
        // keep their new content and the rest keep what the recycled row last showed.
        try {
            AllPost post = posts.get(position);

            // A null or blank picture, or one equal to the fixed static media URL after trimming,
            // falls back to the bundled avatar; any other value is loaded as a circular image.
            if (post.getUserProfilePic() != null && !post.getUserProfilePic().trim().equalsIgnoreCase("") &&
                    !post.getUserProfilePic().trim().equalsIgnoreCase("https://media.example/static/")) {
                CommonUtils.loadCircleImageWithFlag(context, holder.avatarImage, post.getUserProfilePic(), false);
            } else {
                holder.avatarImage.setImageResource(R.drawable.avatar_image);
            }

            if (post.getUserName() != null && !post.getUserName().trim().equalsIgnoreCase("")) {
                holder.userNameText.setText(post.getUserName());
            }

            if (post.getPostCreatedAt() != null && !post.getPostCreatedAt().trim().equalsIgnoreCase("")) {
                holder.postTimeText.setText(post.getPostCreatedAt());
            }

            // On the own-timeline and client-profile screens the badge reports review status, only
            // for posts whose userId matches the stored TRAINER_USER_ID (default "0"); e.g. stored
            // "42" and an unpublished post by "42" gives a red "In review" badge, while a post by
            // "7" hides it.
            if (screenSource.equalsIgnoreCase("myTimeline") || screenSource.equalsIgnoreCase("clientProfile")) {
                if (AppPrefs.getInstance().getString("TRAINER_USER_ID", "0").equalsIgnoreCase(post.getUserId())) {
                    CommonUtils.showViews(holder.statusBadge);

                    if (post.getIsPostPublished()) {
                        holder.statusBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.fitness_green));
                        holder.statusBadge.setText("Active");
                    } else {
                        holder.statusBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.button_red));
                        holder.statusBadge.setText("In review");
                    }
                } else {
                    CommonUtils.hideViews(holder.statusBadge);
                }
            } else {
                // On the community feed the badge marks posts whose trimmed userType is "Trainer"
                // in orange; posts by any other type hide it.
                if (screenSource.equalsIgnoreCase("communityFragment")) {
                    if (post.getUserType().trim().equalsIgnoreCase("Trainer")) {
                        holder.statusBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_orange));
                        holder.statusBadge.setText("Trainer");

                        // When the isDeadliftApp string resource is exactly "1", the trainer badge
                        // is hidden as well.
                        if (context.getResources().getString(R.string.isDeadliftApp).equals("1")) {
                            CommonUtils.hideViews(holder.statusBadge);
                        }
                    } else {
                        CommonUtils.hideViews(holder.statusBadge);
                    }
                } else {
                    CommonUtils.hideViews(holder.statusBadge);
                }
            }

            // Post text is parsed as HTML and shown with two trailing spaces; null or blank text
            // hides the view.
            if (post.getPostText() != null && !post.getPostText().trim().equalsIgnoreCase("")) {
                // From API 24 (N) the flag-taking fromHtml is used in compact mode; earlier
                // versions only have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.postTextView.setText(Html.fromHtml(post.getPostText() + "  ",
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.postTextView.setText(Html.fromHtml(post.getPostText()) + "  ");
                }
                CommonUtils.showViews(holder.postTextView);
            } else {
                CommonUtils.hideViews(holder.postTextView);
            }

            // The media area is made visible first because a recycled row may have had it hidden
            // by the last branch below.
            CommonUtils.showViews(holder.mediaContainer);

            // A usable video URL shows the play icon over an image loaded from getPost, so the
            // post image URL serves as the thumbnail. Without one, a usable image URL hides the
            // play icon and shows the image, and with neither the whole media area is hidden.
            if (post.getVideoUrl() != null && !post.getVideoUrl().trim().equalsIgnoreCase("") &&
                    !post.getVideoUrl().trim().equalsIgnoreCase("https://media.example/static/")) {
                CommonUtils.showViews(holder.videoPlayIcon);
                CommonUtils.loadImageWithFlag(context, holder.postImage, post.getPost().trim(), false);

            } else if (post.getPost() != null && !post.getPost().trim().equalsIgnoreCase("") &&
                    !post.getPost().trim().equalsIgnoreCase("https://media.example/static/")) {
                CommonUtils.hideViews(holder.videoPlayIcon);
                CommonUtils.showViews(holder.postImage);
                CommonUtils.loadImageWithFlag(context, holder.postImage, post.getPost().trim(), false);

            } else {
                CommonUtils.hideViews(holder.mediaContainer);
            }

            // Only a trimmed "1" shows the liked icon; "0", null or any other value shows the
            // plain icon.
            if (post.getLikedPost() != null && post.getLikedPost().trim().equalsIgnoreCase("0")) {
                holder.likeIcon.setImageResource(R.drawable.icon_like);
            } else if (post.getLikedPost() != null && post.getLikedPost().trim().equalsIgnoreCase("1")) {
                holder.likeIcon.setImageResource(R.drawable.icon_liked);
            } else {
                holder.likeIcon.setImageResource(R.drawable.icon_like);
            }

            // Singular only for exactly "1": null gives "0 Likes", "1" gives "1 Like", "12" gives
            // "12 Likes"; the count string is shown as received.
            if (post.getLikesCount() == null) {
                holder.likesCountText.setText("0 Likes");
            } else {
                if (post.getLikesCount().equalsIgnoreCase("1")) {
                    holder.likesCountText.setText(post.getLikesCount() + " Like");
                } else {
                    holder.likesCountText.setText(post.getLikesCount() + " Likes");
                }
            }

            // Same singular rule for comments: "1" gives "1 Comment", null gives "0 Comments", "3"
            // gives "3 Comments".
            if (post.getCommentsCount() == null) {
                holder.commentsCountText.setText("0 Comments");
            } else {
                if (post.getCommentsCount().equalsIgnoreCase("1")) {
                    holder.commentsCountText.setText(post.getCommentsCount() + " Comment");
                } else {
                    holder.commentsCountText.setText(post.getCommentsCount() + " Comments");
                }
            }

            // Only the first recent comment is shown; a null or empty list hides both the
            // recent-comment and sub-comment containers.
            if (post.getRecentComment() == null) {
                CommonUtils.hideViews(holder.recentCommentContainer, holder.subCommentContainer);
            } else if (post.getRecentComment().size() == 0) {
                CommonUtils.hideViews(holder.recentCommentContainer, holder.subCommentContainer);
            } else {
                CommonUtils.showViews(holder.recentCommentContainer);

                // Missing commenter fields are reset explicitly to the default avatar or empty
                // text, so no value from a recycled row remains.
                if (post.getRecentComment().get(0).getUserProfilePic() != null &&
                        !post.getRecentComment().get(0).getUserProfilePic().trim().equalsIgnoreCase("")) {
                    CommonUtils.loadCircleImageWithFlag(context, holder.recentCommenterAvatar, post.getRecentComment().get(0).getUserProfilePic().trim(), false);
                } else {
                    holder.recentCommenterAvatar.setImageResource(R.drawable.avatar_image);
                }

                if (post.getRecentComment().get(0).getUserName() != null &&
                        !post.getRecentComment().get(0).getUserName().trim().equalsIgnoreCase("")) {
                    holder.recentCommenterName.setText(post.getRecentComment().get(0).getUserName());
                } else {
                    holder.recentCommenterName.setText("");
                }

                if (post.getRecentComment().get(0).getComment() != null &&
                        !post.getRecentComment().get(0).getComment().trim().equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.recentCommentText.setText(Html.fromHtml(post.getRecentComment().get(0).getComment(),
                                Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.recentCommentText.setText(Html.fromHtml(post.getRecentComment().get(0).getComment()));
                    }
                } else {
                    holder.recentCommentText.setText("");
                }

                // The sub-comment block appears only when the first recent comment has at least
                // one sub-comment whose first entry has a non-blank id; otherwise it is hidden.
                if (post.getRecentComment().get(0).getSubComments() == null) {
                    CommonUtils.hideViews(holder.subCommentContainer);
                } else {
                    if (post.getRecentComment().get(0).getSubComments().size() > 0) {
                        if (post.getRecentComment().get(0).getSubComments().get(0).getSubCommentId() == null ||
                                post.getRecentComment().get(0).getSubComments().get(0).getSubCommentId().trim().equalsIgnoreCase("")) {
                            CommonUtils.hideViews(holder.subCommentContainer);
                        } else {
                            CommonUtils.showViews(holder.subCommentContainer);
                            // Same fallbacks as the recent comment: default avatar, empty name and
                            // empty text, with HTML parsing chosen by API level.
                            if (post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic() != null &&
                                    !post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic().trim().equalsIgnoreCase("")) {
                                CommonUtils.loadCircleImageWithFlag(context, holder.subCommenterAvatar,
                                        post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic(), false);
                            } else {
                                holder.subCommenterAvatar.setImageResource(R.drawable.avatar_image);
                            }

                            if (post.getRecentComment().get(0).getSubComments().get(0).getUserName() != null &&
                                    !post.getRecentComment().get(0).getSubComments().get(0).getUserName().trim().equalsIgnoreCase("")) {
                                holder.subCommenterName.setText(post.getRecentComment().get(0).getSubComments().get(0).getUserName());
                            } else {
                                holder.subCommenterName.setText("");
                            }

                            if (post.getRecentComment().get(0).getSubComments().get(0).getComment() != null &&
                                    !post.getRecentComment().get(0).getSubComments().get(0).getComment().trim().equalsIgnoreCase("")) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    holder.subCommentText.setText(Html.fromHtml(post.getRecentComment().get(0).getSubComments().get(0).getComment(),
                                            Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    holder.subCommentText.setText(Html.fromHtml(post.getRecentComment().get(0).getSubComments().get(0).getComment()));
                                }
                            } else {
                                holder.subCommentText.setText("");
                            }
                        }
                    } else {
                        CommonUtils.hideViews(holder.subCommentContainer);
                    }
                }
            }

            // The post image is tagged under the app_name key while the other three use the plain
            // tag; each holds the position of this bind.
            holder.postImage.setTag(R.string.app_name, position);
            holder.commentButton.setTag(position);
            holder.recentCommentText.setTag(position);
            holder.subCommentText.setTag(position);

            // New listener objects are made on every bind, replacing the recycled row's; each
            // keeps this adapter and this bind's position and looks the post up in posts by that
            // index when clicked.
            holder.avatarImage.setOnClickListener(new PostAuthorProfileClickListener(this, position));
            holder.userNameText.setOnClickListener(new PostAuthorAvatarClickListener(this, position));
            // The menu listener also receives the holder and the post object itself, and the like
            // listener receives the holder.
            holder.postMenuButton.setOnClickListener(new PostMenuClickListener(this, holder, post, position));
            holder.postImage.setOnClickListener(new PostImageClickListener(this, position));
            holder.likeIcon.setOnClickListener(new LikeClickListener(this, position, holder));
            holder.likesCountText.setOnClickListener(new LikesCountClickListener(this, position));
            holder.commentButton.setOnClickListener(new PostCommentsClickListener(this, position));
            // These listeners act on the first recent comment or its sub-comment; their views sit
            // inside containers that are hidden when those comments are absent.
            holder.recentCommenterAvatar.setOnClickListener(new PostProfileClickListener(this, position));
            holder.recentCommenterName.setOnClickListener(new RecentCommentUserClickListener(this, position));
            holder.recentCommentText.setOnClickListener(new PostCommentsOpenListener(this, position));
            holder.subCommenterAvatar.setOnClickListener(new RecentCommentProfileClickListener(this, position));
            holder.subCommenterName.setOnClickListener(new RecentCommentProfileTapListener(this, position));
            holder.subCommentText.setOnClickListener(new PostCommentsTapListener(this, position));

        } catch (Exception e) {
            // Only the localized message is logged; the exception itself goes no further.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
