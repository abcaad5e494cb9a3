/*
 * Shows a client's fitness home tab. The screen is set up from the fragment arguments when the
 * view is created. Each onResume registers on EventBus, works out the active check-in id, shows
 * the loading view and requests the tab data. The subscriber methods then render the results: the
 * sponsored carousel, the last-workout card, the activity list, the sponsored feed, and checkout
 * or error states. Public fields share the carousel's page, handler and runnable with
 * FitnessPageAdvancer.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.FitnessTabDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.SubscriptionCategoriesAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.FitnessTabCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FitnessWorkoutFragment extends Fragment {

    public RelativeLayout sponsoredContainer;
    public RecyclerView sponsoredRecycler;
    public PageIndicatorView pageIndicator;
    public TextView lastWorkoutNameText;
    public TextView lastSessionText;
    public TextView lastSessionLabel;
    public TextView lastWorkoutDateText;
    public CardView lastWorkoutCard;
    public RecyclerView activitiesRecycler;
    public View errorView;
    public Button checkoutButton;
    /**
     * Stays "" unless the arguments carry a non-empty clientType.
     */
    public String clientType = "";
    public String clientId, clientName;
    /**
     * Worked out again on every onResume, from the "checkInID" argument or from the app-wide id.
     */
    public String checkInId;
    public boolean makeSilentCall = false, performanceFlow = false;
    public NestedScrollView contentScroll;
    public RelativeLayout errorContainer;
    public View loadingView;
    /**
     * This handler is bound to the looper of the thread that constructs the fragment. The
     * carousel's delayed advances run on it.
     */
    public Handler handler = new Handler();
    /**
     * Shared with FitnessPageAdvancer. Only one instance is kept, so the pending post can be found
     * and removed before the timer is restarted.
     */
    public Runnable autoScrollRunnable;
    /**
     * Written by the scroll listener and by FitnessPageAdvancer, so the indicator follows both
     * manual swipes and automatic swipes.
     */
    public int currentPage = 0;
    public TextView headerText, titleText, subtitleText;
    public ImageButton backButton;
    public TextView feedTitleText;
    public RecyclerView blogsRecycler;
    /**
     * Kept so that onResume can read "checkInID" again each time the fragment resumes.
     */
    public Bundle bundle;

    public FitnessWorkoutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentInteractionListener; any other host fails as
        // soon as the fragment is attached.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fitness_workout, container, false);
        backButton = rootView.findViewById(R.id.back);
        sponsoredContainer = rootView.findViewById(R.id.container2);
        pageIndicator = rootView.findViewById(R.id.page_indicator);
        contentScroll = rootView.findViewById(R.id.content_scroll);
        lastWorkoutCard = rootView.findViewById(R.id.last_workout_card);
        lastWorkoutDateText = rootView.findViewById(R.id.date);
        lastWorkoutNameText = rootView.findViewById(R.id.workout_name);
        lastSessionText = rootView.findViewById(R.id.last_session);
        lastSessionLabel = rootView.findViewById(R.id.last_session_label);
        errorContainer = rootView.findViewById(R.id.container);
        LinearLayout blogView = rootView.findViewById(R.id.blog_view);
        blogsRecycler = rootView.findViewById(R.id.blogs_recycler);
        feedTitleText = rootView.findViewById(R.id.feed_title);
        activitiesRecycler = rootView.findViewById(R.id.activities_recycler);
        subtitleText = rootView.findViewById(R.id.page_sub_title);
        titleText = rootView.findViewById(R.id.title);
        sponsoredRecycler = rootView.findViewById(R.id.sponsored_recycler);
        headerText = rootView.findViewById(R.id.header_text);
        errorView = rootView.findViewById(R.id.layout_error);
        loadingView = rootView.findViewById(R.id.loading_view);
        contentScroll = rootView.findViewById(R.id.content_scroll);
        checkoutButton = rootView.findViewById(R.id.checkout);
        // The fragment requires arguments. If none were set, the getString calls below throw a
        // NullPointerException.
        bundle = this.getArguments();
        clientId = bundle.getString("clientId");
        clientName = bundle.getString("clientName");
        makeSilentCall = bundle.getBoolean("makeSilentCall", false);
        performanceFlow = bundle.getBoolean("performanceFlow", false);
        if (bundle.getString("clientType") != null && !bundle.getString("clientType").equalsIgnoreCase("")) {
            clientType = bundle.getString("clientType");
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        CommonUtils.applyFontLight(getActivity(), headerText, titleText, feedTitleText);
        CommonUtils.applyFontRegular(getActivity(), subtitleText);

        lastWorkoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recorded-workouts list for this client, passing an empty title.
                Intent intent = new Intent(getActivity(), TotalCheckInsActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("type", "RECORDED_WORKOUTS");
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("clientType", clientType);
                startActivity(intent);
            }
        });
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed by the ClientCheckOutDO subscriber
                // further down.
                CommonUtils.showProgressWithMessage(getContext(), "Please wait...", true);
                new ClientRepository(FitnessWorkoutFragment.this.getContext()).checkOut(clientId);

            }
        });
        titleText.setText("Select Activity");
        subtitleText.setText("");
        CommonUtils.hideViews(feedTitleText);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onError(ErrorResponse error) {
        // Error events are posted for many screens. Only events tagged with this class's name are
        // handled, which is the same tag onResume gives the repository.
        if (error.getClassName().equals(this.getClass().getName())) {
            CommonUtils.showViews(errorView);
            CommonUtils.hideViews(loadingView);
            CommonUtils.showSnackbar(errorContainer, "Failed to connect with server!", Snackbar.LENGTH_LONG);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens here and unregistration in onPause, so events are delivered only
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
        try {
            // An explicit "checkInID" argument wins; otherwise the app-wide checkedInId serves
            // as the check-in id. Checkout clears that global, which hides the button on the next
            // resume.
            if (bundle.getString("checkInID") != null && !bundle.getString("checkInID").equalsIgnoreCase("")) {
                checkInId = bundle.getString("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
            }
            // In the performance flow, the checkout button's visibility is left as it already was.
            if (!performanceFlow) {
                if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                    CommonUtils.showViews(checkoutButton);
                } else {
                    CommonUtils.hideViews(checkoutButton);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        // The loading view stays up until either a FitnessTabDO or a matching ErrorResponse
        // arrives.
        CommonUtils.showViews(loadingView);
        CommonUtils.hideViews(errorView, contentScroll);

        // The tab data is fetched again on every resume. The FitnessTabDO subscriber below renders
        // the result.
        WorkoutRepository repository = new WorkoutRepository(getActivity(), getClass().getName());
        WorkoutRepository.workoutApi.getFitnessHomePageData(
                CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId)
                .enqueue(new FitnessTabCallback(repository));
    }


    @Subscribe
    public void onSuccess(FitnessTabDO fitnessTabDO) {
        // A failure while rendering is logged rather than thrown, so the screen may stay partly
        // filled in.
        try {
            CommonUtils.hideViews(loadingView);
            showFitnessTab(fitnessTabDO);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO eventValues) {
        try {
            // Sponsored-feed events are posted per screen. Only the "FitnessTab" feed is used
            // here.
            if (!eventValues.getScreenName().equals("FitnessTab")) {
                return; // Exit if screen name doesn't match
            }

            List<BlogsDO> sponsoredValues = eventValues.getSponsoredFeed();
            try {
                // Check if sponsored values exist and get first item safely
                if (sponsoredValues.size() > 0) {
                    BlogsDO sponsoredBlog = sponsoredValues.get(0);
                } else {
                    return; // Exit if no sponsored values
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
                return; // Exit on error
            }

            // The feed title is set only after the list has been confirmed non-empty.
            feedTitleText.setText(eventValues.getFeedTitle());
            showSponsoredBlogs(sponsoredValues);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage()); // Handle any unexpected errors
        }
    }

    public final void showSponsoredBlogs(List<BlogsDO> sponsoredBlogs) {
        if (sponsoredBlogs.size() > 0) {
            blogsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            blogsRecycler.setAdapter(new BlogsAdapter(getActivity(), sponsoredBlogs, false, 0, clientId, checkInId));
            blogsRecycler.setNestedScrollingEnabled(false);
            CommonUtils.hideViews(blogsRecycler, feedTitleText);
        } else {
            CommonUtils.hideViews(blogsRecycler, feedTitleText);
        }

    }

    /**
     * The loading and error views are swapped for the content, and then the carousel, the
     * last-workout card and the activity list are filled in, in that order.
     */
    public final void showFitnessTab(FitnessTabDO fitnessTabDO) {
        CommonUtils.hideViews(errorView, loadingView);
        CommonUtils.showViews(contentScroll);

        // A null or empty feed list hides the carousel and its container.
        if (fitnessTabDO.getSponsoredFeeds() != null && fitnessTabDO.getSponsoredFeeds().size() > 0) {
            CommonUtils.showViews(sponsoredRecycler, sponsoredContainer);
            sponsoredRecycler.setNestedScrollingEnabled(false);
            BlogsAdapter adapter = new BlogsAdapter(getActivity(), fitnessTabDO.getSponsoredFeeds(), true, 0, clientId, checkInId);
            sponsoredRecycler.setAdapter(adapter);

            // Snapping, the page indicator and auto-scroll are set up only when there is more than
            // one item. A single item is shown without paging.
            if (fitnessTabDO.getSponsoredFeeds().size() > 1) {
                sponsoredRecycler.setItemAnimator(new DefaultItemAnimator());
                // PagerSnapHelper throws if the RecyclerView already has a fling listener, so it
                // is attached only when none is set.
                if (sponsoredRecycler.getOnFlingListener() == null) {
                    new PagerSnapHelper().attachToRecyclerView(sponsoredRecycler);
                }
                pageIndicator.setCount(adapter.getItemCount());
                sponsoredRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // The cast requires sponsoredRecycler to use a LinearLayoutManager. Any
                        // other layout manager throws a ClassCastException here.
                        currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        pageIndicator.setSelection(currentPage);
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    }
                });
                // The pending advance is removed before a new one is posted. Without this, each
                // render would add another timer and the carousel would speed up.
                if (autoScrollRunnable != null) {
                    handler.removeCallbacks(autoScrollRunnable);
                }
                if (autoScrollRunnable == null) {
                    autoScrollRunnable = new FitnessPageAdvancer(this);
                }
                // The first advance happens 3000 ms after rendering; after that,
                // FitnessPageAdvancer reposts itself on the same delay.
                handler.postDelayed(autoScrollRunnable, 3000);
            }
        } else {
            CommonUtils.hideViews(sponsoredRecycler, sponsoredContainer);
        }
        // The card is hidden only when both the name and the last session are empty. A null value
        // for either throws, and onSuccess catches and logs the exception.
        if (fitnessTabDO.getLastWOName().equals("") && fitnessTabDO.getLastSession().equals("")) {
            CommonUtils.hideViews(lastWorkoutCard);
        } else {
            CommonUtils.showViews(lastWorkoutCard);
            if (!fitnessTabDO.getLastWOName().equals("")) {
                CommonUtils.showViews(lastWorkoutNameText);
                lastWorkoutNameText.setText(fitnessTabDO.getLastWOName());
            } else {
                CommonUtils.hideViews(lastWorkoutNameText);
            }
            // The session and date are always set once the card is shown, even when the name is
            // empty and hidden.
            lastSessionText.setText(fitnessTabDO.getLastSession());
            lastWorkoutDateText.setText(fitnessTabDO.getLastWOdate());
        }

        activitiesRecycler.setNestedScrollingEnabled(false);
        activitiesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Every row of the activity list receives the check-in, client and flow state, so that a
        // tapped activity carries them on.
        activitiesRecycler.setAdapter(new SubscriptionCategoriesAdapter(fitnessTabDO.getActivities(),
                getActivity(), false, 0, checkInId,
                clientId, makeSilentCall, performanceFlow, clientName, clientType));
    }


    /**
     * Checkout succeeded: the global check-in id and state are cleared so later resumes keep the
     * button hidden.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckOutDO clientCheckOutDO) {
        // The progress dialog is dismissed before the try block, so it closes even if clearing the
        // app-wide state fails.
        CommonUtils.dismissProgress(getContext());
        try {
            AppApplication.checkedInId = "";
            AppApplication.isCheckedIn = AppApplication.flagS = false;
            CommonUtils.hideViews(checkoutButton);
        } catch (Exception e) {
            AppLog.logError("Data " + e.getLocalizedMessage());
        }
    }

    /**
     * This interface declares no methods; it is only used by the type check in onAttach.
     */
    public interface FragmentInteractionListener {

    }
}
