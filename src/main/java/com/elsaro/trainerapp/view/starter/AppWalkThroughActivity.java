/*
 * Shows a three-page image walkthrough and sends the user on to sign-in. onCreate binds the views
 * and hides the skip button, logo and recycler view. It fills the ViewPager with a
 * WalkThroughPagerAdapter built from pageImages and attaches a WalkThroughPageListener, which
 * moves pageIndicator as pages change. The get-started button stores IS_WALK_THRU_DONE in
 * AppPrefs, which SplashScreenActivity reads to skip this screen on later launches. With no
 * network, a dialog is shown whose listener finishes the activity.
 */
package com.elsaro.trainerapp.view.starter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.signin.SignInActivity;

public class AppWalkThroughActivity extends AppCompatActivity {
    public FrameLayout frameContainer;
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    /**
     * Public because WalkThroughPageListener sets its selection directly from onPageSelected.
     */
    public PageIndicatorView pageIndicator;
    public Button skipButton;
    public Button getStartedButton;
    public ImageView logoImage;

    public static final int START_PAGE = 0;

    /**
     * Array order is page order, and its length sets both the adapter count and the indicator
     * count, so a new slide needs an entry here and a matching colour in the colors array below.
     */
    public int[] pageImages = {R.drawable.walkthrough_slide_1, R.drawable.walkthrough_slide_2, R.drawable.walkthrough_slide_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps the window's contents out of screenshots and off
        // non-secure displays; it is set before setContentView so it applies from the first frame.
        if(AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_app_walk_through);
        getStartedButton = findViewById(R.id.btn_get_started);
        viewPager = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recyclerView);
        pageIndicator = findViewById(R.id.pageIndicatorView);
        skipButton = findViewById(R.id.skipButton);
        logoImage = findViewById(R.id.imageLogo);
        CommonUtils.hideViews(skipButton,logoImage);

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the flag SplashScreenActivity checks; finish() then removes the
                // walkthrough, so pressing back from sign-in does not return here.
                AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true);
                startActivity(new Intent(AppWalkThroughActivity.this, SignInActivity.class));
                finish();
            }
        });

        CommonUtils.showViews(viewPager);
        CommonUtils.hideViews(recyclerView);

        // Colours are index-aligned with pageImages, because the listener reads colors[position]
        // and the next entry for each page.
        int colors[] = {
                ContextCompat.getColor(this, R.color.walkthrough_color_1),
                ContextCompat.getColor(this, R.color.walkthrough_color_2),
                ContextCompat.getColor(this, R.color.walkthrough_color_3)
        };

        frameContainer = findViewById(R.id.frameContainer);
        getSupportFragmentManager();
        ArgbEvaluator colorEvaluator = new ArgbEvaluator();

        logoImage.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        // The indicator count must equal the adapter's count so that each page position passed to
        // setSelection has its own dot.
        pageIndicator.setCount(pageImages.length);
        viewPager.setAdapter(new WalkThroughPagerAdapter(this, pageImages));
        viewPager.addOnPageChangeListener(new WalkThroughPageListener(this, colorEvaluator, colors));

        // The pager is already set up, so the first page shows behind the dialog; the supplied
        // listener finishes the activity whenever it is called and does not check which button was
        // pressed.
        if (!CommonUtils.isNetworkAvailable(AppWalkThroughActivity.this)) {
            CommonUtils.showConfirmDialog(AppWalkThroughActivity.this, "Please connect to internet", "Internet Unavailable", "OK", "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    /**
     * Inflates one walkthrough_page per position and sets its image from imageIds[position]; the
     * inflated view itself is the key object handed back to the ViewPager.
     */
    public class WalkThroughPagerAdapter extends PagerAdapter {

        public int[] imageIds;
        public LayoutInflater inflater;

        public WalkThroughPagerAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            AppLog.logDebug("number " + imageIds.length);
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so a reference comparison is
            // enough to match a view to its item.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of walkthrough_page to be a LinearLayout, since the
            // object is the view that instantiateItem returned.
            container.removeView((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false so that the view can be added explicitly below; the ViewPager
            // expects the page to be in the container before it is returned.
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.walkthrough_page, container, false);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(imageIds[position]);
            container.addView(view);
            return view;

        }
    }
}
