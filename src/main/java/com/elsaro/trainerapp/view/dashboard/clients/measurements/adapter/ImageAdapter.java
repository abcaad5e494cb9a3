/*
 * Shows measurement photos as cards, each loaded from its URL when present, else from an in-memory
 * bitmap, else from a placeholder drawable picked by position. When the list holds more than one
 * image, every card is narrowed to about 80% of imageWidth and given fixed margins. A tap hands
 * the card's position, stored in its tag, to ImageClickListener, which reads this adapter's images
 * and listener fields.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.measurement.MeasurementImageDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<MeasurementImageDO> images;
    /**
     * ImageClickListener casts this to ClientAddMeasurementActivity, so it must be that activity
     * even though the interface declares nothing.
     */
    public ImageSelectListener listener;
    public int imageWidth;

    public ImageAdapter(Context context, ArrayList<MeasurementImageDO> images,ImageSelectListener listener,int imageWidth) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.imageWidth = imageWidth;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        try {
            if(images.size()>1) {
                // The integer division truncates before multiplying. For 1080, 1080 / 100 = 10 and
                // 10 * 20 = 200, so the card is 880 wide rather than 864.
                int cardWidth = imageWidth - imageWidth / 100 * 20;
                LinearLayout.LayoutParams cardParam = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so these margins do not scale with screen density.
                cardParam.setMargins(16, 30, 16, 8);
                imageViewHolder.card.setLayoutParams(cardParam);
            }

                MeasurementImageDO measurementImageDO = images.get(position);
                AppLog.logError("Image " + measurementImageDO.getImageUrl());
                // A non-empty URL takes priority over any bitmap held in the same item.
                if (measurementImageDO.getImageUrl() != null && !measurementImageDO.getImageUrl().equalsIgnoreCase("")) {
                    CommonUtils.loadImage(context, imageViewHolder.image, measurementImageDO.getImageUrl());
                } else {
                    if (measurementImageDO.getBitmap() != null) {
                        imageViewHolder.image.setImageBitmap(measurementImageDO.getBitmap());
                    } else {
                        // Position 1 gets the front placeholder and position 2 the back
                        // placeholder; every other position, including 0, gets the side
                        // placeholder.
                        if(position==1)
                            imageViewHolder.image.setImageResource(R.drawable.ic_front);
                        else if(position==2)
                            imageViewHolder.image.setImageResource(R.drawable.ic_back);
                        else
                            imageViewHolder.image.setImageResource(R.drawable.ic_side);
                    }
                }

                // The tag carries the position that ImageClickListener reads back, and a fresh
                // click listener is attached on each bind.
                imageViewHolder.card.setTag(position);
                imageViewHolder.card.setOnClickListener(new ImageClickListener(this));
        } catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {

        return images.size();
    }

    public interface ImageSelectListener
    {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.container);
            image =itemView.findViewById(R.id.imageView);
        }
    }
}
