/*
 * Shows a fixed list of three membership contacts, each a name and a phone number built in code,
 * in a RecyclerView handled by ContactsAdapter. onCreate looks up the views, applies fonts, routes
 * the back button to this activity's own onClick and fills the list once. No network request or
 * event bus is involved.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.ContactsAdapter;

import java.util.ArrayList;
import java.util.List;

public class YdlMembershipContactActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView primaryHeading, secondaryHeading, titleView;
    public RecyclerView contactsList;
    public ImageButton backButton;

    /**
     * Get contacts and populate the list
     */
    public final void setUpContacts() {
        try {
            // The entries are created on each call, so calling again rebuilds the same three
            // contacts and installs a new adapter.
            List<YdlMembershipContactDO> ydlMembershipContactDOS = new ArrayList<>();
            ydlMembershipContactDOS.add(new YdlMembershipContactDO("Sam Carter", "5550100101"));
            ydlMembershipContactDOS.add(new YdlMembershipContactDO("Jordan Reed", "5550100102"));
            ydlMembershipContactDOS.add(new YdlMembershipContactDO("Riley Brooks", "5550100103"));

            contactsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Marks the RecyclerView's own size as fixed when its adapter's contents change.
            contactsList.setHasFixedSize(true);
            // Stops the list from taking part in nested scrolling with its parent.
            contactsList.setNestedScrollingEnabled(false);
            contactsList.setAdapter(new ContactsAdapter(this, ydlMembershipContactDOS));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds the window is marked secure, which blocks screenshots and hides the
        // content in the recent-apps view.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_ydl_membership_contact);

        try {
            final LinearLayout rootLayout = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            titleView = findViewById(R.id.title);
            primaryHeading = findViewById(R.id.ydl_primary_heading);
            secondaryHeading = findViewById(R.id.ydl_secondary_heading);
            contactsList = findViewById(R.id.ydl_contacts_list);

            // Registers the activity rather than an anonymous listener, so clicks go to onClick
            // above.
            backButton.setOnClickListener(this);

            CommonUtils.applyFontLight(this, titleView);
            CommonUtils.applyFontRegular(this, primaryHeading, secondaryHeading);

            // Runs after the list view is looked up, since setUpContacts sets its layout manager
            // and adapter.
            setUpContacts();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
