/*
 * Shows one payment's details in a bottom sheet, read from the static field selectedPayment, which
 * the caller fills before showing the sheet. onCreateView inflates the layout, finds the views,
 * wires the close button and sets fonts. onViewCreated then fills the views with the plan, period,
 * a coloured status badge, due date, amounts with a currency prefix, received date, next
 * installment and installment number. Blank values show "--" or hide the view.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;
import com.elsaro.trainerapp.utils.CommonUtils;

public class PaymentDetailsSheet extends BottomSheetDialogFragment {

    public TextView planNameView, periodView, statusView, dueDateView, amountReceivableView, amountReceivedView, paymentDateView,
            nextDueDateView, nextAmountView, installmentView;
    public ImageView closeButton;
    /**
     * Must be set before the sheet is shown. A sheet the system restores without it (after the
     * process was killed) closes itself in onCreateView.
     */
    public static PaymentHistory selectedPayment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null skips onViewCreated, so the text-filling code there never reads a null
        // payment.
        if (selectedPayment == null) {
            dismiss();
            return null;
        }
        View root = inflater.inflate(R.layout.payment_details_sheet, container, false);
        installmentView = root.findViewById(R.id.installment);
        periodView = root.findViewById(R.id.period);
        nextDueDateView = root.findViewById(R.id.next_payment_date);
        nextAmountView = root.findViewById(R.id.next_amount);
        paymentDateView = root.findViewById(R.id.payment_date);
        amountReceivedView = root.findViewById(R.id.amount_received);
        amountReceivableView = root.findViewById(R.id.expected_amount);
        dueDateView = root.findViewById(R.id.due_date);
        statusView = root.findViewById(R.id.status);
        closeButton = root.findViewById(R.id.close_button);
        planNameView = root.findViewById(R.id.plan_name);

        // The close button dismisses the sheet.
        closeButton.setOnClickListener(v -> dismiss());

        CommonUtils.applyFontLight(getContext(), planNameView);
        CommonUtils.applyFontRegular(getContext(), dueDateView, amountReceivableView, amountReceivedView,
                paymentDateView, nextAmountView, nextDueDateView);
        // amountReceivedView is given the regular font just above and the bold font here; the
        // later call wins, so it shows bold.
        CommonUtils.applyFontBold(getContext(), statusView, amountReceivedView, installmentView);

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        planNameView.setText(selectedPayment.getMembershipPlanName());
        // Missing dates are appended by StringBuilder as the literal text "null".
        periodView.setText(new StringBuilder("Period: ").append(selectedPayment.getStartDate()).append(" to ").append(selectedPayment.getEndDate()).toString());
        if (selectedPayment.getPaymentStatus() != null && !selectedPayment.getPaymentStatus().equals("")) {
            CommonUtils.showViews(statusView);
            // Padding values are raw pixels, not density-independent units.
            statusView.setPadding(20, 20, 20, 20);
            // The layout's status background must be a GradientDrawable for this cast; its fill
            // colour is then set per status.
            GradientDrawable drawable = (GradientDrawable) statusView.getBackground();
            // Codes are compared ignoring case. An unlisted non-blank code keeps the badge visible
            // with the layout's own text and colour.
            if (selectedPayment.getPaymentStatus().equalsIgnoreCase("PI")) {
                statusView.setText("PAID");
                drawable.setColor(Color.parseColor("#2ECC71"));
            } else if (selectedPayment.getPaymentStatus().equalsIgnoreCase("PD")) {
                statusView.setText("PENDING");
                drawable.setColor(Color.parseColor("#0089FF"));
            } else if (selectedPayment.getPaymentStatus().equalsIgnoreCase("CN")) {
                statusView.setText("Cancelled");
                drawable.setColor(Color.parseColor("#BF360C"));
            } else if (selectedPayment.getPaymentStatus().equalsIgnoreCase("FL")) {
                statusView.setText("Failed");
                drawable.setColor(Color.parseColor("#BF360C"));
            } else if (selectedPayment.getPaymentStatus().equalsIgnoreCase("WF")) {
                statusView.setText("Write Off");
                drawable.setColor(Color.parseColor("#000000"));
            }
        } else {
            CommonUtils.hideViews(statusView);
        }

        // A null or empty due date shows the placeholder "Due date: --".
        if (selectedPayment.getExpaymentDate() == null || selectedPayment.getExpaymentDate().equalsIgnoreCase("")) {
            dueDateView.setText("Due date: --");
        } else {
            dueDateView.setText(new StringBuilder("Due date: ").append(selectedPayment.getExpaymentDate()).toString());
        }

        // The currency text is placed directly before each amount. For an amount of "500", the
        // line reads "Amount receivable: " followed by the currency, then "500".
        String currency = CommonUtils.defaultCurrency(selectedPayment.getCurrencyUnicode());

        if (selectedPayment.getExpaymentAmount() == null || selectedPayment.getExpaymentAmount().equalsIgnoreCase("")) {
            amountReceivableView.setText("Amount receivable: --");
        } else {
            amountReceivableView.setText(new StringBuilder("Amount receivable: ").append(currency).append(selectedPayment.getExpaymentAmount()).toString());
        }

        if (selectedPayment.getPaymentAmount() == null || selectedPayment.getPaymentAmount().equalsIgnoreCase("")) {
            amountReceivedView.setText("Amount received: --");
        } else {
            amountReceivedView.setText(new StringBuilder("Amount received: ").append(currency).append(selectedPayment.getPaymentAmount()).toString());
        }

        if (selectedPayment.getPaymentDate() == null || selectedPayment.getPaymentDate().equalsIgnoreCase("")) {
            paymentDateView.setText("Amount received date: --");
        } else {
            paymentDateView.setText(new StringBuilder("Amount received date: ").append(selectedPayment.getPaymentDate()).toString());
        }

        // The next due date controls both next-installment lines. The amount is printed without
        // the currency and appears even if nxtBalanceAmt is null, as "null".
        if (selectedPayment.getNextDueDate() != null && !selectedPayment.getNextDueDate().equals("")) {
            nextDueDateView.setText(new StringBuilder("Next installment due date: ").append(selectedPayment.getNextDueDate()).toString());
            nextAmountView.setText(new StringBuilder("Next installment amount: ").append(selectedPayment.getNxtBalanceAmt()).toString());
        } else {
            CommonUtils.hideViews(nextAmountView, nextDueDateView);
        }

        // The installment line carries two line breaks and a "Payment details:" heading. When
        // there is no number, the layout's text stays unchanged.
        if (selectedPayment.getInstallmentNo() != null && !selectedPayment.getInstallmentNo().equals("")) {
            installmentView.setText(new StringBuilder("Installment ").append(selectedPayment.getInstallmentNo()).append(" \n\nPayment details:").toString());
        }
    }
}
