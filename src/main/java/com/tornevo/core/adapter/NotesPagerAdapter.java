package com.tornevo.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

import fragment.NotesCategoryFragment;

import java.util.List;

/**
 * Each page is one entry of notes, so the page count follows notes and not titles.
 */
public final class NotesPagerAdapter extends androidx.fragment.app.b0_2 {
   public final List notes;
   public final List titles;

   public NotesPagerAdapter(FragmentManager fragmentManager, List notes, List titles) {
      super(fragmentManager);
      this.notes = notes;
      this.titles = titles;
   }

   @Override
   public final int c() {
      return this.notes.size();
   }

   @Override
   public final Fragment q(int position) {
      // Every call builds a new fragment for that note's category, so notes must hold
      // PDFNotesDynamicDataModel items.
      return new NotesCategoryFragment(((PDFNotesDynamicDataModel)this.notes.get(position)).getCategory());
   }
}
