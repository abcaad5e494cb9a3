/*
 * Builds the trainer's home screen and ties it to background replies delivered on EventBus, which
 * is registered only between onStart and onStop. onStart asks TrainerBO for today's appointments,
 * and appointmentsResponse filters them into the list the inner adapter draws. A delete or call
 * from a row goes through a confirm dialog whose listener reaches the fragment through
 * HomeFragmentDialogHolder. A live session runs in order: the call confirmation, then
 * onQualitySelected, which starts it only when startMeetingNow is set, then startLiveResponse,
 * which opens VideoCallInitiatorActivity with the server's room values. Buttons and menu rows
 * follow the feature flags in AppApplication and are rebuilt by applyFeatures.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.SettingsAdapter;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home tab: QR check-in, the chat sign-in, today's appointments (delete, or start a live session
 * from the video quality sheet), and a menu of the client lists and of the entries the settings
 * click handler serves beyond the settings list.
 */
public class HomeFragment extends Fragment implements VideoQualityBottomSheet.QualityListener {

    public View rootView;
    public TextView greetingText;
    public Button checkinButton, chatButton;
    public RecyclerView menuList, appointmentsList;
    /**
     * Filled only by appointmentsResponse and read by position in HomeAppointmentsAdapter, so
     * every change must be followed by a notify on that adapter.
     */
    public ArrayList<AppointmentsListDO.Appointment> appointments = new ArrayList<>();
    /**
     * The same list object the menu adapter was given, so applyFeatures refills it in place
     * instead of replacing it.
     */
    public List<String> menuItems = new ArrayList<>();
    /** The client list entries of the menu, each with the notification link that opens its list. */
    public Map<String, String> clientLists = new LinkedHashMap<>();
    public ProgressDialog progressDialog;
    public Intent pendingIntent;
    public boolean useQrScanner;

    /** Live session values, filled by VideoCallConfirmListener before the quality sheet opens. */
    public String sessionTitle = "", selectedClientIds = "", selectedBatchId = "";
    /**
     * Cleared in onQualitySelected before the start request, so one confirmation starts at most
     * one session.
     */
    public boolean startMeetingNow;
    /**
     * Kept after the session starts and passed to VideoCallInitiatorActivity; "480" is used when
     * the sheet answers with null or empty.
     */
    public String videoQuality = "480";

    /**
     * Holds the fragment for the dialog listeners built on the home.
     */
    public static class HomeFragmentDialogHolder {
        /**
         * Handed to TrainerDeleteListener and VideoCallConfirmListener so they can reach this
         * fragment.
         */
        public final HomeFragment homeFragment;

        public HomeFragmentDialogHolder(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
    }

    /**
     * Public and without arguments, as the framework needs to recreate the fragment.
     */
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        try {
            greetingText = rootView.findViewById(R.id.home_greeting);
            checkinButton = rootView.findViewById(R.id.home_checkin_button);
            chatButton = rootView.findViewById(R.id.home_chat_button);
            menuList = rootView.findViewById(R.id.home_menu_list);
            appointmentsList = rootView.findViewById(R.id.home_appointments_list);
            // Shown by openChat while the chat sign-in runs; since it can't be cancelled, it stays
            // up until code dismisses it.
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);

            // If the stored name is unset, the greeting is "Hello " with a trailing space.
            greetingText.setText("Hello " + AppPrefs.getInstance().getString("TRAINER_NAME", ""));

            checkinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Camera permission is checked on each tap, and CameraPermissionListener gets
                    // the fragment so it can act on the result.
                    TedPermission.Builder permissionBuilder = TedPermission.with(requireActivity());
                    permissionBuilder.setPermissionListener(new CameraPermissionListener(HomeFragment.this));
                    permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                    permissionBuilder.setPermissions(Manifest.permission.CAMERA);
                    permissionBuilder.check();
                }
            });
            chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat();
                }
            });

            // Runs before the menu adapter is set, so the notify inside it is skipped here; later
            // calls refresh the rows.
            applyFeatures();
            menuList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // The anonymous subclass adds a click only to client-list rows; other labels keep the
            // behaviour SettingsAdapter gives them.
            menuList.setAdapter(new SettingsAdapter(menuItems, requireActivity()) {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A null link means the row is one of the plain menu labels, not a client
                    // list.
                    final String link = clientLists.get(items.get(position));
                    if (link != null) {
                        ((SettingsViewHolder) holder).rowLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the link is passed, and the remaining arguments are left
                                // empty.
                                CommonUtils.openNotificationTarget(context, link, "", "", "");
                            }
                        });
                    }
                }
            });
            appointmentsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            appointmentsList.setAdapter(new HomeAppointmentsAdapter());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Shows the buttons and menu rows the gym's features allow; run again when the home's
     * features check answers (AppHomePageActivity), as the home is built before it does.
     */
    public void applyFeatures() {
        // Both buttons are shown first so that a later run can bring one back after its flag turns
        // on.
        CommonUtils.showViews(checkinButton, chatButton);
        if (!AppApplication.qrTabAllowed) {
            CommonUtils.hideViews(checkinButton);
        }
        if (!AppApplication.chatAllowed) {
            CommonUtils.hideViews(chatButton);
        }
        // Cleared before the refill so repeated runs don't duplicate rows; the LinkedHashMap keeps
        // insertion order, so my clients comes before gym clients.
        clientLists.clear();
        menuItems.clear();
        // The client lists, opened as their notification links open them: the trainer's own
        // clients, and the gym's members where the gym has member subscriptions (the gym
        // feature the plan-assign flows choose their client list by).
        clientLists.put(getString(R.string.lbl_my_clients), "MY_PT_CLIENT");
        if (AppApplication.gymMemberSubscriptionAllowed)
            clientLists.put(getString(R.string.gym_clients), "GYM_MEMBER");
        menuItems.addAll(clientLists.keySet());
        // Labels the settings click handler serves that the settings list does not show.
        menuItems.add("Notifications");
        menuItems.add("Notices");
        menuItems.add("Rules");
        menuItems.add("Contact");
        if (AppApplication.showWorkoutModule)
            menuItems.add("My Workout Plans");
        if (AppApplication.showDietModule)
            menuItems.add("My Diet Plans");
        menuItems.add("My Attendance");
        if (AppApplication.communityAllowed)
            menuItems.add("My Timeline");
        menuItems.add("Custom Exercises");
        // The adapter is null on the first call from onCreateView, because the menu adapter is
        // attached after it.
        if (menuList.getAdapter() != null) {
            menuList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before loadAppointments so its reply can be received; replies that
        // arrive while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
        loadAppointments();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Signs in to the chat account of this trainer; SignInCompleteListener creates it when missing.
     */
    public void openChat() {
        progressDialog.show();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account name is derived from the stored trainer user id, giving each trainer one
        // chat account. The result goes to SignInCompleteListener, which is scoped to the
        // activity.
        auth.signInWithEmailAndPassword("TRAINER" + AppPrefs.getInstance().getString("TRAINER_USER_ID", "") + ".USER@MAIL.EXAMPLE", "YOUR_PASSWORD")
                .addOnCompleteListener(requireActivity(), new SignInCompleteListener(this, auth));
    }

    /**
     * Looks up the signed-in user's document in "users"; FirestoreUserListener opens the chat.
     */
    public void checkFirestoreUser() {
        // getUid is read when this runs, so it must follow a completed sign-in;
        // FirestoreUserListener receives the document result.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getUid())
                .get().addOnCompleteListener(new FirestoreUserListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QRScanner answers 100 after a check-in and 101 after a check-out.
        if (requestCode == 100) {
            // Any other result code, such as a cancelled scan, shows no message.
            if (resultCode == 100) {
                CommonUtils.showMessageToast(requireActivity(), "Checked in successfully.");
            } else if (resultCode == 101) {
                CommonUtils.showMessageToast(requireActivity(), "Checked out successfully.");
            }
        }
    }

    @Override
    public void onQualitySelected(String selectedQuality) {
        try {
            // "720" is kept as given, while null or "" falls back to "480".
            if (selectedQuality != null && !selectedQuality.equalsIgnoreCase("")) {
                videoQuality = selectedQuality;
            } else {
                videoQuality = "480";
            }
            if (startMeetingNow) {
                startMeetingNow = false;
                CommonUtils.showProgress(getActivity());
                // The current timestamp is sent as the start time, and the reply arrives as a
                // StartLiveDO in startLiveResponse.
                new TrainerBO(getActivity()).startLiveSession(sessionTitle, selectedClientIds, selectedBatchId,
                        CommonUtils.currentTimestampString(), "");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void startLiveResponse(StartLiveDO startLiveEvent) {
        // Any StartLiveDO delivered while registered opens the call screen with the most recently
        // chosen quality.
        CommonUtils.dismissProgress(getActivity());
        Intent videoCallIntent = new Intent(getActivity(), VideoCallInitiatorActivity.class);
        videoCallIntent.putExtra("roomName", startLiveEvent.getRoomName());
        videoCallIntent.putExtra("subject", startLiveEvent.getSubject());
        videoCallIntent.putExtra("liveSessionId", startLiveEvent.getSessionId());
        videoCallIntent.putExtra("videoQuality", videoQuality);
        videoCallIntent.putExtra("jwtToken", startLiveEvent.getJwtToken());
        videoCallIntent.putExtra("apiKeyJitsi", startLiveEvent.getApiKeyJitsi());
        videoCallIntent.putExtra("isPaidJitsi", startLiveEvent.getIsPaidJitsi());
        videoCallIntent.putExtra("jitsiDomain", startLiveEvent.getJitsiDomain());
        startActivity(videoCallIntent);
    }

    /**
     * Today's appointments, with the call and reply the appointments list uses for a date.
     */
    public void loadAppointments() {
        // The request uses yyyy-MM-dd, while appointmentsResponse compares the reply's dates as
        // dd/MM/yyyy.
        String today = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
        new TrainerBO(getActivity()).loadAppointments("", "", "", today, today);
    }

    @Subscribe
    public void appointmentsResponse(AppointmentsListDO appointmentsListDO) {
        // As in the appointments list, only booked entries (with a record id) are shown.
        String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
        // Rebuilt from scratch on each reply, keeping only entries whose date string equals today
        // in dd/MM/yyyy form and whose record id is non-empty.
        appointments.clear();
        for (AppointmentsListDO.Appointment item : appointmentsListDO.getAppointments()) {
            if (today.equals(item.getAppointmentDate()) && !item.getRecordId().equals("")) {
                appointments.add(item);
            }
        }
        // Notifies the whole list because its entries are rebuilt, not edited.
        appointmentsList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The reply of TrainerDeleteListener's delete.
     */
    @Subscribe
    public void deleteResponse(BaseResponseDO baseResponse) {
        CommonUtils.dismissProgress(getActivity());
        // Reloading after a delete refreshes the rows from the server instead of removing the row
        // locally.
        loadAppointments();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Progress is dismissed only for errors tagged with the hosting activity's class name;
        // other errors are left to the screens they belong to.
        if (getActivity() != null && errorResponse.getClassName().equals(getActivity().getClass().getName())) {
            CommonUtils.dismissProgress(getActivity());
        }
    }

    /**
     * Rows of today's appointments: client, time and purpose, a delete control and, where the
     * appointments list offers it, a call control.
     */
    public class HomeAppointmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous holder; each bind finds its views by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_appointment, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AppointmentsListDO.Appointment item = appointments.get(position);
            ((TextView) holder.itemView.findViewById(R.id.clientName)).setText(item.getCustomerName());
            ((TextView) holder.itemView.findViewById(R.id.timeText)).setText(item.getAppointmentStartTime() + " - " + item.getAppointmentEndTime());
            ((TextView) holder.itemView.findViewById(R.id.purposeText)).setText(item.getAppointmentPurpose());
            holder.itemView.findViewById(R.id.deleteButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record id identifies the appointment to delete, and the reply comes back
                    // through deleteResponse.
                    CommonUtils.showConfirmDialog(requireActivity(), "Are you sure about deleting " + item.getAppointmentPurpose().toLowerCase() + " appointment?",
                            "Delete", "Yes", "No", new TrainerDeleteListener(new HomeFragmentDialogHolder(HomeFragment.this), item.getRecordId()));
                }
            });
            // The appointments list offers a call for today's open live sessions when video calls are allowed.
            View callButton = holder.itemView.findViewById(R.id.joinButton);
            // Shown only for purpose id "6" with status OPEN, in any case, when video calls are
            // allowed; it is set on every bind because holders are recycled.
            if ("6".equals(item.getPurposeId()) && "OPEN".equalsIgnoreCase(item.getStatusId()) && AppApplication.videoCallAllowed) {
                CommonUtils.showViews(callButton);
            } else {
                CommonUtils.hideViews(callButton);
            }
            // The listener is set even when the button is hidden, since a hidden view takes no
            // taps.
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The values the appointments list starts its call with: the to-do as the
                    // subject, the client (every participant of a live session), no batch.
                    String clientIds = item.getCustomerId();
                    // A live session whose clients have ids 3 and 7 sends "3, 7"; without a
                    // session id or client list, the single customer id is used.
                    if (item.getLiveSessionId() != null && !item.getLiveSessionId().equals("") && item.getClientsList() != null && item.getClientsList().size() > 0) {
                        clientIds = "";
                        for (int i = 0; i < item.getClientsList().size(); i++) {
                            clientIds += item.getClientsList().get(i).getId() + (i == item.getClientsList().size() - 1 ? "" : ", ");
                        }
                    }
                    String session = getString(R.string.lbl_prefix_session);
                    CommonUtils.showCancelableConfirmDialog(requireActivity(), "Once you start live video " + session + ", a notification will be sent to your selected "
                                    + getString(R.string.lbl_prefix_clients) + " to join your " + session + ". Are you sure about starting a live " + session + "? Click on yes button to proceed",
                            "Alert", "Yes", "No", new VideoCallConfirmListener(new HomeFragmentDialogHolder(HomeFragment.this), item.getToDoTask(), clientIds, ""), true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return appointments.size();
        }
    }
}
