/*
 * Feeds a RecyclerView with operation-guide entries, drawing each entry whose showType is 1 as a
 * header row of five entry icons and every other entry as a normal card with picture, title, read
 * count and praise count. setData appends pages into mList and stores the search keyword, which
 * onBindViewHolder paints in a highlight color wherever it occurs in a card title. countStr and
 * the highlighting loop share the count field, so count is reset after each use. Card taps open
 * the guide URL in a web view, and header icon taps reopen OperaGuideActivity for a fixed guide
 * type.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.frame.HWebViewActivityForOperationguid;
import com.evlenor.model.OperateGuideModel;
import com.evlenor.tmh.OperaGuideActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class OperateGuideRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HttpResult {
    /**
     * View-type codes returned by getItemViewType and checked by onCreateViewHolder and
     * onBindViewHolder to pick the layout and holder class.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Holds the list passed to the first setData call itself, not a copy, so later appends and
     * clearData change the caller's list too.
     */
    private List<OperateGuideModel> mList;
    Context mContext;
    /**
     * Running total written by the recursive countStr; it must be zero before each count or
     * matches from an earlier title are added in.
     */
    private int count = 0;
    /**
     * Keyword from the latest setData call, applied to every title, including rows loaded by
     * earlier calls.
     */
    private String keyWord;

    public List<OperateGuideModel> getList() {
        return mList;
    }


    /**
     * The first call adopts the given list; later calls append to it, so paging adds rows. The
     * keyword is replaced on every call.
     */
    public void setData(List<OperateGuideModel> list, String content) {
        if (mList != null) {
            mList.addAll(list);
        } else {
            mList = list;
        }
        keyWord = content;
        notifyDataSetChanged();

    }

    /**
     * Reads mList directly, so RecyclerView only calls it while getItemCount is above zero, that
     * is once mList is set.
     */
    @Override
    public int getItemViewType(int i) {
        //showType 为 1 的条目返回header,其余返回normal
        return mList.get(i).getShowType() == 1 ? TYPE_HEADER : TYPE_NORMAL;
    }

    public OperateGuideRVAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A header row inflates operate_guide_headview into a HeaderHolder; any other type gets a
        // list_item_operateguide card in a BLHolder.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.operate_guide_headview, parent, false);
            return new HeaderHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.list_item_operateguide, parent, false);
        return new BLHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the entry, which tells whether the holder may be cast to
        // HeaderHolder or BLHolder.
        int type = getItemViewType(position);

        if (type == TYPE_HEADER) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Header listeners are created on every bind; each one only launches an activity and
            // keeps no entry data.
            headerHolder.guideIcon1.setOnClickListener(new QylcpClickListener());
            headerHolder.guideIcon3.setOnClickListener(new YjjsClickListener());
            headerHolder.guideIcon2.setOnClickListener(new MdxxbgClickListener());
            headerHolder.guideIcon4.setOnClickListener(new JjrzhClickListener());
            headerHolder.appsyp.setOnClickListener(new AppsyClickListener());

        } else {
            if (mList != null) {
                final OperateGuideModel entity = mList.get(position);
                if (entity != null) {
                     String strContent=entity.getGuideTitle();
                     // 处理变色部分 如果关键字不为空，从strContent中拿出关键字变成一个颜色，再拼起来
                     SpannableStringBuilder style=new SpannableStringBuilder(strContent);
                     if(strContent!=null){
                         if(StringUtil.isNotNullOrEmpty(keyWord)){
                             // Counts non-overlapping matches: title "abcab" with keyword "ab"
                             // gives 2.
                             int allIndexNum=countStr(strContent,keyWord);
                             if(allIndexNum>0){
                                 int firstIndex= strContent.indexOf(keyWord);
                                 // For "abcab" and "ab": firstIndex 0, span 0..2, the rest "cab"
                                 // holds the keyword at 1, so firstIndex becomes 0+1+2=3; span
                                 // 3..5, and the final step adds -1+2, which the loop no longer
                                 // uses.
                                 for( int i=0;i<allIndexNum;i++) {

                                     style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_38A8FF)),
                                             firstIndex,
                                             firstIndex + keyWord.length(),
                                             Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                     // 在当前关键字之后的部分中查找下一个关键字的相对位置
                                     int afterIndex = strContent.substring(firstIndex + keyWord.length()).indexOf(keyWord);
                                     //下一次继续搜寻的起点
                                     firstIndex += afterIndex + keyWord.length();

                                 }
                                 // Resets the shared counter so the next title is counted from
                                 // zero; when no match is found countStr never raised it.
                                 count=0;

                             }
                         }

                         ((BLHolder) holder).title.setText(style);

                     }
                     ((BLHolder) holder).read.setText(mContext.getResources().getString(R.string.read) + entity.getReadNumber());
                     ((BLHolder) holder).useful.setText(mContext.getResources().getString(R.string.useful) + entity.getPraise());
                     // Loads the entry picture as a bitmap scaled with fitCenter into the round
                     // image view.
                     Glide.with(mContext).asBitmap().load(entity.getGuidePicture()).fitCenter().into(((BLHolder) holder).img);
                     ((BLHolder) holder).root.setOnClickListener(new ItemClickListener(entity));
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // 数据不为空返回数量
        return mList == null ? 0 : mList.size();
    }

    /**
     * Empties the list in place, so the next setData appends to an empty list and in effect
     * replaces the content.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }
    // 递归统计关键字出现的次数，结果累计在 count 中
    private int countStr(String str,String keyword){
        if(str.indexOf(keyword)==-1){
            return 0;
        }else if(str.indexOf(keyword)!=-1){
            count++;
            // Searches only the text after the current match, so matches never overlap: "aaa" with
            // keyword "aa" counts 1.
            countStr(str.substring(str.indexOf(keyword)+keyword.length()),keyword);
            return count;
        }
        return 0;
    }
    /**
     * The HttpResult methods return null or false and use no adapter state.
     */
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

    /**
     * The field numbers do not follow layout order: guideIcon2 is the mdxxbgp view and guideIcon3
     * the yjjsp view, matching guide types 2 and 3 in the listeners.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        private ImageView guideIcon1;
        private ImageView guideIcon3;
        private ImageView guideIcon2;
        private ImageView guideIcon4;
        private ImageView appsyp;


        public HeaderHolder(View view) {
            super(view);
            guideIcon1 = (ImageView) view.findViewById(R.id.qylcp);
            guideIcon3 = (ImageView) view.findViewById(R.id.yjjsp);
            guideIcon2 = (ImageView) view.findViewById(R.id.mdxxbgp);
            guideIcon4 = (ImageView) view.findViewById(R.id.jjrzhp);
            appsyp = (ImageView) view.findViewById(R.id.appsyp);
        }
    }

    /**
     * Views of a normal card; root takes the whole-card click.
     */
    public static class BLHolder extends RecyclerView.ViewHolder {

        private RoundImageView img;
        private TextView title;
        private TextView read;
        private TextView useful;
        private RelativeLayout root;

        public BLHolder(View view) {
            super(view);
            img = (RoundImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.title);
            read = (TextView) view.findViewById(R.id.read);
            useful = (TextView) view.findViewById(R.id.useful);
            root = (RelativeLayout) view.findViewById(R.id.root);

        }
    }


    /**
     * item的点击
     * */
    private class ItemClickListener implements View.OnClickListener {
        /**
         * The entry is captured at bind time, so the click uses the data of the row that was
         * bound.
         */
        final OperateGuideModel entity;

        public ItemClickListener(OperateGuideModel entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Entries without a guide URL ignore the tap.
            if(StringUtil.isNotNullOrEmpty(entity.getGuidUrl())) {
                // Parameters are joined with "&", so the stored URL must already contain a query
                // string; the id and a device code are always added.
                String url=entity.getGuidUrl()+"&id="+entity.getId()+"&deviceId="+SystemUtils.getCusDeviceCode(mContext);
                // A user id is added only when the role is non-empty and not "C".
                if(!SystemUtils.getRoleStr().equals("")&&!"C".equals(SystemUtils.getRoleStr())) {
                    url=url+"&userId="+ SystemUtils.getUserIdStr();
                }
                Intent mIntent = new Intent(mContext, HWebViewActivityForOperationguid.class);
                // NEW_TASK lets startActivity run when mContext is not an Activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("URL", url);
                mContext.startActivity(mIntent);
            }
        }
    }


    /*以下是header点击事件*/

    /**
     *      入口 qylcp，指南类型 1
     */

    private class QylcpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each header listener passes -1, NEW_TASK, a titled string resource, an empty string
            // and its guide type, here 1.
            OperaGuideActivity.lauchOGActivity(mContext, -1, Intent.FLAG_ACTIVITY_NEW_TASK,mContext.getResources().getString(R.string.qylcp),"",1);
        }
    }
    /**
     *      入口 yjjsp，指南类型 3
     */
    private class YjjsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            OperaGuideActivity.lauchOGActivity(mContext, -1, Intent.FLAG_ACTIVITY_NEW_TASK,mContext.getResources().getString(R.string.yjjsp),"",3);
        }
    }
    /**
     *      入口 mdxxbgp，指南类型 2
     */
    private class MdxxbgClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            OperaGuideActivity.lauchOGActivity(mContext, -1, Intent.FLAG_ACTIVITY_NEW_TASK,mContext.getResources().getString(R.string.mdxxbgp),"",2);
        }
    }
    /**
     *      入口 jjrzhp，指南类型 4
     */
    private class JjrzhClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            OperaGuideActivity.lauchOGActivity(mContext, -1, Intent.FLAG_ACTIVITY_NEW_TASK,mContext.getResources().getString(R.string.jjrzhp),"",4);
        }
    }
    /**
     *      入口 appsyp，指南类型 5
     */
    private class AppsyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            OperaGuideActivity.lauchOGActivity(mContext, -1, Intent.FLAG_ACTIVITY_NEW_TASK,mContext.getResources().getString(R.string.appsyp),"",5);
        }
    }




}
