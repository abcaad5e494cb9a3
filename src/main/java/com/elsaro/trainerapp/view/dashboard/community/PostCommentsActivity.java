/*
 * Runs the comment thread of one post. Requests go out through CommunityRepository, and their
 * results come back as EventBus events while the screen is started, with each result type routed
 * to its own handler. The paging state in page, isLoading and mainCommentCount drives the scroll
 * listener. Every add, delete or report resets to page 1 and reloads. Before each change is sent,
 * pendingAction and pendingCommentId are recorded; the next PostCommentsListDO copies them, with
 * the reported total, into AppApplication and then clears them. Errors tagged for this class roll
 * back paging and drop the pending change.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.AddPostCommentDO;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.model.community.ReportCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommentAdapter;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Comments of one post (extras postId and postPosition, both strings): lists the comments with
 * their replies (comment-list/, paged), adds a comment or a reply to a comment (post-comment/), and
 * deletes or reports a comment or reply (comment-delete/, report-comment/). After each change the
 * new comment count is handed back to the list screens through the shared AppApplication
 * updatedPost* fields they read in onResume.
 */
public class PostCommentsActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText, emptyText, replyText;
    public RecyclerView commentsList;
    public LinearLayout replyLayout;
    public ImageView cancelReplyButton, sendButton;
    public EditText commentInput;
    /**
     * Owned by this screen and shared by reference with CommentAdapter, which learns of changes
     * through notifyDataSetChanged.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments = new ArrayList<>();
    public CommentAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String postId = "", postPosition = "";
    /**
     * Id of the comment being replied to; empty for a new top-level comment.
     */
    public String parentCommentId = "";
    /**
     * The change waiting for the reloaded list, and the comment it concerns, so the count handed
     * back to the list screens is the one the server reports after it.
     */
    public String pendingAction = "", pendingCommentId = "";
    /**
     * page is the last page requested. mainCommentCount is the server's top-level total and is
     * compared with comments.size(), which counts only top-level comments because replies sit
     * inside each AllComment.
     */
    public int page = 1, mainCommentCount = 0;
    /**
     * True from a request until its list or error event arrives; this blocks a second page request
     * while one is in flight.
     */
    public boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comments);
        try {
            // A missing extra keeps the empty default instead of null.
            if (getIntent().getStringExtra("postId") != null) {
                postId = getIntent().getStringExtra("postId");
            }
            if (getIntent().getStringExtra("postPosition") != null) {
                postPosition = getIntent().getStringExtra("postPosition");
            }
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            emptyText = findViewById(R.id.emptyText);
            commentsList = findViewById(R.id.commentsList);
            replyLayout = findViewById(R.id.replyLayout);
            replyText = findViewById(R.id.replyText);
            cancelReplyButton = findViewById(R.id.cancelReplyButton);
            commentInput = findViewById(R.id.commentInput);
            sendButton = findViewById(R.id.sendButton);
            CommonUtils.applyFontBold(this, titleText);
            CommonUtils.applyFontRegular(this, emptyText, replyText, commentInput);
            titleText.setText("Comments");
            // The reply bar only appears once a comment's reply action is chosen.
            CommonUtils.hideViews(replyLayout, emptyText);

            backButton.setOnClickListener(this);
            cancelReplyButton.setOnClickListener(this);
            sendButton.setOnClickListener(this);

            adapter = new CommentAdapter(this, comments, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String action, int parentPosition) {
                    onCommentAction(position, action, parentPosition);
                }
            });
            layoutManager = new LinearLayoutManager(this);
            commentsList.setLayoutManager(layoutManager);
            commentsList.setAdapter(adapter);
            // The next page is requested when the last row comes into view and the server reports
            // more top-level comments than are loaded.
            commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Example: with mainCommentCount 25 and 10 rows loaded, scrolling down until
                    // position 9 is visible requests page 2, and isLoading stops repeats until the
                    // reply. The dy > 0 check keeps upward scrolls from paging.
                    if (dy > 0 && !isLoading && comments.size() < mainCommentCount
                            && layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                        page++;
                        loadComments(page);
                    }
                }
            });
            loadComments(1);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.cancelReplyButton:
                clearReply();
                break;
            case R.id.sendButton:
                String text = commentInput.getText().toString().trim();
                // Input that is only whitespace counts as empty.
                if (text.equals("")) {
                    Toast.makeText(this, "Please write a comment", Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.hideKeyboard(this, commentInput);
                    CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                    // An empty parentCommentId posts a top-level comment; a set one posts a reply
                    // to that comment. The result arrives as AddPostCommentDO.
                    new CommunityRepository(this).addComment(postId, text, parentCommentId);
                }
                break;
        }
    }

    public final void loadComments(int pageNo) {
        isLoading = true;
        // Only the first page shows the blocking dialog; later pages load without it.
        if (pageNo == 1) {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
        }
        new CommunityRepository(this).loadPostComments(postId, pageNo);
    }

    /**
     * Row actions from CommentAdapter. For a reply, position is its index among the parent's
     * replies and parentPosition the parent comment's index.
     */
    public final void onCommentAction(int position, String action, int parentPosition) {
        try {
            if (action.equalsIgnoreCase("replyMainComment")) {
                PostCommentsListDO.AllComment comment = comments.get(position);
                parentCommentId = comment.getCommentId();
                // A null user name still shows the prefix on its own.
                replyText.setText("Replying to " + (comment.getUserName() == null ? "" : comment.getUserName().trim()));
                CommonUtils.showViews(replyLayout);
                commentInput.requestFocus();
            } else if (action.equalsIgnoreCase("deleteMainComment") || action.equalsIgnoreCase("reportMainComment")) {
                sendCommentAction(action, comments.get(position).getCommentId());
            } else if (action.equalsIgnoreCase("deleteSubComment") || action.equalsIgnoreCase("reportSubComment")) {
                // Replies are found through the parent's getSubComments list, so both indexes must
                // match the currently loaded list.
                sendCommentAction(action, comments.get(parentPosition).getSubComments().get(position).getCommentId());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void sendCommentAction(String action, String commentId) {
        // Stored before the request so that the reload after its success can report the change.
        pendingAction = action;
        pendingCommentId = commentId;
        CommonUtils.showProgressWithMessage(this, "Please wait...", true);
        // Action names from onCommentAction start with either delete or report, so anything not
        // starting with delete is sent as a report.
        if (action.startsWith("delete")) {
            new CommunityRepository(this).deleteComment(commentId);
        } else {
            new CommunityRepository(this).reportComment(commentId);
        }
    }

    public final void clearReply() {
        // Clearing the id matters: otherwise the next send would still go out as a reply.
        parentCommentId = "";
        CommonUtils.hideViews(replyLayout);
    }

    @Subscribe
    public void onSuccessEvent(PostCommentsListDO event) {
        CommonUtils.dismissProgress(this);
        isLoading = false;
        try {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                comments.clear();
            }
            if (event.getAllComments() != null) {
                comments.addAll(event.getAllComments());
            }
            // A non-numeric count throws and is caught below, which skips the refresh and leaves
            // the pending change unreported.
            mainCommentCount = event.getMainCommentCount() == null ? 0 : Integer.parseInt(event.getMainCommentCount().trim());
            adapter.notifyDataSetChanged();
            if (comments.size() == 0) {
                emptyText.setText("No comments yet");
                CommonUtils.showViews(emptyText);
            } else {
                CommonUtils.hideViews(emptyText);
            }
            // Runs only on the reload that follows a change, so plain paging never touches the
            // shared fields.
            if (!pendingAction.equals("")) {
                AppApplication.updatedPostAction = pendingAction;
                AppApplication.updatedPostId = postId;
                AppApplication.updatedPostPosition = postPosition;
                // The list screens get the total count from this response, not mainCommentCount.
                AppApplication.updatedCommentsCount = event.getTotalCommentCount();
                AppApplication.updatedCommentId = pendingCommentId;
                pendingAction = "";
                pendingCommentId = "";
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddPostCommentDO event) {
        commentInput.setText("");
        clearReply();
        // Recorded as addMainComment whether the text was a comment or a reply, together with the
        // new id from the response. Resetting page makes the reload replace the list.
        pendingAction = "addMainComment";
        pendingCommentId = event.getCommentId() == null ? "" : event.getCommentId();
        page = 1;
        loadComments(1);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO event) {
        // The delete reply; the list is reloaded so counts and replies match the server.
        if (!pendingAction.equals("")) {
            page = 1;
            loadComments(1);
        }
    }

    @Subscribe
    public void onSuccessEvent(ReportCommentDO event) {
        // The report path also sets a pending action, so this reload hands the count back as well.
        Toast.makeText(this, "Comment reported", Toast.LENGTH_SHORT).show();
        page = 1;
        loadComments(1);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled, because every started screen
        // subscribed to ErrorResponse receives each one.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            // Example: a failed page 3 request sets page back to 2, so the next scroll asks for
            // page 3 again.
            if (isLoading && page > 1) {
                page--;
            }
            isLoading = false;
            // The failed change is dropped, so the next list load reports nothing.
            pendingAction = "";
            CommonUtils.showErrorToast(this, errorResponse.getMessage());
        }
    }
}
