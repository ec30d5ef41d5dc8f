/*
 * Supplies a view pager with one notes page per entry, each a NotesCategoryFragment built for that
 * entry's category. The page count follows the notes list.
 */
package com.tornevo.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

import fragment.NotesCategoryFragment;

import java.util.List;

public final class NotesPagerAdapter extends FragmentStatePagerAdapter {
   public final List notes;
   public final List titles;

   public NotesPagerAdapter(FragmentManager fragmentManager, List notes, List titles) {
      super(fragmentManager);
      this.notes = notes;
      this.titles = titles;
   }

   @Override
   public final int getCount() {
      return this.notes.size();
   }

   @Override
   public final Fragment getItem(int position) {
      // A fresh fragment is built whenever the pager asks for a page. FragmentStatePagerAdapter
      // saves and restores page state itself.
      return new NotesCategoryFragment(((PDFNotesDynamicDataModel)this.notes.get(position)).getCategory());
   }
}
