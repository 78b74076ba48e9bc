/*
 * Shows company search results in a RecyclerView and highlights each occurrence of the search
 * keyword in the company name. Taps on a name go through SearchCompanyClickListener to the
 * registered ItemClickLinsener. setData appends later pages to the list it already holds, and
 * clearData empties that list for a new search. The count field is scratch state for countStr and
 * is reset after each bind.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.FxSCompanyModel;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class FxSearchCompanyRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HttpResult {
   /**
    * Running total used by countStr's recursion; it must be zero before each call.
    */
   private int count = 0;
   private List<FxSCompanyModel> mList;
   private Context mContext;
   private String keyWord;
   FxSearchCompanyRVAdapter.ItemClickLinsener linsener;

   public List<FxSCompanyModel> getList() {
      return this.mList;
   }

   /**
    * Only one listener is kept, and each call replaces it.
    */
   public void setOnItemClick(FxSearchCompanyRVAdapter.ItemClickLinsener listener) {
      this.linsener = listener;
   }

   /**
    * The first list is kept by reference, so later pages are added into the caller's list; the
    * keyword is replaced on each call.
    */
   public void setData(List<FxSCompanyModel> list, String keyWord) {
      if (this.mList != null) {
         this.mList.addAll(list);
      } else {
         this.mList = list;
      }

      this.keyWord = keyWord;
      this.notifyDataSetChanged();
   }

   public FxSearchCompanyRVAdapter(Context context) {
      this.mContext = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.mContext).inflate(R.layout.list_item_scompany, parent, false);
      return new FxSearchCompanyRVAdapter.CHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (this.mList != null) {
         FxSCompanyModel entity = this.mList.get(position);
         if (entity != null) {
            String name = entity.getCompanyName();
            SpannableStringBuilder style = new SpannableStringBuilder(name == null ? "" : name);
            if (name != null) {
               if (StringUtil.isNotNullOrEmpty(this.keyWord)) {
                  int matches = this.countStr(name, this.keyWord);
                  if (matches > 0) {
                     // highlight every occurrence of the keyword
                     int start = name.indexOf(this.keyWord);

                     // Example: with name "abcab" and keyword "ab", two matches are found and the
                     // first span covers 0-2. The rest is "cab", whose index 1 plus start 0 plus
                     // length 2 gives 3, so the second span covers 3-5.
                     for(int i = 0; i < matches; ++i) {
                        style.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.color_38A8FF)), start, start + this.keyWord.length(), 34);
                        String rest = name.substring(start + this.keyWord.length());
                        start = rest.indexOf(this.keyWord) + start;
                        start += this.keyWord.length();
                     }

                     // Reset so that countStr starts from zero on the next bind.
                     this.count = 0;
                  }
               }

               ((FxSearchCompanyRVAdapter.CHolder)holder).title.setText(style);
            }

            ((FxSearchCompanyRVAdapter.CHolder)holder).title.setOnClickListener(new SearchCompanyClickListener(this, entity));
         }
      }

   }

   @Override
   public int getItemCount() {
      return this.mList == null ? 0 : this.mList.size();
   }

   /**
    * Empties the held list in place without notifying the RecyclerView; a later setData appends to
    * it and redraws.
    */
   public void clearData() {
      if (this.mList != null) {
         this.mList.clear();
      }
   }

   public static class CHolder extends RecyclerView.ViewHolder {
      private TextView title;

      public CHolder(View v) {
         super(v);
         this.title = (TextView)v.findViewById(R.id.name);
      }
   }

   // counts the occurrences of str in target; the total builds up in the count field
   private int countStr(String target, String str) {
      if (target.indexOf(str) == -1) {
         return 0;
      } else if (target.indexOf(str) != -1) {
         // Each match adds one and recurses on the text after it, so overlapping matches are not
         // counted: "aaa" with "aa" gives 1.
         ++this.count;
         String rest = target.substring(target.indexOf(str) + str.length());
         this.countStr(rest, str);
         return this.count;
      } else {
         return 0;
      }
   }

   @Override
   public Context getContext() {
      return null;
   }

   @Override
   public <T> LifecycleTransformer<T> getFormer() {
      return null;
   }

   @Override
   public boolean isDestroyed() {
      return false;
   }

   public interface ItemClickLinsener {
      void onItemClick(FxSCompanyModel model);
   }
}
