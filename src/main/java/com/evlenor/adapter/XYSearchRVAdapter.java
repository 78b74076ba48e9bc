/*
 * Adapts a list of XYModel search entries for a RecyclerView, turning each entry's type string
 * into an empty row, a title row or a course row, and binding data only into course rows. Course
 * rows hand their entity to an OnItemClickListener the host supplies. Callers fill the list
 * through setData and empty it through clearData, and both refresh the view. Through HttpResult it
 * also sends a share-count event, and it fetches a share link that is then shared through
 * WeiXinService or copied to the clipboard, depending on a flag.
 */
package com.evlenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.NewProperty;
import com.evlenor.model.User;
import com.evlenor.model.XYModel;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.PostDialog;
import com.evlenor.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XYSearchRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HttpResult {
    /**
     * Null until the first setData call, which adopts the caller's list as the backing list. Later
     * setData calls append into that same list, and clearData empties it in place.
     */
    private List<XYModel> mList;
    private int mType;
    private final static int TITLE_TYPE = 1;
    private final static int ITEM_TYPE = 2;
    /**
     * These view-type codes are produced by getItemViewType and dispatched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    private final static int EMPTY_TYPE = 0;
    private Context mContext;
    private PostDialog grennHookDialog;
    /**
     * These markers are compared with XYModel.getType(). Any other value, including null, is
     * treated as a course item.
     */
    public  final static  String EMPTY_VALUE = "emptyValue";
    public  final static  String ITEM_VALUE = "itemValue";
    public  final static  String TITLE_VALUE = "titleValue";

    /**
     * Holds the URL parsed from the latest getShareLink response and is overwritten by each
     * successful parse.
     */
    private String ShareUrl;
    
    public List<XYModel> getList() {
        return mList;
    }
    
    @Override
    public int getItemViewType(int position) {
        // This needs mList to be non-null. RecyclerView asks only for positions below
        // getItemCount, which is 0 while the list is null.
        String type = mList.get(position).getType();
        if (EMPTY_VALUE.equals(type)) {
            return EMPTY_TYPE;
        }
        if (TITLE_VALUE.equals(type)) {
            return TITLE_TYPE;
        }
        return ITEM_TYPE;
    }

    
    OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * For example, setData(A) followed by setData(B) leaves mList as A with B's items appended, so
     * the caller's list A is modified.
     */
    public void setData(List<XYModel> list){
        if (mList != null){
            mList.addAll(list);
        }else {
            mList = list;
        }
        notifyDataSetChanged();
    }
    public XYSearchRVAdapter(Context context) {
        mContext =  context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == EMPTY_TYPE) {
            // The layout is inflated without a parent, so the root's XML layout_ attributes are
            // not applied. That is why width and height are set explicitly right after.
            view = LayoutInflater.from(mContext).inflate(R.layout.xysearch_adapter_empty_item, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new XYSEmptyHolder(view);
        }else if (viewType == ITEM_TYPE){
            view = LayoutInflater.from(mContext).inflate(R.layout.xysearch_adapter_item, null, false);
            // Course rows get ConstraintLayout params with left and right margins taken from the
            // dp15 dimension resource.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp15);
            view.setLayoutParams(lp);
            holder = new XYSItemHolder(view);
        }else if (viewType == TITLE_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.xysearch_adapter_title_item, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Title rows reuse the bare XYSEmptyHolder because onBindViewHolder binds nothing into
            // them.
            holder = new XYSEmptyHolder(view);
        }
        // This stays null only for a viewType outside the three codes, which getItemViewType never
        // returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //空数据
        if(null==mList){
            return ;
        }

        XYModel entity = mList.get(position);
        int type =getItemViewType(position);

        // A null entry is left unbound.
        if (entity==null){
            return;
        }
        // Only course rows are bound. Empty and title rows show their inflated layout unchanged.
        switch (type){
            case ITEM_TYPE:
                XYSItemHolder holder2= (XYSItemHolder) holder;
                //设置图片
                Glide.with(mContext).load(entity.getCoursePic()).error(R.drawable.banner).into(holder2.imageView);
                holder2.name.setText(entity.getTitle()) ;
                holder2.time.setText(entity.getCourseDuration());
                // For example, a learn count of 12 is shown as "12人已学习".
                holder2.num.setText(entity.getLearnCount()+ "人已学习");
                // Both branches are needed because holders are recycled. Without the GONE branch,
                // a reused row could keep showing a previous entry's tag.
                if(StringUtil.isNotNullOrEmpty(entity.getTagName())){
                    holder2.topMark.setVisibility(View.VISIBLE);
                    holder2.topMark.setText(entity.getTagName());
                }else{
                    holder2.topMark.setVisibility(View.GONE);
                }
                // The listener is set on every bind so that it captures the entity at this
                // position. Clicks do nothing until setItemClickListener has been called.
                holder2.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null){
                            mItemClickListener.onItemClick(entity);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    /**
     * The list object is kept, so a later setData appends into the now-empty list rather than
     * replacing it.
     */
    public void clearData(){
        if (mList!=null){
            mList.clear();
        }
        notifyDataSetChanged();
    }
    public static class XYSEmptyHolder extends RecyclerView.ViewHolder {
        public XYSEmptyHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Child views are looked up once, when the holder is created, so binding does no view
     * searches.
     */
    public static class XYSItemHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView imageView;
        private TextView time ;
        private TextView name ;
        private TextView num ;
        private ConstraintLayout rootView ;
        private TextView topMark;
        public XYSItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            time = itemView.findViewById(R.id.time);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            rootView = itemView.findViewById(R.id.rootView);
            topMark = itemView.findViewById(R.id.topMark);
        }
    }
    
    public interface OnItemClickListener {
        void onItemClick(XYModel model);
    }

    public interface OnFocusClickListener{
        void onItemClick(NewProperty model);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }


    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    //埋点 分享累计
    public void shareClickEvent(){
        // Sends a share-count event with the current user's company ID and user ID, or empty
        // strings when there is no user. The callback ignores the response.
        request(getService(Api.class).addCreditEventRecord("3",
                User.getUser()!=null ? User.getUser().getCompanyID():"",
                User.getUser()!=null ? User.getUser().getUserID():""
                ,"1",false), true,null,(response,tag)->{

        });
    }

    /**
     * The flag picks the action once the link arrives: 1 and 2 share through WeiXinService, 3
     * copies the link, and any other value only stores ShareUrl.
     */
    public void getShareLink(Area entity,int flag ){
        request(getService(Api.class).getShareLink("tmh",
                entity.getAreaid(),
                "",
                User.getUser()!=null ? User.getUser().getUserID():"",
                User.getUser()!=null ? User.getUser().getCompanyID():"",
                User.getUser()!=null ? User.getUser().getHandTel():"", "2"),true,null,(response,tag)->{
            // A null or empty response leaves ShareUrl unchanged and triggers no action.
            if (StringUtil.isNotNullOrEmpty(response)){
                try {
                    JSONObject json = JSONObjectInjector.JSONObjectInjector(response,"com/evlenor/adapter/XYSearchRVAdapter","lambda$getShareLink$1");
                    // optString returns an empty string when the key is missing, and that empty
                    // value is still passed on to the share or copy.
                    ShareUrl = json.optString("ShareUrl");
                    // Flags 1 and 2 differ only in the boolean argument. The title is the
                    // introduce_to_you string followed by the quoted show name, or the area name
                    // when the show name is empty.
                    if (flag == 1){
                        // mContext must be an Activity, or this cast throws.
                        WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl,
                                mContext.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(entity.getShowAreaName()) ? entity.getShowAreaName() : entity.getAreaname()) + "”",
                                mContext.getString(R.string.country_garden_give_you_a_five_star_home), entity.getLogourl(),true,0);
                    }else if (flag == 2){
                        WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl,
                                mContext.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(entity.getShowAreaName()) ? entity.getShowAreaName() : entity.getAreaname()) + "”",
                                mContext.getString(R.string.country_garden_give_you_a_five_star_home), entity.getLogourl(),false,0);
                    }else if (flag == 3){
                        // Flag 3 writes the link through android.text.ClipboardManager and then
                        // confirms with a toast.
                        ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        copy.setText(ShareUrl);
                        UIUtil.showToast(mContext, mContext.getResources().getString(R.string.copy_success));
                    }



                } catch (JSONException e) {
                    // When the JSON is malformed, the error is printed and neither sharing nor
                    // copying happens.
                    e.printStackTrace();
                }
            }
        });
    }


}
