/*
 * Binds a list of blog entries to cards in a RecyclerView: onCreateViewHolder inflates the blog
 * layout into a BlogViewHolder, and onBindViewHolder fills its image and text views from the entry
 * at that position. Each bind first hides the text views and then shows only those with content,
 * so recycled cards do not keep views shown for an earlier entry. A card is narrowed only when
 * margins are used, a width is known, there is more than one entry and fixed width is off.
 * Exceptions are logged: one raised while choosing image visibility lets the bind continue, and
 * any other ends that bind.
 */
package com.elsaro.trainerapp.view.dashboard.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.Marker;

import java.util.List;

import com.elsaro.trainerapp.R;

public class BlogsAdapter extends RecyclerView.Adapter {


    public List<BlogsDO> blogs;
    public Context context;
    public boolean useMargins;
    public int maxWidth;
    /**
     * When true, onBindViewHolder leaves the card's layout parameters untouched.
     */
    public boolean fixedWidth;


    /**
     * This constructor always turns fixed width on, so cards keep the width from their layout.
     */
    public BlogsAdapter(Context context, List<BlogsDO> blogs, boolean useMargins, int maxWidth, String clientId, String checkInId) {
        this.blogs = blogs;
        this.context = context;
        this.useMargins = useMargins;
        this.maxWidth = maxWidth;
        this.fixedWidth = true;
    }

    public BlogsAdapter(Context context, List<BlogsDO> blogs, boolean useMargins, int maxWidth, boolean fixedWidth, String clientId, String checkInId) {
        this.blogs = blogs;
        this.context = context;
        this.useMargins = useMargins;
        this.maxWidth = maxWidth;
        this.fixedWidth = fixedWidth;
    }

    public BlogsAdapter(Context context, List<BlogsDO> blogs, boolean useMargins, int maxWidth, boolean fixedWidth, Marker marker) {
        this.blogs = blogs;
        this.context = context;
        this.useMargins = useMargins;
        this.maxWidth = maxWidth;
        this.fixedWidth = fixedWidth;
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
        try {

            // Requires more than one entry, so a list with a single card leaves that card at its
            // layout width.
            if (useMargins && maxWidth != 0 && blogs.size() > 1) {
                // Integer division drops the remainder first. For example, maxWidth 1050 gives
                // 1050/100 = 10, and 10 times 10 = 100, so the card is 950 wide rather than 945.
                if (!fixedWidth) {
                    // the card takes roughly 90% of the available width
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            maxWidth - ((maxWidth / 100) * (10)), LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(16, 30, 8, 8);
                    blogViewHolder.container.setLayoutParams(params);

                }
            }

            BlogsDO blogsDO = blogs.get(position);

            // Starts from everything hidden, so a recycled holder does not keep views that were
            // shown for an earlier entry.
            CommonUtils.hideViews(blogViewHolder.textContainer, blogViewHolder.titleText, blogViewHolder.subtitleText, blogViewHolder.descriptionText);

            CommonUtils.hideViews(blogViewHolder.textContainer);

            // The text block is shown only when subtitle, description and title are all non-empty.
            // A null in any of them throws here, and the outer catch skips the rest of the bind.
            if (!blogsDO.getBlogSubTitle().equals("")
                    && !blogsDO.getBlogShortDescription().equals("")
                    && !blogsDO.getBlogTitle().equals("")) {
                CommonUtils.showViews(blogViewHolder.textContainer);
            }

            try {
                // The image is hidden only when neither a gif nor a still image is set.
                // The inner catch logs any error and leaves the image visibility as it was.
                if ((blogsDO.getBlogGif() == null
                        || blogsDO.getBlogGif().equals("")) &&
                        (
                                blogsDO.getBlogImage() == null
                                        || blogsDO.getBlogImage().equals(""))) {
                    CommonUtils.hideViews(blogViewHolder.image);
                } else {
                    CommonUtils.showViews(blogViewHolder.image);
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }


            // A non-empty gif takes priority; otherwise the still image is loaded even when it is
            // null or empty, which is the case where the view was just hidden.
            if (blogsDO.getBlogGif() != null && !blogsDO.getBlogGif().equals("")) {
                CommonUtils.loadGif(context, blogViewHolder.image, blogsDO.getBlogGif());
            } else {
                CommonUtils.loadImage(context, blogViewHolder.image, blogsDO.getBlogImage());
            }

            // The container is visible only when all three texts are non-empty, so each check
            // below passes whenever this branch runs.
            if (blogViewHolder.textContainer.getVisibility() == View.VISIBLE) {


                if (!blogsDO.getBlogTitle().equals("")) {
                    blogViewHolder.titleText.setText(blogsDO.getBlogTitle());
                    CommonUtils.showViews(blogViewHolder.titleText);
                }

                if (!blogsDO.getBlogSubTitle().equals("")) {
                    blogViewHolder.subtitleText.setText(blogsDO.getBlogSubTitle());
                    CommonUtils.showViews(blogViewHolder.subtitleText);
                }

                if (!blogsDO.getBlogShortDescription().equals("")) {
                    blogViewHolder.descriptionText.setText(blogsDO.getBlogShortDescription());
                    CommonUtils.showViews(blogViewHolder.descriptionText);
                }
            }


            // Stores the adapter position on the card as its tag, so a recycled card's tag is
            // replaced with its current position.
            blogViewHolder.container.setTag(position);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blog_layout, parent, false);
        return new BlogViewHolder(view);
    }


    /**
     * Non-static inner class: it reads the adapter's context to apply fonts once per holder rather
     * than on every bind.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView descriptionText;
        public TextView subtitleText;
        public ImageView image;
        public CardView container;
        public LinearLayout textContainer;

        public BlogViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.container);
            image = view.findViewById(R.id.blog_image);
            descriptionText = view.findViewById(R.id.description_text);
            titleText = view.findViewById(R.id.title_text);
            subtitleText = view.findViewById(R.id.subtitle_text);
            textContainer = view.findViewById(R.id.text_container);

            CommonUtils.applyFontRegular(context, descriptionText, subtitleText);
            CommonUtils.applyFontLight(context, titleText);

        }
    }
}
