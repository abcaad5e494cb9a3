/*
 * Routes a tap on a settings row to the screen or action for its label. It finds the label in
 * SettingsAdapter.items through the position in the row's tag, then matches it in a string switch.
 * Most cases start an activity with the adapter's context, and some add extras. The store labels
 * open this app's store page, two labels open configured URLs in a chooser, and anything unmatched
 * asks to confirm logout through LogoutDialogClickListener.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.community.TimelinePostActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.DefaultUnitsActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.CheckInCalendarActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeavesListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;

public class SettingsItemClickListener implements View.OnClickListener {
  public final SettingsAdapter adapter;

  public SettingsItemClickListener(SettingsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    int position = (int) view.getTag();
    String option = adapter.items.get(position);
    Intent intent;
    // A string switch compares with equals, so matching is exact and case-sensitive: "rules", or a
    // label with a trailing space, falls to default and offers logout. A null option throws
    // NullPointerException.
    switch (option) {
      case "Default Units":
        intent = new Intent(adapter.context, DefaultUnitsActivity.class);
        adapter.context.startActivity(intent);
        break;

      // Both labels open this app's store listing, found from the package name.
      case "Rate App":
      case "Check for Updates":
        Context context = adapter.context;
        String packageName = context.getPackageName();
        try {
          // Tries the store app scheme first. If no activity handles it, ActivityNotFoundException
          // is caught and the web listing is opened instead.
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        break;

      // any item not listed here asks to log out
      default:
        // Though written mid-switch, default runs only when no case matches, so the cases below it
        // are still reached by their labels. Confirming YES runs the sign-out in
        // LogoutDialogClickListener; NO does nothing.
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure you want to logout?",
            "Logout",
            "YES", "NO",
            new LogoutDialogClickListener(this));
        break;

      case "Feedback or Complaints":
        Intent navigation = new Intent(adapter.context, FeedbackActivity.class);
        adapter.context.startActivity(navigation);
        break;

      case "My Profile":
      case "View My Profile":
        Intent profileIntent = new Intent(adapter.context, TrainerProfileActivity.class);
        adapter.context.startActivity(profileIntent);
        break;

      case "Notices":
        intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
        // The same activity serves notices and rules, and the type extra, NOTICES or RULES, is
        // what tells the two launches apart.
        intent.putExtra("type","NOTICES");
        adapter.context.startActivity(intent);
        break;

      case "Rules":
        intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
        intent.putExtra("type","RULES");
        adapter.context.startActivity(intent);
        break;

      case "My Batches":
        intent = new Intent(adapter.context, BatchListActivity.class);
        adapter.context.startActivity(intent);
        break;

      case "Contact":
        intent = new Intent(adapter.context, ContactActivity.class);
        adapter.context.startActivity(intent);
        break;

      case "Post a query":
        // The URL comes from a string resource. When it is empty nothing opens; otherwise the user
        // picks an app from a chooser titled "Choose browser".
        String categoryUrl = adapter.context.getResources().getString(R.string.post_query_url);

        if(!categoryUrl.equalsIgnoreCase("")) {
          Intent dataIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(categoryUrl));
          adapter.context.startActivity(Intent.createChooser(dataIntent, "Choose browser"));
        }
        break;

      case "Report a Bug":
        // Same pattern as "Post a query", but with the bug-report URL resource.
        String bugUrl = adapter.context.getResources().getString(R.string.report_bug_url);

        if(!bugUrl.equalsIgnoreCase("")) {
          Intent bugIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bugUrl));
          adapter.context.startActivity(Intent.createChooser(bugIntent, "Choose browser"));
        }
        break;

      case "Notifications":
        Intent notificationIntent = new Intent(adapter.context, NotificationsActivity.class);
        adapter.context.startActivity(notificationIntent);
        break;

      case "My Workout Plans":
      case "My Yoga Plans":
        Intent planIntent = new Intent(adapter.context, TrainerWorkoutPlanListActivity.class);
        // Both plan labels open the same list with screenType set to home, and the diet list below
        // gets the same extra.
        planIntent.putExtra("screenType","home");
        adapter.context.startActivity(planIntent);
        break;

      case "My Diet Plans":
        Intent dietIntent = new Intent(adapter.context, TrainerDietPlanListActivity.class);
        dietIntent.putExtra("screenType","home");
        adapter.context.startActivity(dietIntent);
        break;

      case "My Attendance":
        // The intent is built with the row view's context but started with the adapter's.
        Intent attendanceIntent = new Intent(view.getContext(), CheckInCalendarActivity.class);
        adapter.context.startActivity(attendanceIntent);
        break;

      case "Apply For Leave":
        Intent leaveIntent = new Intent(adapter.context, LeavesListActivity.class);
        adapter.context.startActivity(leaveIntent);
        break;

      case "My Timeline":
        Intent timelineIntent = new Intent(adapter.context, TimelinePostActivity.class);
        adapter.context.startActivity(timelineIntent);
        break;

      case "Custom Exercises":
      case "Custom Treatment Plan":
        // Both labels share one activity, like the paired plan and profile labels above.
        Intent customExerciseIntent = new Intent(adapter.context, ShowCustomExerciseActivity.class);
        adapter.context.startActivity(customExerciseIntent);
        break;
    }
  }
}
