/*
 * Opens the community profile screen when a diary note's profile area is clicked, choosing whose
 * profile to show from the note's user type and keeping the built intent in the note adapter's
 * shared profileIntent field.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class NoteProfileClickListener2 implements View.OnClickListener {
    public final DiaryAdapter.NoteAdapter noteAdapter;
    /**
     * Index into the adapter's diary notes, fixed at construction; each click reads the note at
     * this index, so it must stay valid for the list at click time.
     */
    public final int position;

    public NoteProfileClickListener2(DiaryAdapter.NoteAdapter noteAdapter, int position) {
        this.noteAdapter = noteAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null or empty user type makes the click do nothing.
        if (noteAdapter.diary.getNotes().get(position).getUserType() != null && !noteAdapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            // Customer notes open the profile of the user stored under USER_ID in preferences, not
            // the note's own user id; an unset preference passes an empty id.
            if (noteAdapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                noteAdapter.profileIntent = new Intent(noteAdapter.context, CommunityProfileActivity.class);
                noteAdapter.profileIntent.putExtra("profileUserId", AppPrefs.getInstance().getString("USER_ID", ""));
                noteAdapter.profileIntent.putExtra("profileUserType", "Customer");
                noteAdapter.context.startActivity(noteAdapter.profileIntent);
            } else {
                // Any other non-empty type, such as "trainer", opens the note author's profile as
                // a Trainer.
                noteAdapter.profileIntent = new Intent(noteAdapter.context, CommunityProfileActivity.class);
                noteAdapter.profileIntent.putExtra("profileUserId", noteAdapter.diary.getNotes().get(position).getUserId());
                noteAdapter.profileIntent.putExtra("profileUserType", "Trainer");
                noteAdapter.context.startActivity(noteAdapter.profileIntent);
            }
        }
    }
}
