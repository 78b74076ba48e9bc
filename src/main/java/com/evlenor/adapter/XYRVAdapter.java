/*
 * Feeds a RecyclerView with a mixed list of XYModel rows whose type string selects one of five
 * layouts: a banner carousel, a section title, a course card, a product grid or a footer line.
 * getItemViewType maps the string to a view type, onCreateViewHolder inflates the matching holder
 * and onBindViewHolder fills it from the same list entry. Course card and title clicks go through
 * CourseItemClickListener and CourseTitleClickListener, and product grid clicks come back from
 * XYGridAdapter. All three end at the single OnItemClickListener, while banner taps go to
 * OnBannerClickListener. No rows show until setData supplies a list.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.util.StringUtil;
import com.evlenor.model.NewProperty;
import com.evlenor.model.SlideList;
import com.evlenor.model.XYModel;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.MyGrideView;
import com.evlenor.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class XYRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements HttpResult {
  /**
   * View type codes. onBindViewHolder compares against the literals 1 and 3, so TITLE_TYPE and
   * PRODUCT_TYPE must keep these values.
   */
  private static final int BANNER_TYPE = 0;
  private static final int TITLE_TYPE = 1;
  private static final int NEW_COURSE_TYPE = 2;
  private static final int PRODUCT_TYPE = 3;
  private static final int FOOT_TYPE = 4;
  /**
   * Type strings stored in XYModel that choose the row layout; any other string is shown as a
   * course card.
   */
  public static final String BANNER_VALUE = "bannerValue";
  public static final String TITLE_VALUE = "titleValue";
  public static final String NEW_COURSE_VALUE = "newCourseValue";
  public static final String PRODUCT_VALUE = "productValue";
  public static final String FOOT_VALUE = "footValue";
  private List<XYModel> mList;
  private Context mContext;
  private OnBannerClickListener mBannerClickListener;
  /**
   * Package-private so the course and title click listeners in this package can read it at click
   * time.
   */
  OnItemClickListener mItemClickListener;
  private String ShareUrl;
  
  public List<XYModel> getList() {
    return mList;
  }
  
  @Override public int getItemViewType(int position) {
    // Compares constant-first, so a null type on a model falls through to NEW_COURSE_TYPE instead
    // of throwing.
    String type = mList.get(position).getType();
    if (BANNER_VALUE.equals(type)) {
      return BANNER_TYPE;
    } else if (TITLE_VALUE.equals(type)) {
      return TITLE_TYPE;
    } else if (PRODUCT_VALUE.equals(type)) {
      return PRODUCT_TYPE;
    } else if (FOOT_VALUE.equals(type)) {
      return FOOT_TYPE;
    } else {
      return NEW_COURSE_TYPE;
    }
  }
  
  /**
   * HttpResult is implemented with fixed answers: no context, no lifecycle transformer, never
   * destroyed.
   */
  @Override public Context getContext() {
    return null;
  }
  
  @Override public <T> LifecycleTransformer<T> getFormer() {
    return null;
  }
  
  @Override public boolean isDestroyed() {
    return false;
  }
  
  public interface OnItemClickListener {
    void onItemClick(XYModel xyModel);
  }
  
  public interface OnFocusClickListener {
    void onItemClick(NewProperty newProperty);
  }
  
  public interface OnBannerClickListener {
    void onBannerClick(XYModel newProperty, SlideList slideList, int position,
        CycleViewPager viewPager);
  }
  
  public void setItemClickListener(OnItemClickListener itemClickListener) {
    mItemClickListener = itemClickListener;
  }
  
  public void setBannerClickListener(OnBannerClickListener bannerClickListener) {
    mBannerClickListener = bannerClickListener;
  }
  
  public void setData(List<XYModel> list) {
    // After the first call, later lists are appended to the kept list, so paging adds rows. The
    // first list is kept by reference, so the caller's list grows and clearData empties it.
    if (mList != null) {
      mList.addAll(list);
    } else {
      mList = list;
    }
    // Refreshes every row instead of notifying only the appended range.
    notifyDataSetChanged();
  }
  
  public XYRVAdapter(Context context) {
    mContext = context;
  }
  
  @Override public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
   RecyclerView.ViewHolder viewHolder=null;
    if (viewType == BANNER_TYPE) {
      // Inflated with a null parent, so the XML root's layout params are dropped; each branch sets
      // MATCH_PARENT width and WRAP_CONTENT height itself.
      View view = LayoutInflater.from(mContext).inflate(R.layout.xy_adapter_banner, null, false);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(layoutParams);
       viewHolder = new XYBannerHolder(view);
    } else if (viewType == NEW_COURSE_TYPE) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.xysearch_adapter_item, null, false);
  
      // Course cards get left and right margins from R.dimen.dp15 by using ConstraintLayout params
      // instead of plain ViewGroup params.
      ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp15);
      layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp15);
      viewHolder = new XYSItemHolder(view);
      view.setLayoutParams(layoutParams);
      
    } else if (viewType == TITLE_TYPE) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.xy_adapter_title, null, false);
      ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(layoutParams);
       viewHolder = new XYTitleHolder(view);
    } else if (viewType == PRODUCT_TYPE) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.xy_adapter_product, null, false);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(layoutParams);
       viewHolder = new XYProductHolder(view);
    }
    // The footer is a separate check after the chain; it sets no layout params. A view type
    // outside 0–4 would return null, but getItemViewType yields only those values.
    if (viewType == FOOT_TYPE) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.bootom_line, null, false);
      viewHolder = new XYFootHolder(view);
    }
    return viewHolder;
  }
  
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (mList != null) {
      XYModel entity = mList.get(position);
      // The type is recomputed from the entry, so the cast below matches the holder that
      // onCreateViewHolder built for this position.
      int itemViewType = getItemViewType(position);
      if (entity != null) {
        if (itemViewType == BANNER_TYPE) {
          XYBannerHolder bannerHolder = (XYBannerHolder) holder;
  
  
          bannerHolder.viewPager.setIndicators( R.drawable.dots1_m, R.drawable.dots2_m);
          bannerHolder.viewPager.setDelay(3000);
          // The banner listener keeps this entity and holder, so a tap reports the model, the
          // slide and its position with the pager that showed it.
          bannerHolder.viewPager.setData(entity.getBannerList(),
              new CycleViewPager.ImageCycleViewListener() {
                @Override
                public void onImageClick(SlideList slideList, int position, View imageView) {
                  if (mBannerClickListener != null) {
                    mBannerClickListener.onBannerClick(entity, slideList, position,
                        bannerHolder.viewPager);
                  }
                }
              });
          bannerHolder.viewPager.setBackgroundColor(
              mContext.getResources().getColor(R.color.color_f6f6f6));
        } else if (NEW_COURSE_TYPE == itemViewType) {
          XYSItemHolder holder1 = (XYSItemHolder) holder;
          Glide.with(mContext)
              .load(entity.getCoursePic())
              .error(R.drawable.banner)
              .into(holder1.imageView);
          holder1.name.setText(entity.getTitle());
          holder1.time.setText(entity.getCourseDuration());
          // Shows the learn count followed by a fixed suffix, e.g. 120 gives "120人已学习".
          holder1.num.setText(entity.getLearnCount() + "人已学习");
          if (StringUtil.isNotNullOrEmpty(entity.getTagName())) {
            holder1.topMark.setVisibility(View.VISIBLE);
            holder1.topMark.setText(entity.getTagName());
          } else {
            holder1.topMark.setVisibility(View.GONE);
          }
          
          // A new listener is made on every bind, so a recycled card reports the entity it shows
          // now.
          holder1.itemRoot.setOnClickListener(new CourseItemClickListener(this, entity));
        } else if (1 == itemViewType) {
          XYTitleHolder holder1 = (XYTitleHolder) holder;
          holder1.title.setText(entity.getTitle());
    
          holder1.rootView.setOnClickListener(new CourseTitleClickListener(this, entity));
        } else if (3 == itemViewType) {
          XYProductHolder holder1 = (XYProductHolder) holder;
          // A new grid adapter is built on each bind; the grid is wired before setData fills it.
          XYGridAdapter adapter = new XYGridAdapter(mContext);
          holder1.grideView.setAdapter(adapter);
          adapter.setData(entity.getProductList());
          adapter.setItemClickListener(new XYGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable XYModel xyModel) {
              if (mItemClickListener != null) {
                // Product clicks are tagged with PRODUCT_VALUE before forwarding, so the shared
                // listener can tell them from course and title clicks.
                xyModel.setType(PRODUCT_VALUE);
                mItemClickListener.onItemClick(xyModel);
              }
            }
          });
        }
      }
    }
  }
  
  @Override public int getItemCount() {
    // Zero rows until setData has supplied a list.
    return mList == null ? 0 : mList.size();
  }
  
  public void clearData() {
    // Empties the list without notifying the RecyclerView, so the caller must refresh it or call
    // setData.
    if (mList != null) mList.clear();
  }
  
  /**
   * Holds the cycling banner pager configured in onBindViewHolder.
   */
  public static class XYBannerHolder extends RecyclerView.ViewHolder {
    
    private CycleViewPager viewPager;
    
    public XYBannerHolder(View itemView) {
      super(itemView);
      viewPager =  itemView.findViewById(R.id.cycle_view);
    }
  }
  
  public static class XYTitleHolder extends RecyclerView.ViewHolder {
    private ConstraintLayout rootView;
    private TextView title;
    
    public XYTitleHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      rootView = itemView.findViewById(R.id.rootView);
    }
  }
  
  public static class XYFootHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up by id but never bound, so the footer shows whatever the layout defines.
     */
    private TextView title;
    
    public XYFootHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.footContent);
    }
  }
  
  public static class XYProductHolder extends RecyclerView.ViewHolder {
    /**
     * Grid that receives a fresh XYGridAdapter on every bind.
     */
    private MyGrideView grideView;
    
    public XYProductHolder(View itemView) {
      super(itemView);
      grideView = itemView.findViewById(R.id.grideView);
    }
  }
  
  public static class XYSItemHolder extends RecyclerView.ViewHolder {
    private RoundAngleImageView imageView;
    private TextView time;
    private TextView topMark;
    private TextView name;
    private TextView num;
    private ConstraintLayout itemRoot;
    
    public XYSItemHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.imageView);
      time = itemView.findViewById(R.id.time);
      name = itemView.findViewById(R.id.name);
      num = itemView.findViewById(R.id.num);
      // The clickable root uses the id rootView, the same id the title layout uses for its own
      // root.
      itemRoot = itemView.findViewById(R.id.rootView);
      topMark = itemView.findViewById(R.id.topMark);
    }
  }
}
