/*
 * Shows a client's measurement records as expandable RecyclerView rows, one record per row.
 * onCreateViewHolder inflates the row layout, and MeasurementViewHolder looks up its views once.
 * onBindViewHolder hands each row to bindMeasurements, which formats the date, height, weight and
 * body measurements from the saved unit preferences and the record's own measure unit. It then
 * attaches new click listeners, each given this adapter, for the image, the header, edit, delete
 * and the menu. The shared field selectedPosition decides which single row is expanded, while
 * programCode and each record's isAllowed flag decide whether the edit and delete actions are
 * visible.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.measurement.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so callbacks receive the base
 * ViewHolder and onBindViewHolder has to cast it back to MeasurementViewHolder.
 */
public class MeasurementsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor stores the caller's list by reference, and getItemCount and every bind read
     * it live, so any change to the list must be followed by a RecyclerView notify call before
     * rows are rebound.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    /**
     * bindMeasurements calls equalsIgnoreCase on programCode, so a null programCode throws there;
     * the outer catch in that method swallows the error after the visible fields are filled but
     * before any click listener is set.
     */
    public String clientId, clientName, programCode;
    // Position of the expanded row; 99999999 means no row is expanded
    public int selectedPosition = 99999999;
    public ItemActionListener callback;
    public MeasurementsListener listener;
    public Intent editIntent;
    /**
     * The pattern "##.##" keeps at most two fraction digits and drops trailing zeros, so 39.3701
     * becomes "39.37" and 10.0 becomes "10". Only cmToInches uses this shared instance, and it
     * does so from binding.
     */
    DecimalFormat df = new DecimalFormat("##.##");

    /**
     * The constructor only stores references and checks none of them; a null measurements list
     * fails in getItemCount, outside the try block used during binding.
     */
    public MeasurementsAdapter(Context context, ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements, String clientId, String clientName, String programCode, ItemActionListener itemActionListener, MeasurementsListener listener) {
        this.context = context;
        this.measurements = measurements;
        this.clientId = clientId;
        this.clientName = clientName;
        this.programCode = programCode;
        this.callback = itemActionListener;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MeasurementViewHolder for every view
        // type, so this adapter has a single row type.
        bindMeasurements((MeasurementViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout parameters resolve against
        // the RecyclerView while leaving the attaching of the row to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.measurements_adapter, parent, false);
        return new MeasurementViewHolder(itemView);
    }

    /**
     * This is an inner, non-static class so that its constructor can use the adapter's context for
     * fonts. Each holder therefore keeps a reference to the adapter that created it.
     */
    public class MeasurementViewHolder extends RecyclerView.ViewHolder {
        public TextView measurementIdText, recordDateText, heightText, weightText, heartRateText, waistText, foreArmText, upperArmText, recordedByText, midwayText, bustText, bodyFatText, kneesText, bloodPressureText, calvesText, chestText, thighsText, hipsText, editButton, deleteButton, neckText, shoulderText, wristText, lowerAbdomenText, upperAbdomenText, bmiText, bmrText, visceralFatText, subCutaneousFatText, metabolicAgeText, muscleMassText, bustTitle, chestTitle, waistTitle, hipsTitle, midwayTitle, thighsTitle, kneesTitle, calfTitle, upperArmTitle, foreArmTitle, neckTitle, shoulderTitle, wristTitle, upperAbdomenTitle, lowerAbdomenTitle, deviationNoteText;
        public LinearLayout actionsLayout, contentLayout, headerLayout;
        public ImageView toggleIcon, menuIcon, measurementImage;

        public MeasurementViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.container);

            measurementIdText = itemView.findViewById(R.id.measurement_date);
            headerLayout = itemView.findViewById(R.id.measurmentsHeader);
            recordDateText = itemView.findViewById(R.id.record_date);
            toggleIcon = itemView.findViewById(R.id.headerToggleIcon);
            contentLayout = itemView.findViewById(R.id.measurmentsContent);

            heightText = itemView.findViewById(R.id.height);
            weightText = itemView.findViewById(R.id.weight);
            heartRateText = itemView.findViewById(R.id.heartRate);
            waistText = itemView.findViewById(R.id.waist);
            foreArmText = itemView.findViewById(R.id.foreArm);
            upperArmText = itemView.findViewById(R.id.upperArm);
            midwayText = itemView.findViewById(R.id.midway);

            bustText = itemView.findViewById(R.id.bust);
            bodyFatText = itemView.findViewById(R.id.bodyFat);
            kneesText = itemView.findViewById(R.id.knees);
            bloodPressureText = itemView.findViewById(R.id.bloodPressure);
            calvesText = itemView.findViewById(R.id.calves);
            chestText = itemView.findViewById(R.id.chest);
            thighsText = itemView.findViewById(R.id.thighs);

            hipsText = itemView.findViewById(R.id.hips);
            neckText = itemView.findViewById(R.id.neck);
            shoulderText = itemView.findViewById(R.id.shoulder);
            wristText = itemView.findViewById(R.id.wrist);
            lowerAbdomenText = itemView.findViewById(R.id.lowerAbdomen);
            upperAbdomenText = itemView.findViewById(R.id.upperAbdomen);
            bmiText = itemView.findViewById(R.id.bmi);
            bmrText = itemView.findViewById(R.id.bmr);
            visceralFatText = itemView.findViewById(R.id.visceralFat);
            subCutaneousFatText = itemView.findViewById(R.id.SubCutaneousFat);
            metabolicAgeText = itemView.findViewById(R.id.metabolicAge);
            muscleMassText = itemView.findViewById(R.id.MuscleMass);

            actionsLayout = itemView.findViewById(R.id.measurmentsActions);
            editButton = itemView.findViewById(R.id.edit_measurments);
            deleteButton = itemView.findViewById(R.id.delete_measurments);
            recordedByText = itemView.findViewById(R.id.recordedBy);
            bustTitle = itemView.findViewById(R.id.busttitle);
            chestTitle = itemView.findViewById(R.id.chesttitle);
            waistTitle = itemView.findViewById(R.id.waisttitle);
            hipsTitle = itemView.findViewById(R.id.hipstitle);
            midwayTitle = itemView.findViewById(R.id.midwaytitle);
            thighsTitle = itemView.findViewById(R.id.thightitle);
            kneesTitle = itemView.findViewById(R.id.kneestitle);
            calfTitle = itemView.findViewById(R.id.calftitle);
            upperArmTitle = itemView.findViewById(R.id.upperarmtitle);
            foreArmTitle = itemView.findViewById(R.id.forearmtitle);
            neckTitle = itemView.findViewById(R.id.necktitle);
            shoulderTitle = itemView.findViewById(R.id.shouldertitle);
            wristTitle = itemView.findViewById(R.id.wristtitle);
            upperAbdomenTitle = itemView.findViewById(R.id.upperabdomentitle);
            lowerAbdomenTitle = itemView.findViewById(R.id.lowerabdomentitle);
            measurementImage = itemView.findViewById(R.id.measurement_image);
            deviationNoteText = itemView.findViewById(R.id.deviation_note);

            menuIcon = itemView.findViewById(R.id.measurment_menu);
            // Fonts are applied once, when the holder is created rather than on each bind, because
            // a recycled holder keeps its typefaces.
            CommonUtils.applyFontLight(context, recordDateText, editButton, deleteButton);
            CommonUtils.applyFontRegular(context, deviationNoteText);
        }
    }

    /**
     * Converts centimetres to inches with at most two decimals, e.g. "100" gives 39.3701
     * formatted as "39.37". Null and any other unparsable text return an empty string.
     */
    public String cmToInches(String cm) {
        try {
            double cmasDouble = Double.parseDouble(cm);
            Double inches = cmasDouble * 0.393701;

            String formatted = df.format(inches);
            return String.valueOf(formatted);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills every view of the row at position and wires its listeners. The whole body runs inside
     * one try block, so the first exception, such as a null getter value or an unparsable date,
     * stops the row at that step and is only logged. Because the listeners and the expansion state
     * are set last, any earlier failure leaves them as a previous binding set them.
     */
    public void bindMeasurements(MeasurementViewHolder holder, int position) {
        try {
            final ClientsShowMeasurementDO.ClientMeasurements clientMeasurement = measurements.get(position);
            holder.measurementIdText.setText(clientMeasurement.getMeasurementId());

            // A null, empty or whitespace-only recordedBy hides the label; any other value is
            // shown after the "Recorded By: " prefix.
            if (clientMeasurement.getRecordedBy() != null && !clientMeasurement.getRecordedBy().trim().equalsIgnoreCase("")) {
                holder.recordedByText.setText("Recorded By: " + clientMeasurement.getRecordedBy());
            } else {
                holder.recordedByText.setVisibility(View.GONE);
            }

            // Each bind creates new formatters in the default locale, so the abbreviated month
            // name follows the device language. The input must be two-digit day, month and
            // four-digit year separated by slashes.
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            Date recordDate = null;

            try {
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
                // next month rather than failing. A null record date throws a NullPointerException
                // rather than a ParseException, so that case skips this catch and goes straight to
                // the outer one.
                recordDate = inputFormat.parse(clientMeasurement.getRecordDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If the record date fails to parse, recordDate stays null and format throws; the
            // outer catch then logs and abandons the rest of this row's binding, leaving recycled
            // views showing a previous row's values.
            String formattedDate = outputFormat.format(recordDate);
            // formattedDate is also handed to the image click listener further down, so the image
            // viewer receives the same display text.
            holder.recordDateText.setText(formattedDate);

            // When both parts are present and neither is "--", they are joined with a dot: feet
            // "5" and inch "7" give "5.7", and inch "10" gives "5.10", which is a different string
            // from "5.1". That string is shown as is, or passed to CommonUtils.feetInchesToCm when
            // the saved height unit is "cm" (case-insensitive). A null feet or inch value throws
            // here.
            if (!clientMeasurement.getHeightFeet().equalsIgnoreCase("") && !clientMeasurement.getHeightInch().equalsIgnoreCase("") && !clientMeasurement.getHeightFeet().equalsIgnoreCase("--") && !clientMeasurement.getHeightInch().equalsIgnoreCase("--")) {
                if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                    holder.heightText.setText(CommonUtils.feetInchesToCm(clientMeasurement.getHeightFeet() + "." + clientMeasurement.getHeightInch()));
                } else {
                    holder.heightText.setText(clientMeasurement.getHeightFeet() + "." + clientMeasurement.getHeightInch());
                }
            } else {
                // In this fallback the height-unit preference is not applied. Feet "6" with an
                // empty inch gives "6.0", and an empty feet with inch "7" gives "0.7".
                if (clientMeasurement.getHeightFeet().equalsIgnoreCase("--") && clientMeasurement.getHeightInch().equalsIgnoreCase("--")) {
                    holder.heightText.setText("--");
                } else {
                    if (!clientMeasurement.getHeightFeet().equalsIgnoreCase("") && !clientMeasurement.getHeightFeet().equalsIgnoreCase("--"))
                        holder.heightText.setText(clientMeasurement.getHeightFeet() + ".0");
                    else
                        holder.heightText.setText("0." + clientMeasurement.getHeightInch());
                }
            }

            // Both branches set visibility, so a recycled row never keeps a note view that a
            // previous record showed. "--" is treated like an empty note.
            if (clientMeasurement.getDeviationNote() != null && !clientMeasurement.getDeviationNote().equalsIgnoreCase("") && !clientMeasurement.getDeviationNote().equalsIgnoreCase("--")) {
                CommonUtils.showViews(holder.deviationNoteText);
                holder.deviationNoteText.setText(clientMeasurement.getDeviationNote());
            } else {
                CommonUtils.hideViews(holder.deviationNoteText);
            }

            // The image is shown only for a non-null, non-empty value other than "--" and other
            // than the fixed base address alone, which names no file. Anything else hides the
            // view.
            if (clientMeasurement.getWeeklyImage() != null && !clientMeasurement.getWeeklyImage().equalsIgnoreCase("") && !clientMeasurement.getWeeklyImage().equalsIgnoreCase("https://www.coachsite.example/static/") && !clientMeasurement.getWeeklyImage().equalsIgnoreCase("--")) {
                CommonUtils.showViews(holder.measurementImage);
                CommonUtils.loadImageWithFlag(context, holder.measurementImage, clientMeasurement.getWeeklyImage(), true);
            } else {
                CommonUtils.hideViews(holder.measurementImage);
            }

            // "--" is shown unchanged in both outer branches. Otherwise the weight is converted
            // with CommonUtils.kgToLbs only when the saved weight unit is "lbs". Any other
            // preference, including the empty default, shows the stored kilograms as they are.
            if (!measurements.get(position).getWeightKG().equalsIgnoreCase("--")) {
                if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                    holder.weightText.setText(CommonUtils.kgToLbs(measurements.get(position).getWeightKG()));
                } else {
                    holder.weightText.setText(measurements.get(position).getWeightKG());
                }
            } else {
                holder.weightText.setText(measurements.get(position).getWeightKG());
            }

            // These nine values are copied as they are, with no unit handling. A null getter
            // result gives the TextView empty text rather than an error.
            holder.heartRateText.setText(measurements.get(position).getHeartRate());
            holder.bodyFatText.setText(measurements.get(position).getBodyFat());
            holder.bloodPressureText.setText(measurements.get(position).getBloodPressure());
            holder.bmiText.setText(measurements.get(position).getbMI());
            holder.bmrText.setText(measurements.get(position).getbMR());
            holder.visceralFatText.setText(measurements.get(position).getVisceralFat());
            holder.subCutaneousFatText.setText(measurements.get(position).getSubCutaneousFat());
            holder.metabolicAgeText.setText(measurements.get(position).getBodyMetabolicAge());
            holder.muscleMassText.setText(measurements.get(position).getMuscleMass());

            // Only a measure unit of "in" (case-insensitive) switches to inch titles and runs each
            // stored value through cmToInches. A null unit or any other value shows the stored
            // values under cm titles.
            if (measurements.get(position).getMeasureUnit() != null && measurements.get(position).getMeasureUnit().equalsIgnoreCase("in")) {
                holder.bustTitle.setText("Bust in inches");
                holder.chestTitle.setText("Chest in inches");
                holder.waistTitle.setText("Waist in inches");
                holder.hipsTitle.setText("Hips in inches");
                holder.midwayTitle.setText("Midway in inches");
                holder.thighsTitle.setText("Thighs in inches");
                holder.kneesTitle.setText("Knees in inches");
                holder.calfTitle.setText("Calf in inches");
                holder.upperArmTitle.setText("Upper Arm in inches");
                holder.foreArmTitle.setText("Fore Arm in inches");
                holder.neckTitle.setText("Neck in inches");
                holder.shoulderTitle.setText("Shoulder in inches");
                holder.wristTitle.setText("Wrist in inches");
                holder.upperAbdomenTitle.setText("Upper Abdomen in inches");
                holder.lowerAbdomenTitle.setText("Lower Abdomen in inches");

                // "--" is displayed as is instead of going through cmToInches, which would turn it
                // into "" because it does not parse. The same guard repeats for each of the
                // fifteen measurements below, so "100" shows as "39.37" while "--" stays visible
                // as a placeholder.
                if (!measurements.get(position).getBust().equalsIgnoreCase("--")) {
                    holder.bustText.setText(cmToInches(measurements.get(position).getBust()));
                } else {
                    holder.bustText.setText(measurements.get(position).getBust());
                }

                if (!measurements.get(position).getChest().equalsIgnoreCase("--")) {
                    holder.chestText.setText(cmToInches(measurements.get(position).getChest()));
                } else {
                    holder.chestText.setText(measurements.get(position).getChest());
                }

                if (!measurements.get(position).getWaist().equalsIgnoreCase("--")) {
                    holder.waistText.setText(cmToInches(measurements.get(position).getWaist()));
                } else {
                    holder.waistText.setText(measurements.get(position).getWaist());
                }

                if (!measurements.get(position).getHips().equalsIgnoreCase("--")) {
                    holder.hipsText.setText(cmToInches(measurements.get(position).getHips()));
                } else {
                    holder.hipsText.setText(measurements.get(position).getHips());
                }

                if (!measurements.get(position).getMidway().equalsIgnoreCase("--")) {
                    holder.midwayText.setText(cmToInches(measurements.get(position).getMidway()));
                } else {
                    holder.midwayText.setText(measurements.get(position).getMidway());
                }

                if (!measurements.get(position).getThighs().equalsIgnoreCase("--")) {
                    holder.thighsText.setText(cmToInches(measurements.get(position).getThighs()));
                } else {
                    holder.thighsText.setText(measurements.get(position).getThighs());
                }

                if (!measurements.get(position).getKnees().equalsIgnoreCase("--")) {
                    holder.kneesText.setText(cmToInches(measurements.get(position).getKnees()));
                } else {
                    holder.kneesText.setText(measurements.get(position).getKnees());
                }

                if (!measurements.get(position).getCalves().equalsIgnoreCase("--")) {
                    holder.calvesText.setText(cmToInches(measurements.get(position).getCalves()));
                } else {
                    holder.calvesText.setText(measurements.get(position).getCalves());
                }

                if (!measurements.get(position).getUpperArm().equalsIgnoreCase("--")) {
                    holder.upperArmText.setText(cmToInches(measurements.get(position).getUpperArm()));
                } else {
                    holder.upperArmText.setText(measurements.get(position).getUpperArm());
                }

                if (!measurements.get(position).getForearm().equalsIgnoreCase("--")) {
                    holder.foreArmText.setText(cmToInches(measurements.get(position).getForearm()));
                } else {
                    holder.foreArmText.setText(measurements.get(position).getForearm());
                }

                if (!measurements.get(position).getNeck().equalsIgnoreCase("--")) {
                    holder.neckText.setText(cmToInches(measurements.get(position).getNeck()));
                } else {
                    holder.neckText.setText(measurements.get(position).getNeck());
                }

                if (!measurements.get(position).getShoulder().equalsIgnoreCase("--")) {
                    holder.shoulderText.setText(cmToInches(measurements.get(position).getShoulder()));
                } else {
                    holder.shoulderText.setText(measurements.get(position).getShoulder());
                }

                if (!measurements.get(position).getWrist().equalsIgnoreCase("--")) {
                    holder.wristText.setText(cmToInches(measurements.get(position).getWrist()));
                } else {
                    holder.wristText.setText(measurements.get(position).getWrist());
                }

                if (!measurements.get(position).getUpperAbdomen().equalsIgnoreCase("--")) {
                    holder.upperAbdomenText.setText(cmToInches(measurements.get(position).getUpperAbdomen()));
                } else {
                    holder.upperAbdomenText.setText(measurements.get(position).getUpperAbdomen());
                }

                if (!measurements.get(position).getLowerAbdomen().equalsIgnoreCase("--")) {
                    holder.lowerAbdomenText.setText(cmToInches(measurements.get(position).getLowerAbdomen()));
                } else {
                    holder.lowerAbdomenText.setText(measurements.get(position).getLowerAbdomen());
                }

            } else {
                // The cm branch needs no "--" guard because no value is parsed; placeholders and
                // numbers are displayed exactly as stored.
                holder.bustTitle.setText("Bust in cm");
                holder.chestTitle.setText("Chest in cm");
                holder.waistTitle.setText("Waist in cm");
                holder.hipsTitle.setText("Hips in cm");
                holder.midwayTitle.setText("Midway in cm");
                holder.thighsTitle.setText("Thighs in cm");
                holder.kneesTitle.setText("Knees in cm");
                holder.calfTitle.setText("Calf in cm");
                holder.upperArmTitle.setText("Upper Arm in cm");
                holder.foreArmTitle.setText("Fore Arm in cm");
                holder.neckTitle.setText("Neck in cm");
                holder.shoulderTitle.setText("Shoulder in cm");
                holder.wristTitle.setText("Wrist in cm");
                holder.upperAbdomenTitle.setText("Upper Abdomen in cm");
                holder.lowerAbdomenTitle.setText("Lower Abdomen in cm");

                holder.bustText.setText(measurements.get(position).getBust());
                holder.chestText.setText(measurements.get(position).getChest());
                holder.waistText.setText(measurements.get(position).getWaist());
                holder.hipsText.setText(measurements.get(position).getHips());
                holder.midwayText.setText(measurements.get(position).getMidway());
                holder.thighsText.setText(measurements.get(position).getThighs());
                holder.kneesText.setText(measurements.get(position).getKnees());
                holder.calvesText.setText(measurements.get(position).getCalves());
                holder.upperArmText.setText(measurements.get(position).getUpperArm());
                holder.foreArmText.setText(measurements.get(position).getForearm());
                holder.neckText.setText(measurements.get(position).getNeck());
                holder.shoulderText.setText(measurements.get(position).getShoulder());
                holder.wristText.setText(measurements.get(position).getWrist());
                holder.upperAbdomenText.setText(measurements.get(position).getUpperAbdomen());
                holder.lowerAbdomenText.setText(measurements.get(position).getLowerAbdomen());

            }

            // The tag records the position this row was bound at, so the image listener can look
            // up its record. If the list changes without a rebind, that stored position can point
            // at a different record.
            holder.measurementImage.setTag(position);
            // New listener objects are created on every bind and replace the ones set on the
            // recycled views. The image listener receives the adapter and the display date.
            holder.measurementImage.setOnClickListener(new MeasurementImagesClickListener(this, formattedDate));

            holder.headerLayout.setTag(position);
            // The expand listener receives the holder as well as the adapter, so it can act on
            // this row's views directly.
            holder.headerLayout.setOnClickListener(new ExpandToggleListener(this, holder));
            // Only the row whose position equals selectedPosition shows its content with the up
            // arrow; every other row is collapsed. At most one row is expanded at a time, and the
            // initial sentinel matches no position in a list shorter than that value.
            if (selectedPosition == position) {
                holder.toggleIcon.setImageResource(R.drawable.arrow_up);
                CommonUtils.showViews(holder.contentLayout);
            } else {
                holder.toggleIcon.setImageResource(R.drawable.arrow_down);
                CommonUtils.hideViews(holder.contentLayout);
            }

            // For MPT or GT the actions follow the record's isAllowed flag, which must be "1"
            // after trimming. OPT or an empty code hides them. Any other code leaves actionsLayout
            // as the layout or a previous bind left it. A null isAllowed throws and ends the bind
            // here.
            if (programCode.equalsIgnoreCase("MPT") || programCode.equalsIgnoreCase("GT")) {
                if (clientMeasurement.getIsAllowed().trim().equalsIgnoreCase("1")) {
                    holder.actionsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.actionsLayout.setVisibility(View.GONE);
                }
            } else if (programCode.equalsIgnoreCase("OPT") || programCode.equalsIgnoreCase("")) {
                holder.actionsLayout.setVisibility(View.GONE);
            }

            // The edit button carries its position in a tag and gets only the adapter. The delete
            // button gets no tag but receives the holder, so each listener finds its row in a
            // different way.
            holder.editButton.setTag(position);
            holder.editButton.setOnClickListener(new EditMeasurementListener(this));
            holder.deleteButton.setOnClickListener(new DeleteMeasurementListener(this, holder));

            // In this app package the header does not toggle expansion: the toggle icon is hidden,
            // the expand listener set above is removed, and the menu icon is shown only for
            // allowed MPT or GT records and hidden for other MPT or GT records.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.myzestcoach")) {
                CommonUtils.hideViews(holder.toggleIcon);
                holder.headerLayout.setOnClickListener(null);
                if (programCode.equalsIgnoreCase("MPT") || programCode.equalsIgnoreCase("GT")) {
                    if (clientMeasurement.getIsAllowed().trim().equalsIgnoreCase("1")) {
                        CommonUtils.showViews(holder.menuIcon);
                    } else {
                        CommonUtils.hideViews(holder.menuIcon);
                    }
                }
            }

            // The menu listener is attached in every app package, but the block above is the only
            // place in this adapter that shows or hides the icon.
            holder.menuIcon.setTag(position);
            holder.menuIcon.setOnClickListener(new MeasurementMenuListener(this, holder));

        } catch (Exception ex) {
            // Only the exception's localized message is logged, with no stack trace, and for some
            // exceptions that message is null.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * This interface declares no methods, so the listener passed to the constructor offers nothing
     * this adapter can call; it is only stored in the listener field.
     */
    public interface MeasurementsListener {
    }
}
