/*
 * Shows a full-screen dialog that pages through the static imageUrls as zoomable images, with a
 * page indicator shown only for more than one image and a title taken from the static title. The
 * download button saves every image, not just the current page. If permissionGranted is set it
 * calls saveAllImages directly; otherwise requestPermission asks through TedPermission, and
 * PermissionCallback sets the flag and starts the save once permission is granted. saveAllImages
 * starts one Glide bitmap load per URL, and each SaveImageTarget writes its bitmap to the public
 * Downloads directory.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ortiz.touchview.TouchImageView;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class ImageViewerSheet extends DialogFragment {

    /**
     * These are static, so callers assign them before showing the sheet and every instance shares
     * them.
     */
    public static String title = "";
    public static ArrayList<String> imageUrls;
    public ImageView closeButton;
    public PageIndicatorView pageIndicator;
    public FloatingActionButton downloadButton;
    public ViewPager viewPager;
    public TextView titleView;
    /**
     * Only PermissionCallback sets this to true, and nothing resets it for the life of this
     * instance.
     */
    public boolean permissionGranted = false;

    public ImageViewerSheet() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_measurement_image, container, false);
        try {
            viewPager = view.findViewById(R.id.container);
            pageIndicator = view.findViewById(R.id.pageIndicatorView);
            titleView = view.findViewById(R.id.titleView);
            closeButton = view.findViewById(R.id.closeButton);
            downloadButton = view.findViewById(R.id.btn);
            // The title is read once when the view is created, so later changes to the static
            // field do not update an open sheet.
            titleView.setText(title);
            CommonUtils.applyFontLight(getContext(), titleView);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // the host has to implement ImageViewerListener
        if (parentFragment != null) {
            ImageViewerListener listener = (ImageViewerListener) parentFragment;
        } else {
            ImageViewerListener listener = (ImageViewerListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // This runs after onCreateView, so the views are already looked up. A null imageUrls
            // throws here and is logged, but the close and download listeners below are outside
            // the try and are still attached.
            pageIndicator.setCount(imageUrls.size());
            ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), imageUrls);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int position) {

                }

                @Override
                public void onPageSelected(int position) {
                    setCurrentIndicator(position);
                }
            });

            // With a single image the indicator is hidden.
            if (imageUrls.size() > 1)
                CommonUtils.showViews(pageIndicator);
            else
                CommonUtils.hideViews(pageIndicator);
        }catch (Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewerSheet.this.dismiss();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through saveAllImages either directly or, after a grant, from
                // PermissionCallback, so all images are saved in both cases.
                if(permissionGranted)
                    saveAllImages(ImageViewerSheet.this);
                else
                    requestPermission();
            }
        });
    }

    /**
     * Keeps the indicator dot in step with the page the user swiped to.
     */
    private void setCurrentIndicator(int position) {
        pageIndicator.setSelection(position);
    }

    /**
     * Starts one asynchronous bitmap load per URL and passes each image's index to
     * SaveImageTarget for the progress messages.
     */
    public static void saveAllImages(ImageViewerSheet sheet)
    {
        // index counts positions in imageUrls and is handed to each target for its progress
        // messages.
        int index=0;
        for(String url:imageUrls)
        {
            try {
                // A failure to start one load is logged, and the loop moves on to the next URL.
                RequestBuilder<Bitmap> request = Glide.with(sheet.getContext()).asBitmap();
                request.load(url);
                // Loads complete asynchronously and in any order; each target decides its toast
                // from its index, not from completion order.
                request.into(new SaveImageTarget(sheet,index));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            // index advances even when a request throws, keeping indices matched to imageUrls.
            index++;
        }
    }

    private void requestPermission()
    {
        try {
            PermissionListener permissionlistener = new PermissionCallback(this);
            // On API 33 (TIRAMISU) and above the request asks for READ_MEDIA_IMAGES and CAMERA;
            // below that it asks for external storage read and write plus CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.Builder builder = TedPermission.with(getContext());
                builder.setPermissionListener(permissionlistener);
                builder.setDeniedTitle("Permission denied");
                builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                builder.setGotoSettingButtonText("Go To Settings");
                builder.setPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES","android.permission.CAMERA"});
                // check() starts the request, and its result is delivered to PermissionCallback.
                builder.check();
            } else {
                TedPermission.Builder builder = TedPermission.with(getContext());
                builder.setPermissionListener(permissionlistener);
                builder.setDeniedTitle("Permission denied");
                builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                builder.setGotoSettingButtonText("Go To Settings");
                builder.setPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA});
                builder.check();
            }
        }catch (Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public interface ImageViewerListener {

    }

    /**
     * As a static nested class it holds no reference to the sheet, and it builds one page per URL.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public ArrayList<String> urls;

        public Context context;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context,ArrayList<String> urls) {
            this.urls = urls;
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated layout itself as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The layout is inflated unattached and then added explicitly, because PagerAdapter
            // expects instantiateItem to add the page to the container.
            ViewGroup imageLayout = (ViewGroup) inflater.inflate(R.layout.image_frame, container, false);
            TouchImageView imageView = imageLayout.findViewById(R.id.imageView);
            CommonUtils.loadImage(context,imageView,urls.get(position));
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the layout returned by instantiateItem, so this cast needs the root of
            // image_frame to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
