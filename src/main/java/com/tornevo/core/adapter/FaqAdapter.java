/*
 * Shows FAQ entries in a RecyclerView. Each row gets a FaqViewHolder built from an inflated layout
 * and is filled with the question and answer of the FAQDataModel at its position.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ViewInflater;
import com.tornevo.core.model.FAQDataModel;

import databinding.FaqItemBinding;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {
   /**
    * Callers fill this raw list directly. Every element must be an FAQDataModel, because binding
    * casts it without a check.
    */
   public final ArrayList items = new ArrayList();

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FaqViewHolder faqHolder = (FaqViewHolder)holder;
      // The position indexes straight into items, so the list must not shrink without the adapter
      // being notified.
      Object item = this.items.get(position);
      FAQDataModel faq = (FAQDataModel)item;
      FaqItemBinding binding = faqHolder.binding;
      binding.question.setText(faq.getQuestion());
      binding.answer.setText(faq.getAnswer());
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new FaqViewHolder(ViewInflater.inflate(parent, 2131558833, parent, false, "inflate(...)"));
   }
}
