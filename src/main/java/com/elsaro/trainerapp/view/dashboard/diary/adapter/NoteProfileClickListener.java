/*
 * Opens CommunityProfileActivity for the author of a tapped note comment. The author's user type
 * decides the extras. A "CUSTOMER" author opens with the user id stored in AppPrefs under
 * "USER_ID" and the type "Customer"; any other non-empty type opens with the note's own userId and
 * the type "Trainer".
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class NoteProfileClickListener implements View.OnClickListener {

    public final DiaryAdapter.NoteAdapter noteAdapter;
    /**
     * The note's index in noteAdapter.diary's notes, captured when the row was bound.
     */
    public final int position;

    public NoteProfileClickListener(DiaryAdapter.NoteAdapter noteAdapter, int position) {
        this.noteAdapter = noteAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or empty user type makes the click do nothing.
        if (this.noteAdapter.diary.getNotes().get(position).getUserType() != null && !this.noteAdapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            if (this.noteAdapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                // The intent is stored on the note adapter's profileIntent field before it is
                // started.
                this.noteAdapter.profileIntent = new Intent(this.noteAdapter.context, CommunityProfileActivity.class);
                this.noteAdapter.profileIntent.putExtra("profileUserId", AppPrefs.getInstance().getString("USER_ID", ""));
                this.noteAdapter.profileIntent.putExtra("profileUserType", "Customer");
                this.noteAdapter.context.startActivity(this.noteAdapter.profileIntent);
            } else {
                this.noteAdapter.profileIntent = new Intent(this.noteAdapter.context, CommunityProfileActivity.class);
                this.noteAdapter.profileIntent.putExtra("profileUserId", this.noteAdapter.diary.getNotes().get(position).getUserId());
                this.noteAdapter.profileIntent.putExtra("profileUserType", "Trainer");
                this.noteAdapter.context.startActivity(this.noteAdapter.profileIntent);
            }
        }

    }
}
