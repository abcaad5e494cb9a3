/*
 * Opens TrainerImageAddActivity for the testimonial whose position is stored in the tapped view's
 * tag. It passes the adapter's type, client and screen settings together with the item's fields as
 * intent extras, with operation "edit" and canEdit taken from showActions.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageAddActivity;

public class TestimonialAddClickListener implements View.OnClickListener {
    public final TestimonialListAdapter adapter;

    public TestimonialAddClickListener(TestimonialListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // TestimonialListAdapter sets this tag to the row position on bind; the cast fails if the
        // tag is missing. The lookup runs before the try, so only errors while building or
        // starting the intent are logged.
        final int position = (int) view.getTag();
        TrainerTesimonialDO.ClientTestimonial testimonial = adapter.testimonials.get(position);
        try {
            Intent intent = new Intent(adapter.context, TrainerImageAddActivity.class);

            intent.putExtra("achievementType", adapter.achievementType);
            // These key names (achievementId, subTitle, imageUrl) differ from the id, subtitle and
            // url keys that TestimonialEditClickListener sends for the same fields.
            intent.putExtra("achievementId", testimonial.getId());
            intent.putExtra("title", testimonial.getTitle());
            intent.putExtra("subTitle", testimonial.getSubTitle());
            intent.putExtra("imageUrl", testimonial.getImage());
            intent.putExtra("description", testimonial.getShortDescription());
            intent.putExtra("clientId", adapter.clientId);
            intent.putExtra("tranName", testimonial.getClientName());
            intent.putExtra("tranDay", testimonial.getTranValue());
            intent.putExtra("tranUnit", testimonial.getTranUnit());
            intent.putExtra("screenType", adapter.screenType);
            intent.putExtra("operation", "edit");
            intent.putExtra("canEdit", adapter.showActions);

            adapter.context.startActivity(intent);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
