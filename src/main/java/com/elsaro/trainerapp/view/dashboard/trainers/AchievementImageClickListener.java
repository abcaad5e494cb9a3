/*
 * Opens the image edit screen for one row of the trainer profile's certificate list. The row
 * position comes from the clicked view's tag, and the certificate is looked up in the adapter's
 * item list at that position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.view.View;

public class AchievementImageClickListener implements View.OnClickListener {
    public final TrainerProfileActivity.TrainerCertificateAdapter adapter;
    public final TrainerProfileActivity.TrainerCertificateAdapter.CertificateViewHolder holder;

    public AchievementImageClickListener(TrainerProfileActivity.TrainerCertificateAdapter adapter,
                                  TrainerProfileActivity.TrainerCertificateAdapter.CertificateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the Integer position set when the row was bound; if it is missing,
        // unboxing it throws.
        int position = (Integer) view.getTag();
        // A certificate whose image is an empty string does nothing here, so only rows that have
        // an image open the editor.
        if (!adapter.items.get(position).getImage().equals("")) {
            Intent intent = new Intent(adapter.context, TrainerImageEditActivity.class);
            intent.putExtra("achievementType", holder.labelText.getText().toString().trim());
            intent.putExtra("id", adapter.items.get(position).getCertId());
            intent.putExtra("title", adapter.items.get(position).getTitle());
            intent.putExtra("url", adapter.items.get(position).getImage());
            // The description is always sent empty, and canEdit carries whether the profile on
            // screen is the user's own.
            intent.putExtra("description", "");
            intent.putExtra("canEdit", adapter.activity.isOwnProfile);
            adapter.context.startActivity(intent);
        }
    }
}
