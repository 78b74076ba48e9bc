/*
 * RecyclerView adapter that binds a list of Area rows into one of two card layouts and issues the
 * rows' network calls through HttpResult's request helper. getItemViewType picks the layout from
 * each Area's view type, onCreateViewHolder inflates it, and onBindViewHolder fills texts, tags,
 * images and visibility. It also attaches per-row click listeners that hold this adapter. Those
 * listeners and their dialogs later read ctx, datas, tj_type and grennHookDialog and call
 * getShareLink and shareClickEvent, so these members are state shared across the whole click
 * chain.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.DrawableCenterTextView;
import com.evlenor.view.PostDialog;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.LifecycleTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HousesDetailAdapterWD2 extends RecyclerView.Adapter implements HttpResult {

    /**
     * Rows whose Area.getViewType() equals this value use the larger card layout and the
     * image-and-name binding branch. Every other value falls through to the default view type.
     */
    public static final int TYPE_FASTAREA = 0x3ea;

    /**
     * Holds the link from the most recent getShareLink reply; each reply overwrites it.
     */
    private String ShareUrl;
    /**
     * HousePosterSaveListener dismisses this with no null check, so it must hold the open poster
     * dialog before that listener fires.
     */
    PostDialog grennHookDialog;
    private ImageLoader imageLoader;
    private int count = 0;
    private boolean isHideTel = false;
    private int TYPE_HEADER = 0x3e9;
    private int type = 0;
    /**
     * Selects the tracking event in HousePromoteClickListener. Values 0 and 1 each log a different
     * event, and the default -1 logs none.
     */
    int tj_type = -1;

    /**
     * Leaves datas null, so getItemCount reports 0 until setDatas supplies a list.
     */
    public HousesDetailAdapterWD2(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Keeps the caller's list itself, so later calls to setDatas and clearData change that same
     * list.
     */
    public HousesDetailAdapterWD2(Context ctx, List<Area> list, int tj_type) {
        this.ctx = ctx;
        this.datas = list;
        this.tj_type = tj_type;
    }

    /**
     * Appends to the existing list when there is one and otherwise adopts the given list. Neither
     * path notifies the RecyclerView, so the caller must call a notify method afterwards.
     */
    public void setDatas(List<Area> datas) {
        if (this.datas != null) this.datas.addAll(datas);
        else this.datas = datas;
    }

    public HousesDetailAdapterWD2 setHideTel() {
        this.isHideTel = false;
        return this;
    }

    /**
     * Both layouts are wrapped in the same ViewHolder, which looks up every id; any id absent from
     * the inflated layout leaves its field null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate;
        if (viewType == TYPE_FASTAREA) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_bighousesdetail, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_housesdetail_wd, viewGroup, false);
        }
        return new ViewHolder(inflate) {
        };
    }

    /**
     * Empties the shared list in place without notifying the RecyclerView.
     */
    public void clearData() {
        if (this.datas != null) this.datas.clear();
    }


    /**
     * Returns TYPE_FASTAREA for matching rows and otherwise the base adapter's default of 0. With
     * datas null, every position gets the default.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.datas != null) {
            if (this.datas.get(position).getViewType() == TYPE_FASTAREA) {
                return TYPE_FASTAREA;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.datas == null ? 0 : this.datas.size();
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Only ViewHolder instances with a non-null Area are bound; a null entry in datas leaves the
     * holder's views untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof ViewHolder) {
            final int itemViewType = getItemViewType(pos);
            final Area area = datas.get(pos);
            // Each bind attaches new listeners. The root opens the building detail page and reads
            // datas at pos when tapped. The share button gets a HouseShareClickListener and the
            // promote button a HousePromoteClickListener, both holding this adapter, the row and
            // its position.
            if (area != null) {
                if (SystemUtils.isChangeSkin(ctx)) {//兼容新春活动
                    ((ViewHolder) viewHolder).one_key_promote.setBackgroundResource(R.drawable.bg_radius_onstep_extemsion_xinchun);
                    ((ViewHolder) viewHolder).one_key_promote.setTextColor(ctx.getResources().getColor(R.color.white));
                    ((ViewHolder) viewHolder).wechat_share.setBackgroundResource(R.drawable.bg_radius_wechar_extemsion_xinchun);
                    ((ViewHolder) viewHolder).wechat_share.setTextColor(ctx.getResources().getColor(R.color.color_ff4432));
                }

                ((ViewHolder) viewHolder).root.setOnClickListener(view -> SystemUtils.goToBuilDetail(ctx, datas.get(pos).getAreaid(), datas.get(pos).getLpPic(), 15));

                ((ViewHolder) viewHolder).wechat_share.setOnClickListener(new HouseShareClickListener(this, pos, area));

                ((ViewHolder) viewHolder).one_key_promote.setOnClickListener(new HousePromoteClickListener(this, area, pos));


                if (area.getProductType() != null && !"null".equals(area.getProductType()) && area.getProductType().trim().length() > 0) {
                    ((ViewHolder) viewHolder).buidingTag.setText(area.getProductType());
                } else {
                    ((ViewHolder) viewHolder).buidingTag.setVisibility(View.GONE);
                }
                String info = area.getAveragePrice();
                // A null or "null" average price sets no text, so the view keeps whatever it held
                // before.
                if (info != null & !"null".equals(info)) {
                    ((ViewHolder) viewHolder).area_interval.setText(info);
                }

                String marks = area.getLables();
                if (StringUtil.isNotNullOrEmpty(marks)) {
                    // Every label separator becomes ','. Splitting keeps empty entries between
                    // separators: "近地铁, 学区" becomes "近地铁,,学区", then ["近地铁", "", "学区"]. Empty
                    // entries are skipped below, so they fill no slot.
                    String newMarks = marks.replace("，", ",").replace("， ", ",").replace("；", ",").replace("； ", ",").replace(";", ",").replace("; ", ",").replace("、", ",").replace(" ", ",");
                    String[] mark = newMarks.split(",");
                    List<String> mMark = new ArrayList<>();
                    // Keeps entries of 1 to 7 characters, which drops empty pieces and long
                    // labels. With "A;BCDEFGHIJ;C" the middle label has 9 characters, so mMark
                    // becomes ["A","C"]: mark1 and mark2 get text and mark3 and mark4 turn
                    // invisible.
                    for (int markIndex = 0; markIndex < mark.length; markIndex++) {
                        if (mark[markIndex].length() > 0 && mark[markIndex].length() < 8) {
                            mMark.add(mark[markIndex]);
                        }
                    }
                    // The four checks cascade: a list of size n fills the first n slots and hides
                    // every slot after it, so a later check may hide a view an earlier check
                    // already hid.
                    if (mMark.size() > 0) {
                        if (StringUtil.isNotNullOrEmpty(mMark.get(0)) & !"null".equals(mMark.get(0))) {
                            ((ViewHolder) viewHolder).mark1.setText(mMark.get(0));
                        } else {
                            ((ViewHolder) viewHolder).mark1.setText("");
                        }
                    } else {
                        ((ViewHolder) viewHolder).mark1.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark2.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark3.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark4.setVisibility(View.INVISIBLE);
                    }
                    if (mMark.size() > 1) {
                        if (StringUtil.isNotNullOrEmpty(mMark.get(1)) & !"null".equals(mMark.get(1))) {
                            ((ViewHolder) viewHolder).mark2.setText(mMark.get(1));
                        } else {
                            ((ViewHolder) viewHolder).mark2.setText("");
                        }
                    } else {
                        ((ViewHolder) viewHolder).mark2.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark3.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark4.setVisibility(View.INVISIBLE);
                    }
                    if (mMark.size() > 2) {
                        if (StringUtil.isNotNullOrEmpty(mMark.get(2)) & !"null".equals(mMark.get(2))) {
                            ((ViewHolder) viewHolder).mark3.setText(mMark.get(2));
                        } else {
                            ((ViewHolder) viewHolder).mark3.setText("");
                        }
                    } else {
                        ((ViewHolder) viewHolder).mark3.setVisibility(View.INVISIBLE);
                        ((ViewHolder) viewHolder).mark4.setVisibility(View.INVISIBLE);
                    }
                    if (mMark.size() > 3) {
                        if (StringUtil.isNotNullOrEmpty(mMark.get(3)) & !"null".equals(mMark.get(3))) {
                            ((ViewHolder) viewHolder).mark4.setText(mMark.get(3));
                        } else {
                            ((ViewHolder) viewHolder).mark4.setText("");
                        }
                    } else {
                        ((ViewHolder) viewHolder).mark4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((ViewHolder) viewHolder).mark1.setVisibility(View.INVISIBLE);
                    ((ViewHolder) viewHolder).mark2.setVisibility(View.INVISIBLE);
                    ((ViewHolder) viewHolder).mark3.setVisibility(View.INVISIBLE);
                    ((ViewHolder) viewHolder).mark4.setVisibility(View.INVISIBLE);
                }

                // A yjdNumber of at least 3, such as "3.5", shows gyTag. A smaller value leaves
                // gyTag's visibility as it was.
                if (area.getYjdNumber() != null && area.getYjdNumber().trim().length() > 0 && Double.parseDouble(area.getYjdNumber()) >= 3) {
                    ((ViewHolder) viewHolder).gyTag.setVisibility(View.VISIBLE);
                }

                // No user, or role "C", gets the join-store prompt. Role "B" with the
                // IsViewCommission preference stored as "false" gets the ask-manager prompt. Any
                // other signed-in user sees getYjd, or the zwgb string when that is empty.
                if (User.getUser() == null || (User.getUser() != null && "C".equals(User.getUser().getRole()))) {
                    ((ViewHolder) viewHolder).wd_promote_commission.setText(ctx.getString(R.string.join_store_to_see_commission));//设置佣金
                } else if (User.getUser() != null && "B".equals(User.getUser().getRole()) && "false".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "IsViewCommission"))) {
                    ((ViewHolder) viewHolder).wd_promote_commission.setText(ctx.getString(R.string.please_ask_store_manager_to_understand));//设置佣金
                } else if (User.getUser() != null) {
                    if (StringUtil.isNotNullOrEmpty(area.getYjd())) {
                        ((ViewHolder) viewHolder).wd_promote_commission.setText(area.getYjd());
                    } else
                        ((ViewHolder) viewHolder).wd_promote_commission.setText(ctx.getResources().getString(R.string.zwgb));//设置佣金
                }


                // City and region are joined by one space, so "CityA" and "RegionB" give "CityA
                // RegionB". A missing region leaves a trailing space, and a missing city gives the
                // region alone. Values that are null, "null" or blank are skipped.
                StringBuffer mBuffer = new StringBuffer();
                if (area.getRealCity() != null && !area.getRealCity().equals("null") && area.getRealCity().trim().length() > 0) {
                    mBuffer.append(area.getRealCity());
                    mBuffer.append(" ");
                }
                if (area.getRegion() != null && !area.getRegion().equals("null") && area.getRegion().trim().length() > 0) {
                    mBuffer.append(area.getRegion());
                }
                ((ViewHolder) viewHolder).city.setText(mBuffer);

                // The large card binds only its logo and plain area name here; the remaining
                // detail fields apply to the default layout.
                if (itemViewType == TYPE_FASTAREA) {
                    Glide.with(ctx).load(area.getLogourl()).error(R.drawable.banner_fx).placeholder(R.drawable.banner_fx).into(((ViewHolder) viewHolder).fiv);
                    ((ViewHolder) viewHolder).name.setText(area.getAreaname());
                } else {
                    if (UtilTools.isZh(ctx)) {
                        ((ViewHolder) viewHolder).wechat_share.setTextSize(12);
                        ((ViewHolder) viewHolder).one_key_promote.setTextSize(12);
                    } else {
                        ((ViewHolder) viewHolder).wechat_share.setTextSize(10);
                        ((ViewHolder) viewHolder).one_key_promote.setTextSize(10);
                    }
                    ((ViewHolder) viewHolder).lj.setText(ctx.getResources().getString(R.string.cumulative_promotion) + " " + area.getCount());
                    if ("true".equals(area.getIsDy())) {
                        ((ViewHolder) viewHolder).tags.setVisibility(View.VISIBLE);
                    }

                    // The check lowercases the name first, so "NULL" in any letter case counts as
                    // missing and, like an empty name, falls back to getAreaname.
                    if (UtilTools.isNotEmptyString(datas.get(pos).getShowAreaName()) && !"null".equals(datas.get(pos).getShowAreaName().toLowerCase())) {//项目名称
                        ((ViewHolder) viewHolder).area_name.setText(datas.get(pos).getShowAreaName());
                    } else {
                        ((ViewHolder) viewHolder).area_name.setText(datas.get(pos).getAreaname());
                    }
                    // VR and video icons are hidden when their count is null or "0". Only the
                    // video icon gets a click listener, a HouseVideoClickListener built on this
                    // adapter.
                    if (area.getVrCnt() == null | "0".equals(area.getVrCnt())) {//VR
                        ((ViewHolder) viewHolder).vr.setVisibility(View.INVISIBLE);
                    }
                    if (area.getVideoCnt() == null | "0".equals(area.getVideoCnt())) {//视频

                        ((ViewHolder) viewHolder).video.setVisibility(View.INVISIBLE);

                    } else {
                        ((ViewHolder) viewHolder).video.setOnClickListener(new HouseVideoClickListener(this));
                    }
                    // Glide.with(view) ties this load to the logo view, while the large card loads
                    // through Glide.with(ctx).
                    Glide.with(((ViewHolder) viewHolder).logo).load(datas.get(pos).getLpPic()).error(R.drawable.banner).placeholder(R.drawable.banner).into(((ViewHolder) viewHolder).logo);
                    // yong shows only when getYjd is non-empty. The operating term below takes the
                    // first ten characters of each start and end value, turns "-" into ".", and
                    // joins the two with "-", so "aaaa-bb-cc hh:mm" becomes "aaaa.bb.cc".
                    if (UtilTools.isNotEmptyString(datas.get(pos).getYjd())) {
                        ((ViewHolder) viewHolder).yong.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) viewHolder).yong.setVisibility(View.GONE);
                    }
                    datas.get(pos).getHotLineTel();

                    ((ViewHolder) viewHolder).term_of_operation.setText(ctx.getString(R.string.term_of_operation) + ((area.getYjdbgndate().length() > 10 ? area.getYjdbgndate().substring(0, 10) : area.getYjdbgndate()).replace("-", ".")) + "-" + ((area.getYjdenddate().length() > 10 ? area.getYjdenddate().substring(0, 10) : area.getYjdenddate()).replace("-", ".")));//运营期限


                }
            }
        }
    }

    /**
     * Requests a share link for the area, sending empty strings for user id, company id and phone
     * when nobody is signed in. The callback reads ShareUrl, which optString turns into an empty
     * string when the key is absent. Type 1, from HouseCircleSharePermissionListener, and type 2,
     * from HouseChatSharePermissionListener, share through WeiXinService and differ only in the
     * boolean passed. Type 3 copies the link with a toast, and any other value does nothing.
     */
    public void getShareLink(final Area area, final int mShareType) {
        request(getService(Api.class).getShareLink("WDTM", area.getAreaid(), "", User.getUser() != null ? User.getUser().getUserID() : "", User.getUser() != null ? User.getUser().getCompanyID() : "", User.getUser() != null ? User.getUser().getHandTel() : "", "2"), true, null, (json, obj) -> {
            // An empty or null reply, or one that fails to parse, produces no share and no
            // message; the JSONException is only printed.
            if (StringUtil.isNotNullOrEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ShareUrl = jsonObject.optString("ShareUrl");
                    String lpPic = area.getLpPic();
                    // Large-card rows share their logo instead of the building picture, the same
                    // image their card shows.
                    if (area.getViewType() == TYPE_FASTAREA) {
                        lpPic = area.getLogourl();
                    }
                    switch (mShareType) {
                        case 1:
                            // Both share cases cast ctx to Activity, so sharing needs the adapter
                            // to be built with an Activity context.
                            WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, ctx.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", ctx.getString(R.string.country_garden_give_you_a_five_star_home), lpPic, true, 0);
                            break;
                        case 2:
                            WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, ctx.getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", ctx.getString(R.string.country_garden_give_you_a_five_star_home), lpPic, false, 0);
                            break;
                        case 3:
                            ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(ShareUrl);
                            UIUtil.showToast(ctx, ctx.getResources().getString(R.string.copy_success));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    protected void tel(final Area area, String tel) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout root;
        final ImageView logo;//楼盘图片
        ImageView yong;//佣金
        TextView gyTag;//高佣标签
        TextView buidingTag;//楼盘类型
        ImageView vr;//vr
        ImageView video;//video
        TextView area_name;//楼盘名称
        TextView tags;//变更提示
        TextView city;//楼盘城市
        TextView wd_promote_commission;//佣金
        TextView term_of_operation;//运营期
        TextView mark1;//标签1
        TextView mark2;//标签2
        TextView mark3;//标签3
        TextView mark4;//标签4
        TextView area_interval;//价格区间
        DrawableCenterTextView wechat_share;//微信分享
        DrawableCenterTextView one_key_promote;//一键推荐
        TextView lj;
        ImageView fiv;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            logo = itemView.findViewById(R.id.imageView);//楼盘图片
            yong = itemView.findViewById(R.id.yong);//佣金
            gyTag = itemView.findViewById(R.id.gyTag);//高佣标签
            buidingTag = itemView.findViewById(R.id.buidingTag);//楼盘类型
            vr = itemView.findViewById(R.id.vr);//vr
            video = itemView.findViewById(R.id.video);//video
            area_name = itemView.findViewById(R.id.area_name);//楼盘名称
            tags = itemView.findViewById(R.id.tags);//变更提示
            city = itemView.findViewById(R.id.city);//楼盘城市
            wd_promote_commission = itemView.findViewById(R.id.wd_promote_commission);//佣金
            term_of_operation = itemView.findViewById(R.id.term_of_operation);//运营期
            mark1 = itemView.findViewById(R.id.mark1);//标签1
            mark2 = itemView.findViewById(R.id.mark2);//标签2
            mark3 = itemView.findViewById(R.id.mark3);//标签3
            mark4 = itemView.findViewById(R.id.mark4);//标签4
            area_interval = itemView.findViewById(R.id.area_interval);//价格区间
            wechat_share = itemView.findViewById(R.id.wechat_share);//微信分享
            one_key_promote = itemView.findViewById(R.id.one_key_promote);//一键推荐
            lj = itemView.findViewById(R.id.lj);

            // fiv is looked up with the same R.id.imageView as logo, so both fields refer to one
            // view.
            this.fiv = itemView.findViewById(R.id.imageView);
            this.name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Once the server replies, posts the string "REFRESHBUILDINGLIST" on the default EventBus
     * whatever the reply holds, for any subscriber waiting on that string.
     */
    public void addOrCancelIntentionProject(String areaid, String companyId, String companyType, String iconIsSelect) {
        request(getService(Api.class).addOrCancelIntentionProject("WDTM", areaid, companyId, companyType, iconIsSelect, User.getUser() != null ? User.getUser().getUserID() : ""), true, null, (result, obj) -> {
            EventBus.getDefault().post("REFRESHBUILDINGLIST");
        });
    }

    /**
     * Records a credit event for the current user's company and id, with empty strings when signed
     * out, and ignores the reply. Both share permission listeners call it just before
     * getShareLink.
     */
    public void shareClickEvent() {
        request(getService(Api.class).addCreditEventRecord("3", User.getUser() != null ? User.getUser().getCompanyID() : "", User.getUser() != null ? User.getUser().getUserID() : "", "1", false), true, null, (result, obj) -> {
        });
    }


    /**
     * Sharing and poster saving cast this to Activity. getContext also returns it to HttpResult.
     */
    Context ctx;
    /**
     * Shared with the click listeners, which read rows from it by position at click time.
     */
    List<Area> datas;


    @Override
    public Context getContext() {
        return ctx;
    }


    /**
     * No lifecycle transformer is given to HttpResult, and isDestroyed below always reports false.
     */
    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
