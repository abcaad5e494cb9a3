package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;

/**
 * Dialog button handler for a testimonial. Positive runs the request through the enclosing screen;
 * any other button only closes the dialog.
 */
public class TestimonialDialogListener implements DialogInterface.OnClickListener {
    public final String testimonialId;
    public final String operation;
    public final ClientTestimonials.TestimonialHandler host;

    public TestimonialDialogListener(ClientTestimonials.TestimonialHandler host, String testimonialId, String operation) {
        this.host = host;
        this.testimonialId = testimonialId;
        this.operation = operation;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The handler's enclosing screen performs the request
            ClientTestimonials testimonials = host.outer;
            // Passes an empty achievement type along with this testimonial's id, the operation and
            // the screen's client id.
            testimonials.loadTestimonials("", this.testimonialId, this.operation, testimonials.clientId);
        } else {
            dialogInterface.dismiss();
        }
    }
}
