/*
 * Shows one client's payment history for a date range as a paged list, a line chart of amounts and
 * a summary of total, paid and pending sums. onCreate defaults the range to the year up to today
 * and requests page 1; replies come back as EventBus events, received only between onStart and
 * onStop, with PaymentHistoryDO going to onSuccessEvent and ErrorResponse to onErrorEvent.
 * Scrolling to the bottom requests the next page while fewer than totalCount rows are held, and a
 * range picked in DateRangeBottomSheet restarts at page 1. The payments list is shared by the
 * adapter, the chart and its listeners.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import com.android.tools.r8.StringOps;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistoryDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PaymentHistoryAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.bottomsheet.PaymentDetailsSheet;
import com.elsaro.trainerapp.view.dashboard.general.DateRangeBottomSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.PaymentHistoryCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentHistoryActivity extends AppCompatActivity implements View.OnClickListener, DateRangeBottomSheet.DateRangeListener {
    public ImageButton backButton;
    public ImageView filterButton;
    public LinearLayout rootLayout;
    public NestedScrollView scrollView ;
    public TextView titleText,filterLabel,emptyText,dateRangeText,totalAmountText,paidAmountText,
            pendingAmountText,totalLabel,paidLabel,pendingLabel;
    /**
     * Filled from the "clientId" extra in onCreate; null if that extra is missing.
     */
    public String clientId = "" ;
    public RelativeLayout contentLayout,dateLayout ;
    /**
     * page is the 1-based page last requested; totalCount is the server's total row count from the
     * latest success and stops paging once reached.
     */
    public int page = 1, totalCount ;
    public RecyclerView paymentList;
    /**
     * Rows of all pages loaded so far; the adapter, renderChart and the chart callbacks all index
     * into this same list.
     */
    public ArrayList<PaymentHistory> payments = new ArrayList<>();
    public SpinKitView progressView ;
    public LinearLayout summaryLayout ;
    public View summaryDivider ;
    public PaymentHistoryAdapter historyAdapter ;
    /**
     * Range sent to the API, in yyyy-MM-dd form.
     */
    public String startDate = "",endDate = "" ;
    /**
     * Decides whether onSuccessEvent shows or hides the date row.
     */
    public boolean showHeader = false;
    /**
     * Display forms of a picked range in dd MMM yyyy; each keeps its previous text if parsing
     * fails.
     */
    public String formattedStartDate = "" , formattedEndDate = "" ;
    public LineChart paymentChart ;
    /**
     * Read by the scroll listener to learn how many rows are laid out and which one is first
     * visible.
     */
    public LinearLayoutManager layoutManager ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and non-secure displays, and is set only
        // for live builds.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_payment_history);
        // Any exception in the setup below is logged and the rest of the setup is skipped.
        try {

            paymentChart = findViewById(R.id.lineChart);
            rootLayout = findViewById(R.id.root_layout);
            contentLayout = findViewById(R.id.content_layout);
            backButton = findViewById(R.id.back_button);
            filterButton = findViewById(R.id.info_icon);
            scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.title_text);
            dateLayout = findViewById(R.id.date_layout);
            dateRangeText = findViewById(R.id.date_range_txt);
            filterLabel = findViewById(R.id.filter_label);
            paymentList = findViewById(R.id.list_view);
            emptyText = findViewById(R.id.empty_text);
            progressView = findViewById(R.id.progress_view);
            summaryLayout = findViewById(R.id.summaryLayout);
            totalAmountText = findViewById(R.id.total_amount);
            totalLabel = findViewById(R.id.total_txt);
            paidAmountText = findViewById(R.id.paid_amount);
            paidLabel = findViewById(R.id.paid_txt);
            pendingAmountText = findViewById(R.id.pending_amount);
            pendingLabel = findViewById(R.id.pending_txt);
            summaryDivider = findViewById(R.id.summaryDivider);

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            filterLabel.setOnClickListener(this);
            // Data views start hidden until onSuccessEvent decides which to show; the date row is
            // shown again just below for the default range.
            CommonUtils.hideViews(paymentList, emptyText, progressView,summaryLayout,summaryDivider,dateLayout);
            clientId = getIntent().getStringExtra("clientId");

            showHeader = true;
            CommonUtils.showViews(dateLayout);
            final Calendar currCalendar = Calendar.getInstance();
            // Default range: endDate is today and startDate the same day one year earlier, both as
            // yyyy-MM-dd for the API, with dd MMM yyyy copies for the label.
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            endDate = apiDateFormat.format(currCalendar.getTime());
            String to = CommonUtils.formatDate(currCalendar.getTime(),"dd MMM yyyy");
            currCalendar.add(Calendar.YEAR, -1);
            startDate = apiDateFormat.format(currCalendar.getTime());
            String from = CommonUtils.formatDate(currCalendar.getTime(), "dd MMM yyyy");
            dateRangeText.setText("Date: "+from+" to "+to);
            // The reply is handled later in onSuccessEvent, which uses the historyAdapter created
            // just below.
            loadPayments(clientId,page,startDate,endDate);

            historyAdapter = new PaymentHistoryAdapter(this,payments);
            paymentList.setAdapter(historyAdapter);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            paymentList.setLayoutManager(layoutManager);
            // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, which
            // is why the end of the list is detected on the scroll view rather than on the list.
            paymentList.setHasFixedSize(true);
            paymentList.setNestedScrollingEnabled(false);
            filterLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    View lastChild = StringOps.getChildFromEnd(scrollView, -1);
                    if (lastChild != null) {
                        // diff is the scroll offset at which the bottom of the content is reached;
                        // paging is considered only when scrollY has reached it while moving down.
                        int diff = StringOps.getChildHeightFromEnd(scrollView, -1) - scrollView.getMeasuredHeight();
                        if (scrollY >= diff && scrollY > oldScrollY) {
                            // when we scroll to the last most item of scroll view in that case
                            // we are incrementing our page number and loading the next page.

                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                            // Requests the next page only while fewer rows are held than
                            // totalCount and the last held row is on screen; for example,
                            // totalCount 25 with 10 rows held, first visible 0 and 10 laid out
                            // gives 10 >= 10, so page 2 is loaded.
                            if (totalItemCount < totalCount
                                    && (visibleItemCount + pastVisibleItem) >= totalItemCount) {
                                page++;
                                loadPayments(clientId, page,startDate,endDate);
                            }
                        }
                    }
                }
            });

            applyFonts();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends the request for one page of the range and shows progress; onSuccessEvent reads the
     * page field, not this argument, so every caller passes the field's current value. The class
     * name given to ClientRepository is the same string onErrorEvent compares against.
     */
    public void loadPayments(String clientId , int page, String startDate, String endDate){
        ClientRepository clientRepository = new ClientRepository(this,getClass().getName());
        // The trainer id comes from AppPrefs under "TRAINER_ID" and is empty if unset.
        ClientRepository.clientApi.paymentHistory(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID", ""), clientId, page, startDate, endDate)
                .enqueue(new PaymentHistoryCallback(clientRepository));

        // The first page uses the CommonUtils progress and later pages the inline progressView;
        // onSuccessEvent and onErrorEvent clear both.
        if (page == 1)
            CommonUtils.showProgress(this);
        else
            CommonUtils.showViews(progressView);
    }
    public final void applyFonts(){
        // Light font for the title and filter link, regular for values and messages, medium for
        // the summary labels.
        CommonUtils.applyFontLight(this,titleText,filterLabel);
        CommonUtils.applyFontRegular(this,emptyText,dateRangeText,totalAmountText,paidAmountText,
                pendingAmountText);
        CommonUtils.applyFontMedium(this,totalLabel,paidLabel,pendingLabel);
    }
    @Override
    public void onDateRangeSelected(String sDate, String eDate, boolean showHeader) {
        try {
            startDate = sDate;
            endDate = eDate;
            this.showHeader = showHeader;
            // Each date is parsed in its own try, so a bad start date still lets the end date
            // update; a date that fails keeps its previous text.
            try {
                formattedStartDate = CommonUtils.formatDate(CommonUtils.parseDate(sDate,"yyyy-MM-dd"), "dd MMM yyyy");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            try {
                formattedEndDate = CommonUtils.formatDate(CommonUtils.parseDate(endDate,"yyyy-MM-dd"), "dd MMM yyyy");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            dateRangeText.setText("Date: "+formattedStartDate+" to "+formattedEndDate);
            page = 1;
            loadPayments(clientId,page,sDate,eDate);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the chart from every held payment: point i is payment i's amount, taken from
     * paymentAmount when set and from expaymentAmount otherwise, so a point's x index is also its
     * index in payments. A non-numeric amount makes parseFloat throw, and the try in
     * onSuccessEvent logs it.
     */
    public final void renderChart(){
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i=0;i<payments.size();i++){
            PaymentHistory payment = payments.get(i);
            // One empty label per point keeps the label count equal to the entry count while
            // showing no x-axis text.
            labels.add("");
            String date ;
            if (payment.getPaymentAmount() != null && !payment.getPaymentAmount().equals("")) {
                // In this chart API the value comes first and the x index second.
                entries.add(new Entry(Float.parseFloat(payment.getPaymentAmount()), i));
                date = payment.getPaymentDate();
            }else{
                entries.add(new Entry(Float.parseFloat(payment.getExpaymentAmount()), i));
                date = payment.getExpaymentDate();
            }
            dates.add(date);

        }

        LineDataSet dataSet = new LineDataSet(entries, "payment");
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setDrawValues(false);
        dataSet.setColor(R.color.chart_line_color);
        dataSet.setCircleColor(R.color.chart_circle_color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(4f);
        dataSet.setDrawCircleHole(true);
        dataSet.setFillAlpha(65);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setFillColor(Color.RED);
        LineData lineData = new LineData(labels, dataSet);


        paymentChart.getLegend().setEnabled(false);
        paymentChart.setTouchEnabled(true);
        paymentChart.setClickable(true);
        paymentChart.setPinchZoom(false);
        paymentChart.setDoubleTapToZoomEnabled(false);
        paymentChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        paymentChart.getAxisRight().setEnabled(false);
        paymentChart.setDescription("");
        paymentChart.getXAxis().setDrawGridLines(false);
        paymentChart.getXAxis().setAvoidFirstLastClipping(true);
        paymentChart.setExtraOffsets(4f,0,4f,1f);

        paymentChart.animateXY(1000,1000);
        paymentChart.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis yAxis) {
                // Trims trailing decimal zeros and prefixes the currency of payments.get(0) to
                // every label: 1500.0 becomes "1500.0", then "1500.", then "1500", while 12.5
                // stays "12.5".
                String text = "" + v;
                if (text.contains(".")) {
                    text = text.replaceAll("0*$", "");
                    text = text.replaceAll("\\.$", "");
                }
                return StringOps.concatStrings(CommonUtils.defaultCurrency(payments.get(0).getCurrencyUnicode()), text);
            }
        });
        paymentChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                new PaymentDetailsSheet();
                // The entry's x index is the payment's position, so the sheet gets the matching
                // row through the static selectedPayment field, set before the sheet is shown.
                PaymentDetailsSheet.selectedPayment = payments.get(entry.getXIndex());
                new PaymentDetailsSheet().show(getSupportFragmentManager(), "");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        paymentChart.setHighlightPerTapEnabled(true);
        // Old data sets are cleared before the new data is set, since this runs again after each
        // later page.
        if (paymentChart.getLineData() != null) {
            LineData data = paymentChart.getLineData();
            data.getDataSets().clear();
            data.notifyDataChanged();
        }
        paymentChart.setData(lineData);
        paymentChart.invalidate();
        // onSuccessEvent hides the chart for an empty first page, and it is shown again here.
        CommonUtils.showViews(paymentChart);
    }
    @Override
    public void onClick(View view) {
        // Back closes the screen; the filter icon and its underlined label both open
        // DateRangeBottomSheet, and this activity implements DateRangeListener, whose
        // onDateRangeSelected reloads the data.
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        }else if (id == R.id.info_icon || id == R.id.filter_label) {
            DateRangeBottomSheet bottomSheetDialog = new DateRangeBottomSheet();
            bottomSheetDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onDestroy() {
        // Clears any page-1 progress still showing when the screen closes.
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onStart() {
        // Subscribes to response events only while started; replies posted after onStop are not
        // delivered to this screen.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every registered ErrorResponse subscriber gets each error, so only errors tagged with
        // this class's name are handled here.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.hideViews(progressView);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry requests the page that failed, since page is advanced before each
                    // request, using the current range.
                    loadPayments(clientId,page,startDate,endDate);
                }
            });
        }

    }

    @Subscribe
    public void onSuccessEvent(final PaymentHistoryDO successResponse) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(progressView);
        try {
            CommonUtils.showViews(contentLayout,titleText);
            if (showHeader)
                CommonUtils.showViews(dateLayout);
            else
                CommonUtils.hideViews(dateLayout);
            if (successResponse.getOverAllStats() != null && successResponse.getOverAllStats().size() > 0) {
                CommonUtils.showViews(summaryLayout,summaryDivider);
                // All three sums use the first stats entry's currency, and a null or empty amount
                // shows "--".
                String currencySymbol = CommonUtils.defaultCurrency(successResponse.getOverAllStats().get(0).getCurrencyUnicode());
                if (successResponse.getOverAllStats().get(0).getTotalAmount() != null
                        && !successResponse.getOverAllStats().get(0).getTotalAmount().equalsIgnoreCase("")) {
                    totalAmountText.setText(currencySymbol + successResponse.getOverAllStats().get(0).getTotalAmount());
                } else {
                    totalAmountText.setText("--");
                }
                if (successResponse.getOverAllStats().get(0).getTotalPaidAmount() != null
                        && !successResponse.getOverAllStats().get(0).getTotalPaidAmount().equalsIgnoreCase("")) {
                    paidAmountText.setText(currencySymbol + successResponse.getOverAllStats().get(0).getTotalPaidAmount());
                } else {
                    paidAmountText.setText("--");
                }
                if (successResponse.getOverAllStats().get(0).getTotalPendingAmount() != null
                        && !successResponse.getOverAllStats().get(0).getTotalPendingAmount().equalsIgnoreCase("")) {
                    pendingAmountText.setText(currencySymbol + successResponse.getOverAllStats().get(0).getTotalPendingAmount());
                } else {
                    pendingAmountText.setText("--");
                }
            } else {
                CommonUtils.hideViews(summaryLayout,summaryDivider);
            }
            // Only an empty first page shows the empty state; an empty later page falls through
            // and redraws the unchanged list.
            if (successResponse.getPaymentHistory().size() == 0 && page == 1) {
                CommonUtils.hideViews(paymentList,paymentChart);
                CommonUtils.showViews(emptyText);
                emptyText.setText("No Payment History found.");
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(paymentList);
                // totalCount is parsed from the reply's string count on each pass through this
                // branch and bounds the paging check in the scroll listener.
                totalCount = Integer.parseInt(successResponse.getTotalCount());
                // The first page replaces the list; later pages are appended to it.
                if (page == 1)
                    payments.clear();
                payments.addAll(successResponse.getPaymentHistory());
                historyAdapter.notifyDataSetChanged();
                // The chart is rebuilt from the whole accumulated list, not only this page.
                renderChart();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
