/*
 * Binds a ranked list of NewProperty rows into RecyclerView cards showing name, address, price,
 * commission hint, tags and VR/video buttons, with captions chosen by the mode set through
 * setType. For each row, onBindViewHolder copies the property into a fresh Area and attaches new
 * listener objects that keep a reference to this adapter and read mContext and focusClickListener
 * from it. The share flow calls back into shareClickEvent and getShareLink; these send requests
 * through request and getService, then share the returned URL or copy it. setData appends to the
 * list and clearData empties it.
 */
package com.evlenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.BListModel;
import com.evlenor.model.NewProperty;
import com.evlenor.model.User;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.PostDialog;
import com.evlenor.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lcy.http.Util;

public class BuildingListRVAdapter extends RecyclerView.Adapter<BuildingListRVAdapter.BLHolder> implements HttpResult {
    /**
     * Null until the first setData. That call keeps the caller's list object itself, and later
     * setData and clearData calls change that same object.
     */
    private List<NewProperty> mList;
    /**
     * Package-visible so the row listeners can start screens and dialogs from it. getShareLink
     * casts it to Activity for the share calls, so types 1 and 2 need an Activity here.
     */
    Context mContext;
    private int type = 0;
    private OnItemClickListener mItemClickListener;
    /**
     * Read by BuildingFocusClickListener at tap time; it may stay null.
     */
    OnFocusClickListener focusClickListener;
    PostDialog grennHookDialog;
    /**
     * Row modes compared with mType in onBindViewHolder. HOT, PROMOTION and DEAL change only the
     * lj caption. FOS makes lj clickable and drops the count. CUL and COMM share one branch.
     */
    public static final int HOT_TYPE = 0;
    public static final int PROMOTION_TYPE = 1;
    public static final int DEAL_TYPE = 2;
    public static final int FOS_TYPE = 3;
    public static final int CUL_TYPE = 4;
    public static final int COMM_TYPE = 5;
    /**
     * Has source retention and no members, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }

    /**
     * Returns the live list, not a copy, and returns null before the first setData.
     */
    public List<NewProperty> getList() {
        return mList;
    }

    /**
     * Defaults to 0, which is HOT_TYPE, and is read only in onBindViewHolder.
     */
    private int mType;
    public BuildingListRVAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Does not notify, so rows already on screen keep their old captions until they are rebound.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setFocuslickListener(OnFocusClickListener focuslickListener) {
        this.focusClickListener = focuslickListener;
    }

    /**
     * Appends page by page. The first call adopts the given list, and later calls copy its items
     * onto the end. Example: setData([a,b]) then setData([c]) leaves [a,b,c] in the first list
     * object. A null argument on the first call leaves mList null; on a later call, addAll(null)
     * throws NullPointerException.
     */
    public void setData(List<NewProperty> mList) {
        if (this.mList != null) {
            this.mList.addAll(mList);
        } else {
            this.mList = mList;
        }
        // Redraws every row, because both adopting and appending change the count.
        notifyDataSetChanged();
    }

    @Override
    public BLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.buildinglist_adapter_item, null, false);
        BLHolder holder = new BLHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BLHolder holder, int position) {
        // When mList is null nothing is bound; getItemCount also reports 0 then.
        if (mList != null) {
            NewProperty property = mList.get(position);
            // A new Area on each bind gives each row's listeners their own snapshot of this
            // property's fields.
            Area area = new Area();
            area.setAddress(property.getAddress());
            area.setAreaid(property.getAreaid());
            area.setFaid(property.getFaid());
            area.setLables(property.getLables());
            area.setAreaname(property.getAreaname());
            // Built as "city region" from whichever parts are present, and each part is skipped if
            // it is null, the text "null" or blank. Example: city "X" and region "Y" give "X Y";
            // only "Y" gives "Y"; only "X" gives "X " with a trailing space.
            StringBuffer address = new StringBuffer();
            // Only the alternate-skin case sets these two buttons' styles here. Otherwise they
            // keep what the layout or an earlier bind gave them.
            if (SystemUtils.isChangeSkin(mContext)) {
                holder.oneStep.setBackgroundResource(R.drawable.bg_radius_onstep_extemsion_xinchun);
                holder.oneStep.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.wechart.setBackgroundResource(R.drawable.bg_radius_wechar_extemsion_xinchun);
                holder.wechart.setTextColor(mContext.getResources().getColor(R.color.color_ff4432));
            }
            if (property.getRealCity() != null && !property.getRealCity().equals("null") && property.getRealCity().trim().length() > 0){
                address.append(property.getRealCity()).append(" ");
            }


            if (property.getRegion() != null && !property.getRegion().equals("null") && property.getRegion().trim().length() > 0) {
                address.append(property.getRegion());
            }
            // Replaces the raw address copied earlier with the city/region text.
            area.setAddress(address.toString());
            area.setAveragePrice(property.getAveragePrice());
            area.setYjd(property.getYjd());
            area.setIsDy(property.getIsDy());
            area.setLogourl(property.getLogourl());
            area.setVideoCnt(property.getVideoCnt());
            area.setVrCnt(property.getVrCnt());
            area.setAreaid(property.getAreaid());
            area.setIsIntetion(property.getIsIntetion());
            area.setFaid(property.getFaid());
            area.setCity(property.getCity());
            area.setShowAreaName(property.getShowAreaName());
            if (property != null) {
                // The badge reads "TOP" plus the rank, so rank 2 gives "TOP2". Ranks above 3 get
                // the grey background, and ranks 3 and below get the highlighted one.
                holder.topNum.setText("TOP" + property.getRank());
                // Reset to VISIBLE on every bind because the FOS and CUL/COMM branches may hide it
                // on a recycled holder.
                holder.topNum.setVisibility(View.VISIBLE);
                if (property.getRank() > 3) {
                    holder.topNum.setBackgroundResource(R.drawable.radius_top_grey);
                } else {
                    holder.topNum.setBackgroundResource(R.drawable.radius_top);
                }

                // These three modes differ only in the lj caption; each shows getCount in
                // promotionNum.
                if (mType == HOT_TYPE) {
                    holder.lj.setText(mContext.getResources().getString(R.string.cumulative_visit));
                    holder.promotionNum.setText(property.getCount());
                } else if (mType == PROMOTION_TYPE) {
                    holder.lj.setText(mContext.getResources().getString(R.string.cumulative_promotion));
                    holder.promotionNum.setText(property.getCount());
                } else if (mType == DEAL_TYPE) {
                    holder.lj.setText(mContext.getResources().getString(R.string.cumulative_deal));
                    holder.promotionNum.setText(property.getCount());
                } else if (mType == FOS_TYPE) {
                    // In FOS mode, lj is colored and its text follows isIntetion: exactly "1"
                    // picks cancelFos, and anything else, null included, picks nowFos.
                    // promotionNum is not set in this mode.
                    holder.lj.setTextColor(mContext.getResources().getColor(R.color.color_2490fd));
                    if ("1".equals(property.getIsIntetion())) {
                        holder.lj.setText(mContext.getResources().getString(R.string.cancelFos));
                    } else {
                        holder.lj.setText(mContext.getResources().getString(R.string.nowFos));
                    }
                    // When isDy is exactly "true", the rank badge shows the commission text
                    // instead of TOPn; otherwise the badge is hidden.
                    if ("true".equals(property.getIsDy())) {
                        holder.topNum.setText(mContext.getResources().getString(R.string.get_commission_fastly));
                    } else {
                        holder.topNum.setVisibility(View.GONE);
                    }
                    // Only this mode attaches a click listener to lj in this method; the new
                    // listener captures this row's property.
                    holder.lj.setOnClickListener(new BuildingFocusClickListener(this, property));
                } else if (mType == CUL_TYPE || mType == COMM_TYPE) {
                    holder.lj.setText(mContext.getResources().getString(R.string.cumulative_promotion));
                    holder.promotionNum.setText(property.getCount());
                    if ("true".equals(property.getIsDy())) {
                        holder.topNum.setText(mContext.getResources().getString(R.string.get_commission_fastly));
                    } else {
                        holder.topNum.setVisibility(View.GONE);
                    }
                }
                String areaName = property.getAreaname();
                String showAreaname = null;
                // Prefers showAreaName unless it is null, "null" or blank, and otherwise falls
                // back to areaname, which may itself be null.
                if (property.getShowAreaName() != null && !("null".equals(property.getShowAreaName())) && property.getShowAreaName().trim().length() > 0) {
                    showAreaname = property.getShowAreaName();
                } else {
                    showAreaname = areaName;
                }
                holder.name.setText(showAreaname);
                holder.address.setText(address);
                // A null or "null" price clears the text.
                if (property.getAveragePrice() != null && !property.getAveragePrice().equals("null")) {
                    // Unlike the other fields, a blank price is not filtered and is shown as it
                    // is.
                    holder.price.setText(property.getAveragePrice());
                } else {
                    holder.price.setText("");
                }
                // A tag appears only for a productType that is not null, "null" or blank. GONE
                // otherwise removes a recycled row's old tag.
                if (property.getProductType() != null && !property.getProductType().equals("null") && property.getProductType().trim().length() > 0) {
                    holder.buidingTag.setText(property.getProductType());
                    holder.buidingTag.setVisibility(View.VISIBLE);
                } else {
                    holder.buidingTag.setVisibility(View.GONE);
                }
                // Commission hint depends on the user's role
                if (User.getUser() == null) {
                    // Without a logged-in user, the join-store prompt is shown.
                    holder.yTips.setText(mContext.getString(R.string.join_store_to_see_commission));
                } else if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
                    // Role "C" gets the same join-store prompt as having no user.
                    holder.yTips.setText(mContext.getString(R.string.join_store_to_see_commission));
                } else if (User.getUser() != null && "B".equals(User.getUser().getRole())
                        && "false".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "IsViewCommission"))) {
                    // Role "B" sees the ask-manager text only when the stored IsViewCommission
                    // string is exactly "false". Any other stored value falls through to the last
                    // branch.
                    holder.yTips.setText(mContext.getString(R.string.please_ask_store_manager_to_understand));
                } else if (User.getUser() != null) {
                    // Any other logged-in user sees this row's yjd, or the zwgb text when
                    // StringUtil.isNotNullOrEmpty rejects it.
                    if (StringUtil.isNotNullOrEmpty(area.getYjd()))
                        holder.yTips.setText(area.getYjd());
                    else
                        holder.yTips.setText(mContext.getResources().getString(R.string.zwgb));
                }
                // Shown when yjdNumber parses to 3 or more: "3.5" shows it and "2" hides it. A
                // non-blank value that is not a number makes parseDouble throw
                // NumberFormatException and ends this bind early.
                if (property.getYjdNumber() != null && property.getYjdNumber().trim().length() > 0 && Double.parseDouble(property.getYjdNumber()) >= 3) {
                    holder.gyTag.setVisibility(View.VISIBLE);
                } else {
                    holder.gyTag.setVisibility(View.GONE);
                }
                Glide.with(Util.getApplication()).load(property.getLpPic()).into(holder.img);
                // Cleared before the null check so a row without labels does not keep a recycled
                // row's chips.
                holder.tags.removeAllViews();
                if (property.getLables() != null) {
                    // Labels are comma-separated, and pieces that are null, "null" or blank are
                    // skipped, so "A,,B" gives two chips.
                    String[] lableList = property.getLables().split(",");
                    if (lableList != null) {
                        holder.tags.removeAllViews();
                        for (String s : lableList) {
                            if (s != null && !("null".equals(s)) && s.trim().length() > 0) {
                                // Height and left margin come from the dp20 and dp5 resources.
                                // setPadding's 4 is in raw pixels and setTextSize's 10 is in sp.
                                RelativeLayout.LayoutParams layoutPrams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mContext.getResources().getDimensionPixelOffset(R.dimen.dp20));
                                layoutPrams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.dp5), 0, 0, 0);
                                TextView tv = new TextView(mContext);
                                tv.setText(s);
                                tv.setTextSize(10);
                                tv.setPadding(4, 0, 4, 0);
                                tv.setLayoutParams(layoutPrams);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                                tv.setBackgroundResource(R.drawable.bg_radius_tags);
                                holder.tags.addView(tv);
                            }
                        }

                    }
                }
                // New listeners on each bind replace the recycled holder's old ones, so every tap
                // acts on the item currently shown.
                holder.relative.setOnClickListener(new BuildingCardClickListener(this, area));
                holder.wechart.setOnClickListener(new BuildingShareClickListener(this, area, property));
                holder.oneStep.setOnClickListener(new BuildingPromoteClickListener(this, area));

                // With the non-short-circuit &, a null vrCnt gives false & true, which is false,
                // and "0" gives true & false, which is false; both hide the button. Any other
                // non-null value shows it.
                if (property.getVrCnt() != null & !("0".equals(property.getVrCnt()))) {
                    holder.vr.setOnClickListener(new BuildingVrClickListener(this, property));
                    holder.vr.setVisibility(View.VISIBLE);
                } else {
                    // The listener is cleared so a recycled row's old VR link cannot fire;
                    // INVISIBLE keeps the icon's space in the layout.
                    holder.vr.setOnClickListener(null);
                    holder.vr.setVisibility(View.INVISIBLE);
                }
                // Same rule as the VR button, applied to videoCnt.
                if (property.getVideoCnt() != null & !("0".equals(property.getVideoCnt()))) {
                    holder.video.setOnClickListener(new BuildingVideoClickListener(this, property));
                    holder.video.setVisibility(View.VISIBLE);
                } else {
                    holder.video.setOnClickListener(null);
                    holder.video.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The last link returned by getShareLink. It is overwritten on each parsed response and shared
     * across all rows.
     */
    private String ShareUrl;

    /**
     * Requests a share link for the area and acts on type: 1 and 2 call WeiXinService.shareURLToWX
     * with its boolean true and false; 3 copies the URL to the clipboard and shows a toast; any
     * other value only stores it. User id, company id and phone are sent as empty strings when no
     * one is logged in.
     */
    public void getShareLink(Area area, int type) {
        request(getService(Api.class).getShareLink("tmh", area.getAreaid(), "", User.getUser() != null ? User.getUser().getUserID() : "", User.getUser() != null ? User.getUser().getCompanyID() : "", User.getUser() != null ? User.getUser().getHandTel() : "", "2"), true, null, (res, err) -> {
            // A null or empty response is skipped without any message, and err is not examined.
            if (StringUtil.isNotNullOrEmpty(res)) {
                try {
                    // Malformed JSON lands in the catch below, and nothing is shared. A missing
                    // ShareUrl key makes optString return an empty string.
                    JSONObject object = JSONObjectInjector.JSONObjectInjector(res,"com/evlenor/adapter/BuildingListRVAdapter","lambda$getShareLink$1");
                    ShareUrl = object.optString("ShareUrl");
                    switch (type) {
                        case 1:
                            // The title is the introduce_to_you text followed by the display name
                            // in curly quotes. showAreaName is used when present, and areaname
                            // otherwise.
                            WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl, mContext.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", mContext.getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), true, 0);
                            break;
                        case 2:
                            WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl, mContext.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", mContext.getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), false, 0);
                            break;
                        case 3:
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(ShareUrl);
                            UIUtil.showToast(mContext, mContext.getResources().getString(R.string.copy_success));
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a credit event record with fixed codes and the current user's company and user ids,
     * which are empty strings when logged out. The callback is empty, so the result is not used.
     */
    public void shareClickEvent() {
        request(getService(Api.class).addCreditEventRecord("3", User.getUser() != null ? User.getUser().getCompanyID() : "", User.getUser() != null ? User.getUser().getUserID() : "", "1", false), true, null, (res, err) -> {

        });
    }

    @Override
    public int getItemCount() {
        // Reports zero while mList is null, so the RecyclerView binds nothing before the first
        // setData.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The three HttpResult hooks below return null, null and false regardless of the adapter's
     * state.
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
     * Looks up each card view once when the holder is created, so later binds reuse the same
     * references.
     */
    public static class BLHolder extends RecyclerView.ViewHolder {
        private TextView unit;

        private TextView topNum;
        private TextView lj;
        private TextView promotionNum;
        private ImageView vr;
        private ImageView video;
        private RoundImageView img;
        private TextView buidingTag;
        private TextView gyTag;
        private TextView name;
        private FlowLayout tags;
        private TextView address;
        private TextView price;

        private TextView yTips;

        private TextView oneStep;
        private TextView wechart;
        private RelativeLayout relative;

        public BLHolder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            unit = itemView.findViewById(R.id.unit);
            img = itemView.findViewById(R.id.img);
            topNum = itemView.findViewById(R.id.topNum);
            lj = itemView.findViewById(R.id.lj);
            name = itemView.findViewById(R.id.name);
            buidingTag = itemView.findViewById(R.id.buidingTag);
            gyTag = itemView.findViewById(R.id.gyTag);
            tags = itemView.findViewById(R.id.tags);
            price = itemView.findViewById(R.id.price);
            address = itemView.findViewById(R.id.address);
            yTips = itemView.findViewById(R.id.yTips);
            promotionNum = itemView.findViewById(R.id.promotionNum);
            oneStep = itemView.findViewById(R.id.oneStep);
            wechart = itemView.findViewById(R.id.wechart);
            vr = itemView.findViewById(R.id.vr);
            video = itemView.findViewById(R.id.video);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BListModel data);
    }

    /**
     * Called with the row's NewProperty when lj is tapped in FOS_TYPE mode.
     */
    public interface OnFocusClickListener {
        void onItemClick(NewProperty property);
    }

    /**
     * Empties the list in place without notifying, so call notifyDataSetChanged or setData to
     * refresh rows. The same object stays in mList, so the next setData appends to it. This also
     * empties the list first passed to setData.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }
}
