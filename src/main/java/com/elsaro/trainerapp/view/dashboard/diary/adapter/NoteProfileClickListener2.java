package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Click handler for a note's profile link that opens CommunityProfileActivity for the note's
 * author, tagged "Customer" or "Trainer".
 */
public class NoteProfileClickListener2 implements View.OnClickListener {
    public final DiaryAdapter.NoteAdapter holder;
    /**
     * Fixed at construction, so it indexes the notes list as it stood at bind time.
     */
    public final int position;

    public NoteProfileClickListener2(DiaryAdapter.NoteAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Null or empty user type opens nothing.
        if (holder.diary.getNotes().get(position).getUserType() != null && !holder.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            if (holder.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                holder.profileIntent = new Intent(holder.context, CommunityProfileActivity.class);
                // The customer branch sends the stored USER_ID, not the note's own user id; falls
                // back to "" when unset.
                holder.profileIntent.putExtra("profileUserId", AppPrefs.getInstance().getString("USER_ID", ""));
                holder.profileIntent.putExtra("profileUserType", "Customer");
                holder.context.startActivity(holder.profileIntent);
            } else {
                holder.profileIntent = new Intent(holder.context, CommunityProfileActivity.class);
                holder.profileIntent.putExtra("profileUserId", holder.diary.getNotes().get(position).getUserId());
                holder.profileIntent.putExtra("profileUserType", "Trainer");
                holder.context.startActivity(holder.profileIntent);
            }
        }
    }
}
