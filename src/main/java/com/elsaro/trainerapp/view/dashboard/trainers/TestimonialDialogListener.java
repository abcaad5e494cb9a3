package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;

/**
 * Dialog button handler for a testimonial. Positive runs the request through the enclosing screen;
 * any other button only closes the dialog.
 */
public class TestimonialDialogListener implements DialogInterface.OnClickListener {
    public final String testimonialId;
    public final String clientName;
    public final ClientTestimonials.TestimonialHandler host;

    public TestimonialDialogListener(ClientTestimonials.TestimonialHandler host, String testimonialId, String clientName) {
        this.host = host;
        this.testimonialId = testimonialId;
        this.clientName = clientName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The handler's enclosing screen performs the request
            ClientTestimonials testimonials = host.outer;
            // Passes an empty first argument along with this testimonial's id, its client name and
            // the screen's client id.
            testimonials.loadTestimonials("", this.testimonialId, this.clientName, testimonials.clientId);
        } else {
            dialogInterface.dismiss();
        }
    }
}
