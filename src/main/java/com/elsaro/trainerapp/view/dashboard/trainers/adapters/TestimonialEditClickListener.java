/*
 * Opens TrainerImageEditActivity for the testimonial at the position stored in the tapped view's
 * tag, sending the item's fields and the adapter's settings as extras.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageEditActivity;

public class TestimonialEditClickListener implements View.OnClickListener {
    public final TestimonialListAdapter adapter;

    public TestimonialEditClickListener(TestimonialListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // TestimonialListAdapter sets this tag on editLayout during bind. A missing or non-Integer
        // tag throws before the try is reached, and so does a position past the end of the list.
        final int position = (int) view.getTag();
        TrainerTesimonialDO.ClientTestimonial testimonial = adapter.testimonials.get(position);
        try {
            Intent intent = new Intent(adapter.context, TrainerImageEditActivity.class);

            intent.putExtra("achievementType", adapter.achievementType);
            // The keys id, subtitle and url differ from the achievementId, subTitle and imageUrl
            // keys sent by TestimonialAddClickListener, so the two listeners are not
            // interchangeable.
            intent.putExtra("id", testimonial.getId());
            intent.putExtra("title", testimonial.getTitle());
            intent.putExtra("subtitle", testimonial.getSubTitle());
            intent.putExtra("url", testimonial.getImage());
            intent.putExtra("description", testimonial.getShortDescription());
            intent.putExtra("clientId", adapter.clientId);
            intent.putExtra("tranName", testimonial.getClientName());
            intent.putExtra("tranDay", testimonial.getTranValue());
            intent.putExtra("tranUnit", testimonial.getTranUnit());
            intent.putExtra("screenType", adapter.screenType);
            intent.putExtra("operation", "edit");
            // canEdit mirrors showActions, the same flag that hides the row's edit and delete
            // icons.
            intent.putExtra("canEdit", adapter.showActions);

            adapter.context.startActivity(intent);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
