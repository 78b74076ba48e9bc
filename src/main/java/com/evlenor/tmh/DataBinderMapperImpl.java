/*
 * Maps layout keys to binding objects for the Android data binding library. A caller passes a root
 * View and a layoutId. The code turns that key into a local number from 1 to 76, checks the view's
 * tag against the one string expected for that layout, and constructs the matching BindingImpl.
 * Four parallel tables must agree for this to work: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP from layoutId to local number, the two switch methods with one case
 * per local number, and InnerLayoutIdLookup from each tag string back to its layoutId. The class
 * also answers tag-to-layoutId queries, turns small integer ids into property-name strings through
 * InnerBrLookup, and names one further mapper as a dependency. All state is static, filled once in
 * static initialisers and only read afterwards.
 */
package com.evlenor.tmh;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.databinding.ActivityAddBindClientsBindingImpl;
import com.evlenor.tmh.databinding.ActivityAddClientInfoBindingImpl;
import com.evlenor.tmh.databinding.ActivityApplyForCarBindingImpl;
import com.evlenor.tmh.databinding.ActivityApplyToJoinTheCompanyBindingImpl;
import com.evlenor.tmh.databinding.ActivityBindBankCardBindingImpl;
import com.evlenor.tmh.databinding.ActivityBuildinglistBindingImpl;
import com.evlenor.tmh.databinding.ActivityChooseClientBindingImpl;
import com.evlenor.tmh.databinding.ActivityClientDetailBindingImpl;
import com.evlenor.tmh.databinding.ActivityClientPool2BindingImpl;
import com.evlenor.tmh.databinding.ActivityClientPoolBindingImpl;
import com.evlenor.tmh.databinding.ActivityClientResourceBindingImpl;
import com.evlenor.tmh.databinding.ActivityCollectInfoManageBindingImpl;
import com.evlenor.tmh.databinding.ActivityCompanyDetailBindingImpl;
import com.evlenor.tmh.databinding.ActivityCourseBindingImpl;
import com.evlenor.tmh.databinding.ActivityCreditSystemBindingImpl;
import com.evlenor.tmh.databinding.ActivityDetailClientInfoBindingImpl;
import com.evlenor.tmh.databinding.ActivityDetailRoomBindingImpl;
import com.evlenor.tmh.databinding.ActivityDillingDetailsBindingImpl;
import com.evlenor.tmh.databinding.ActivityDillingResultDetailsBindingImpl;
import com.evlenor.tmh.databinding.ActivityExpresscompanyBindingImpl;
import com.evlenor.tmh.databinding.ActivityFindCompany2BindingImpl;
import com.evlenor.tmh.databinding.ActivityFindCompanyBindingImpl;
import com.evlenor.tmh.databinding.ActivityFxchoiseloginBindingImpl;
import com.evlenor.tmh.databinding.ActivityFxregisterBindingImpl;
import com.evlenor.tmh.databinding.ActivityLookHouseListBindingImpl;
import com.evlenor.tmh.databinding.ActivityMainBindingImpl;
import com.evlenor.tmh.databinding.ActivityMeBindingImpl;
import com.evlenor.tmh.databinding.ActivityMessageDetailBindingImpl;
import com.evlenor.tmh.databinding.ActivityOperaGuideBindingImpl;
import com.evlenor.tmh.databinding.ActivityProjectWdBindingImpl;
import com.evlenor.tmh.databinding.ActivityRegisterCardIdInfoBindingImpl;
import com.evlenor.tmh.databinding.ActivityRegisterCompleteInfoBindingImpl;
import com.evlenor.tmh.databinding.ActivitySignAgreementBindingImpl;
import com.evlenor.tmh.databinding.ActivitySpecialroomBindingImpl;
import com.evlenor.tmh.databinding.ActivitySroomChooseClientBindingImpl;
import com.evlenor.tmh.databinding.ActivitySroomdetailBindingImpl;
import com.evlenor.tmh.databinding.ActivityStoreLocationBindingImpl;
import com.evlenor.tmh.databinding.ActivitySystemSettingBindingImpl;
import com.evlenor.tmh.databinding.ActivityWdRegistFinishBindingImpl;
import com.evlenor.tmh.databinding.ActivityWithdrawalBindingImpl;
import com.evlenor.tmh.databinding.ActivityXyBindingImpl;
import com.evlenor.tmh.databinding.BuildingDetailActivityBindingImpl;
import com.evlenor.tmh.databinding.BuildingDynamicActivityBindingImpl;
import com.evlenor.tmh.databinding.BuildingInfoListActivityBindingImpl;
import com.evlenor.tmh.databinding.CustomSuccessDialogBindingImpl;
import com.evlenor.tmh.databinding.DialogCheckHiddenTelBindingImpl;
import com.evlenor.tmh.databinding.DialogChooseBindingImpl;
import com.evlenor.tmh.databinding.DialogGreenHookBindingImpl;
import com.evlenor.tmh.databinding.DialogInputRejectReasonBindingImpl;
import com.evlenor.tmh.databinding.DialogTitleContentBindingImpl;
import com.evlenor.tmh.databinding.EditClientInfoActivityBindingImpl;
import com.evlenor.tmh.databinding.ExclusiveBuildingActivityBindingImpl;
import com.evlenor.tmh.databinding.FragmentFxRegisterBindingImpl;
import com.evlenor.tmh.databinding.FragmentMyCenterBindingImpl;
import com.evlenor.tmh.databinding.FragmentProjectInfoBindingImpl;
import com.evlenor.tmh.databinding.FragmentWdRegisterBindingImpl;
import com.evlenor.tmh.databinding.ItemAddBindClientBindingImpl;
import com.evlenor.tmh.databinding.ItemHousesdetailBindingImpl;
import com.evlenor.tmh.databinding.ItemYjProgressExpressBindingImpl;
import com.evlenor.tmh.databinding.ListExclusiveBuildingBindingImpl;
import com.evlenor.tmh.databinding.ListItemBuildingDynamicBindingImpl;
import com.evlenor.tmh.databinding.ListItemBuildingInfo2BindingImpl;
import com.evlenor.tmh.databinding.ListItemChooseListBindingImpl;
import com.evlenor.tmh.databinding.ListItemClientDynamicBindingImpl;
import com.evlenor.tmh.databinding.ListItemClientPoolBindingImpl;
import com.evlenor.tmh.databinding.ListItemClientResourceBindingImpl;
import com.evlenor.tmh.databinding.ListItemLookHouseByCarBindingImpl;
import com.evlenor.tmh.databinding.ListPayModeBindingImpl;
import com.evlenor.tmh.databinding.ViewAppBarBindingImpl;
import com.evlenor.tmh.databinding.ViewDialogConfirmCardInfoBindingImpl;
import com.evlenor.tmh.databinding.ViewDialogRefuseLogin2BindingImpl;
import com.evlenor.tmh.databinding.ViewDialogRefuseLoginBindingImpl;
import com.evlenor.tmh.databinding.ViewDialogRoomInfoBindingImpl;
import com.evlenor.tmh.databinding.ViewDialogSalerAccomplanyBindingImpl;
import com.evlenor.tmh.databinding.ViewDialogSroomBindclientBindingImpl;
import com.evlenor.tmh.databinding.ViewIdCardEditTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of DataBinderMapper and declares no instance fields, so every
 * instance reads the same static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as an unknown layout, so no real layout may be given 0. The values run
   * from 1 to 76 without gaps, in the alphabetical order of the layout names, and each one is a
   * case label in exactly one of the two switch methods.
   */
  private static final int LAYOUT_ACTIVITYADDBINDCLIENTS = 1;

  private static final int LAYOUT_ACTIVITYADDCLIENTINFO = 2;

  private static final int LAYOUT_ACTIVITYAPPLYFORCAR = 3;

  private static final int LAYOUT_ACTIVITYAPPLYTOJOINTHECOMPANY = 4;

  private static final int LAYOUT_ACTIVITYBINDBANKCARD = 5;

  private static final int LAYOUT_ACTIVITYBUILDINGLIST = 6;

  private static final int LAYOUT_ACTIVITYCHOOSECLIENT = 7;

  private static final int LAYOUT_ACTIVITYCLIENTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCLIENTPOOL = 9;

  /**
   * CLIENTPOOL2 gets 10, right after CLIENTPOOL's 9, because the shorter name sorts first. The
   * same holds for FINDCOMPANY and FINDCOMPANY2 at 21 and 22, and for REFUSELOGIN and REFUSELOGIN2
   * at 71 and 72.
   */
  private static final int LAYOUT_ACTIVITYCLIENTPOOL2 = 10;

  private static final int LAYOUT_ACTIVITYCLIENTRESOURCE = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTINFOMANAGE = 12;

  private static final int LAYOUT_ACTIVITYCOMPANYDETAIL = 13;

  private static final int LAYOUT_ACTIVITYCOURSE = 14;

  private static final int LAYOUT_ACTIVITYCREDITSYSTEM = 15;

  private static final int LAYOUT_ACTIVITYDETAILCLIENTINFO = 16;

  private static final int LAYOUT_ACTIVITYDETAILROOM = 17;

  private static final int LAYOUT_ACTIVITYDILLINGDETAILS = 18;

  private static final int LAYOUT_ACTIVITYDILLINGRESULTDETAILS = 19;

  private static final int LAYOUT_ACTIVITYEXPRESSCOMPANY = 20;

  private static final int LAYOUT_ACTIVITYFINDCOMPANY = 21;

  private static final int LAYOUT_ACTIVITYFINDCOMPANY2 = 22;

  private static final int LAYOUT_ACTIVITYFXCHOISELOGIN = 23;

  private static final int LAYOUT_ACTIVITYFXREGISTER = 24;

  private static final int LAYOUT_ACTIVITYLOOKHOUSELIST = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYME = 27;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYOPERAGUIDE = 29;

  private static final int LAYOUT_ACTIVITYPROJECTWD = 30;

  private static final int LAYOUT_ACTIVITYREGISTERCARDIDINFO = 31;

  private static final int LAYOUT_ACTIVITYREGISTERCOMPLETEINFO = 32;

  private static final int LAYOUT_ACTIVITYSIGNAGREEMENT = 33;

  private static final int LAYOUT_ACTIVITYSPECIALROOM = 34;

  private static final int LAYOUT_ACTIVITYSROOMCHOOSECLIENT = 35;

  private static final int LAYOUT_ACTIVITYSROOMDETAIL = 36;

  private static final int LAYOUT_ACTIVITYSTORELOCATION = 37;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 38;

  private static final int LAYOUT_ACTIVITYWDREGISTFINISH = 39;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 40;

  private static final int LAYOUT_ACTIVITYXY = 41;

  /**
   * Names without the activity_ prefix, like this one, share the same numbering; the local number
   * depends only on the name's alphabetical position, so 42 follows activity_xy at 41.
   */
  private static final int LAYOUT_BUILDINGDETAILACTIVITY = 42;

  private static final int LAYOUT_BUILDINGDYNAMICACTIVITY = 43;

  private static final int LAYOUT_BUILDINGINFOLISTACTIVITY = 44;

  private static final int LAYOUT_CUSTOMSUCCESSDIALOG = 45;

  private static final int LAYOUT_DIALOGCHECKHIDDENTEL = 46;

  private static final int LAYOUT_DIALOGCHOOSE = 47;

  private static final int LAYOUT_DIALOGGREENHOOK = 48;

  private static final int LAYOUT_DIALOGINPUTREJECTREASON = 49;

  /**
   * At 50 this is the highest number in the first dispatch block. (50 - 1) / 50 is 0, so its case
   * must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGTITLECONTENT = 50;

  /**
   * At 51 this opens the second block. (51 - 1) / 50 is 1, so this and every later constant must
   * have its case in internalGetViewDataBinding1. A case placed in the other method would make
   * getDataBinder return null for that layout.
   */
  private static final int LAYOUT_EDITCLIENTINFOACTIVITY = 51;

  private static final int LAYOUT_EXCLUSIVEBUILDINGACTIVITY = 52;

  private static final int LAYOUT_FRAGMENTFXREGISTER = 53;

  private static final int LAYOUT_FRAGMENTMYCENTER = 54;

  private static final int LAYOUT_FRAGMENTPROJECTINFO = 55;

  private static final int LAYOUT_FRAGMENTWDREGISTER = 56;

  private static final int LAYOUT_ITEMADDBINDCLIENT = 57;

  private static final int LAYOUT_ITEMHOUSESDETAIL = 58;

  private static final int LAYOUT_ITEMYJPROGRESSEXPRESS = 59;

  private static final int LAYOUT_LISTEXCLUSIVEBUILDING = 60;

  private static final int LAYOUT_LISTITEMBUILDINGDYNAMIC = 61;

  private static final int LAYOUT_LISTITEMBUILDINGINFO2 = 62;

  private static final int LAYOUT_LISTITEMCHOOSELIST = 63;

  private static final int LAYOUT_LISTITEMCLIENTDYNAMIC = 64;

  private static final int LAYOUT_LISTITEMCLIENTPOOL = 65;

  private static final int LAYOUT_LISTITEMCLIENTRESOURCE = 66;

  private static final int LAYOUT_LISTITEMLOOKHOUSEBYCAR = 67;

  private static final int LAYOUT_LISTPAYMODE = 68;

  private static final int LAYOUT_VIEWAPPBAR = 69;

  private static final int LAYOUT_VIEWDIALOGCONFIRMCARDINFO = 70;

  private static final int LAYOUT_VIEWDIALOGREFUSELOGIN = 71;

  private static final int LAYOUT_VIEWDIALOGREFUSELOGIN2 = 72;

  private static final int LAYOUT_VIEWDIALOGROOMINFO = 73;

  private static final int LAYOUT_VIEWDIALOGSALERACCOMPLANY = 74;

  private static final int LAYOUT_VIEWDIALOGSROOMBINDCLIENT = 75;

  /**
   * 76 is the highest local number and equals the layout count, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A local number of 101 would be the
   * first to give a block index of 2, and the switch in getDataBinder has no case for that.
   */
  private static final int LAYOUT_VIEWIDCARDEDITTEXT = 76;

  /**
   * Translates layoutId keys into the local numbers above. It is sized at 76 to match the entries
   * put in the static block, so it starts with room for all of them. A layoutId with no entry
   * reads back as 0, the sentinel getDataBinder checks for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put pairs one layoutId with its local number. That pairing must match the switch case
    // whose tag string names the same layout, or a correctly tagged view would be rejected with
    // IllegalArgumentException. A repeated key would overwrite the earlier pair and leave that
    // earlier local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bind_clients, LAYOUT_ACTIVITYADDBINDCLIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_client_info, LAYOUT_ACTIVITYADDCLIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_for_car, LAYOUT_ACTIVITYAPPLYFORCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_to_join_the_company, LAYOUT_ACTIVITYAPPLYTOJOINTHECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank_card, LAYOUT_ACTIVITYBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buildinglist, LAYOUT_ACTIVITYBUILDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_client, LAYOUT_ACTIVITYCHOOSECLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_detail, LAYOUT_ACTIVITYCLIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_pool, LAYOUT_ACTIVITYCLIENTPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_pool2, LAYOUT_ACTIVITYCLIENTPOOL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_resource, LAYOUT_ACTIVITYCLIENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_info_manage, LAYOUT_ACTIVITYCOLLECTINFOMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_detail, LAYOUT_ACTIVITYCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_system, LAYOUT_ACTIVITYCREDITSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_client_info, LAYOUT_ACTIVITYDETAILCLIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_room, LAYOUT_ACTIVITYDETAILROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dilling_details, LAYOUT_ACTIVITYDILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dilling_result_details, LAYOUT_ACTIVITYDILLINGRESULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expresscompany, LAYOUT_ACTIVITYEXPRESSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_company, LAYOUT_ACTIVITYFINDCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_company2, LAYOUT_ACTIVITYFINDCOMPANY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fxchoiselogin, LAYOUT_ACTIVITYFXCHOISELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fxregister, LAYOUT_ACTIVITYFXREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_house_list, LAYOUT_ACTIVITYLOOKHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opera_guide, LAYOUT_ACTIVITYOPERAGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_wd, LAYOUT_ACTIVITYPROJECTWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_card_id_info, LAYOUT_ACTIVITYREGISTERCARDIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_complete_info, LAYOUT_ACTIVITYREGISTERCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_agreement, LAYOUT_ACTIVITYSIGNAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specialroom, LAYOUT_ACTIVITYSPECIALROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sroom_choose_client, LAYOUT_ACTIVITYSROOMCHOOSECLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sroomdetail, LAYOUT_ACTIVITYSROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_location, LAYOUT_ACTIVITYSTORELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wd_regist_finish, LAYOUT_ACTIVITYWDREGISTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xy, LAYOUT_ACTIVITYXY);
    // Each layoutId key is paired with the constant of the same layout name, so this entry carries
    // local number 42, the first after the activity_ names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.building_detail_activity, LAYOUT_BUILDINGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.building_dynamic_activity, LAYOUT_BUILDINGDYNAMICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.building_info_list_activity, LAYOUT_BUILDINGINFOLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_success_dialog, LAYOUT_CUSTOMSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_hidden_tel, LAYOUT_DIALOGCHECKHIDDENTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose, LAYOUT_DIALOGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_green_hook, LAYOUT_DIALOGGREENHOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_reject_reason, LAYOUT_DIALOGINPUTREJECTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_content, LAYOUT_DIALOGTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_client_info_activity, LAYOUT_EDITCLIENTINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exclusive_building_activity, LAYOUT_EXCLUSIVEBUILDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fx_register, LAYOUT_FRAGMENTFXREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_center, LAYOUT_FRAGMENTMYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_info, LAYOUT_FRAGMENTPROJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wd_register, LAYOUT_FRAGMENTWDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_bind_client, LAYOUT_ITEMADDBINDCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_housesdetail, LAYOUT_ITEMHOUSESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yj_progress_express, LAYOUT_ITEMYJPROGRESSEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_exclusive_building, LAYOUT_LISTEXCLUSIVEBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_building_dynamic, LAYOUT_LISTITEMBUILDINGDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_building_info2, LAYOUT_LISTITEMBUILDINGINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_choose_list, LAYOUT_LISTITEMCHOOSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_client_dynamic, LAYOUT_LISTITEMCLIENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_client_pool, LAYOUT_LISTITEMCLIENTPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_client_resource, LAYOUT_LISTITEMCLIENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_look_house_by_car, LAYOUT_LISTITEMLOOKHOUSEBYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_pay_mode, LAYOUT_LISTPAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_confirm_card_info, LAYOUT_VIEWDIALOGCONFIRMCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_refuse_login, LAYOUT_VIEWDIALOGREFUSELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_refuse_login2, LAYOUT_VIEWDIALOGREFUSELOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_room_info, LAYOUT_VIEWDIALOGROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_saler_accomplany, LAYOUT_VIEWDIALOGSALERACCOMPLANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_sroom_bindclient, LAYOUT_VIEWDIALOGSROOMBINDCLIENT);
    // This is the last of 76 entries. The static block runs once, when the class is initialised,
    // before any method can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_id_card_edit_text, LAYOUT_VIEWIDCARDEDITTEXT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table
   * and throws RuntimeException when the layout is known but the view has no tag; otherwise it
   * hands off to one of two switch methods by block. For example, the activity_main key gives 26,
   * and (26 - 1) / 50 is 0, so internalGetViewDataBinding0 runs. If the tag equals
   * "layout/activity_main_0", that method returns a new ActivityMainBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, and no LAYOUT_ constant is 0 or negative, so the check below separates
    // unknown keys from known ones without a second lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layoutId returns null even for an
      // untagged view. The view itself must be non-null here, because getTag is called on it
      // directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before any switch runs, so the per-layout
        // IllegalArgumentException branches only ever see a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the local numbers into blocks of 50: 1 through 50 give 0, and 51
      // through 76 give 1. Subtracting 1 first keeps 50 in the first block. Without it, 50 / 50
      // would be 1, and DIALOGTITLECONTENT would go to the second method and come back null.
      int switchResult = (localizedLayoutId - 1) / 50;
      // Only block indexes 0 and 1 have cases. With local numbers capped at 76 no other index can
      // arise, and any that did would fall through to the null below.
      switch(switchResult) {
        case 0: {
          // The tag is passed along already checked for null, so the switch method only has to
          // decide whether it is the right string.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, and also whenever the chosen switch method returns null.
    return null;
  }

  /**
   * Holds the cases for local numbers 1 to 50. Each case compares the tag with its layout's
   * string, the layout name written as "layout/<name>_0". On a match it constructs that layout's
   * BindingImpl from component and view; otherwise it throws IllegalArgumentException naming the
   * layout and echoing the tag received. A number outside 1 to 50 matches no case, and the method
   * returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Calling equals on the string literal rather than on tag means a tag of another type, such
      // as an Integer, simply compares false and reaches the throw below.
      case  LAYOUT_ACTIVITYADDBINDCLIENTS: {
        if ("layout/activity_add_bind_clients_0".equals(tag)) {
          return new ActivityAddBindClientsBindingImpl(component, view);
        }
        // The message quotes the received tag, which shows which layout the view actually came
        // from. Passing the activity_add_bind_clients key with a view tagged
        // "layout/activity_main_0" fails with "Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_add_bind_clients is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCLIENTINFO: {
        if ("layout/activity_add_client_info_0".equals(tag)) {
          return new ActivityAddClientInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_client_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYFORCAR: {
        if ("layout/activity_apply_for_car_0".equals(tag)) {
          return new ActivityApplyForCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_for_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYTOJOINTHECOMPANY: {
        if ("layout/activity_apply_to_join_the_company_0".equals(tag)) {
          return new ActivityApplyToJoinTheCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_to_join_the_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDBANKCARD: {
        if ("layout/activity_bind_bank_card_0".equals(tag)) {
          return new ActivityBindBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUILDINGLIST: {
        if ("layout/activity_buildinglist_0".equals(tag)) {
          return new ActivityBuildinglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buildinglist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECLIENT: {
        if ("layout/activity_choose_client_0".equals(tag)) {
          return new ActivityChooseClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_client is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIENTDETAIL: {
        if ("layout/activity_client_detail_0".equals(tag)) {
          return new ActivityClientDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIENTPOOL: {
        if ("layout/activity_client_pool_0".equals(tag)) {
          return new ActivityClientPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_pool is invalid. Received: " + tag);
      }
      // The check is an exact match, so a view tagged "layout/activity_client_pool_0" is rejected
      // here even though its name shares a prefix; each case accepts only its own layout's string.
      case  LAYOUT_ACTIVITYCLIENTPOOL2: {
        if ("layout/activity_client_pool2_0".equals(tag)) {
          return new ActivityClientPool2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_pool2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIENTRESOURCE: {
        if ("layout/activity_client_resource_0".equals(tag)) {
          return new ActivityClientResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTINFOMANAGE: {
        if ("layout/activity_collect_info_manage_0".equals(tag)) {
          return new ActivityCollectInfoManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_info_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYDETAIL: {
        if ("layout/activity_company_detail_0".equals(tag)) {
          return new ActivityCompanyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSE: {
        if ("layout/activity_course_0".equals(tag)) {
          return new ActivityCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITSYSTEM: {
        if ("layout/activity_credit_system_0".equals(tag)) {
          return new ActivityCreditSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCLIENTINFO: {
        if ("layout/activity_detail_client_info_0".equals(tag)) {
          return new ActivityDetailClientInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_client_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILROOM: {
        if ("layout/activity_detail_room_0".equals(tag)) {
          return new ActivityDetailRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDILLINGDETAILS: {
        if ("layout/activity_dilling_details_0".equals(tag)) {
          return new ActivityDillingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dilling_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDILLINGRESULTDETAILS: {
        if ("layout/activity_dilling_result_details_0".equals(tag)) {
          return new ActivityDillingResultDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dilling_result_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSCOMPANY: {
        if ("layout/activity_expresscompany_0".equals(tag)) {
          return new ActivityExpresscompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expresscompany is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDCOMPANY: {
        if ("layout/activity_find_company_0".equals(tag)) {
          return new ActivityFindCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDCOMPANY2: {
        if ("layout/activity_find_company2_0".equals(tag)) {
          return new ActivityFindCompany2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_company2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFXCHOISELOGIN: {
        if ("layout/activity_fxchoiselogin_0".equals(tag)) {
          return new ActivityFxchoiseloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fxchoiselogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFXREGISTER: {
        if ("layout/activity_fxregister_0".equals(tag)) {
          return new ActivityFxregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fxregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKHOUSELIST: {
        if ("layout/activity_look_house_list_0".equals(tag)) {
          return new ActivityLookHouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_house_list is invalid. Received: " + tag);
      }
      // Local number 26 for activity_main, the example traced in getDataBinder; (26 - 1) / 50 is
      // 0, which is why its case sits in this method.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYME: {
        if ("layout/activity_me_0".equals(tag)) {
          return new ActivityMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERAGUIDE: {
        if ("layout/activity_opera_guide_0".equals(tag)) {
          return new ActivityOperaGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opera_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTWD: {
        if ("layout/activity_project_wd_0".equals(tag)) {
          return new ActivityProjectWdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_wd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERCARDIDINFO: {
        if ("layout/activity_register_card_id_info_0".equals(tag)) {
          return new ActivityRegisterCardIdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_card_id_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERCOMPLETEINFO: {
        if ("layout/activity_register_complete_info_0".equals(tag)) {
          return new ActivityRegisterCompleteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_complete_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNAGREEMENT: {
        if ("layout/activity_sign_agreement_0".equals(tag)) {
          return new ActivitySignAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALROOM: {
        if ("layout/activity_specialroom_0".equals(tag)) {
          return new ActivitySpecialroomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_specialroom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSROOMCHOOSECLIENT: {
        if ("layout/activity_sroom_choose_client_0".equals(tag)) {
          return new ActivitySroomChooseClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sroom_choose_client is invalid. Received: " + tag);
      }
      // sroomdetail at 36 follows sroom_choose_client at 35 because an underscore sorts before the
      // letter d, and the case order here mirrors the constants.
      case  LAYOUT_ACTIVITYSROOMDETAIL: {
        if ("layout/activity_sroomdetail_0".equals(tag)) {
          return new ActivitySroomdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sroomdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORELOCATION: {
        if ("layout/activity_store_location_0".equals(tag)) {
          return new ActivityStoreLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTING: {
        if ("layout/activity_system_setting_0".equals(tag)) {
          return new ActivitySystemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWDREGISTFINISH: {
        if ("layout/activity_wd_regist_finish_0".equals(tag)) {
          return new ActivityWdRegistFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wd_regist_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXY: {
        if ("layout/activity_xy_0".equals(tag)) {
          return new ActivityXyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xy is invalid. Received: " + tag);
      }
      // The name lacks the activity_ prefix, but the tag still follows the same "layout/<name>_0"
      // pattern that InnerLayoutIdLookup uses as its key.
      case  LAYOUT_BUILDINGDETAILACTIVITY: {
        if ("layout/building_detail_activity_0".equals(tag)) {
          return new BuildingDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for building_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGDYNAMICACTIVITY: {
        if ("layout/building_dynamic_activity_0".equals(tag)) {
          return new BuildingDynamicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for building_dynamic_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGINFOLISTACTIVITY: {
        if ("layout/building_info_list_activity_0".equals(tag)) {
          return new BuildingInfoListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for building_info_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSUCCESSDIALOG: {
        if ("layout/custom_success_dialog_0".equals(tag)) {
          return new CustomSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKHIDDENTEL: {
        if ("layout/dialog_check_hidden_tel_0".equals(tag)) {
          return new DialogCheckHiddenTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_hidden_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSE: {
        if ("layout/dialog_choose_0".equals(tag)) {
          return new DialogChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGREENHOOK: {
        if ("layout/dialog_green_hook_0".equals(tag)) {
          return new DialogGreenHookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_green_hook is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTREJECTREASON: {
        if ("layout/dialog_input_reject_reason_0".equals(tag)) {
          return new DialogInputRejectReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_reject_reason is invalid. Received: " + tag);
      }
      // Last case of the first block: local number 50 is the top of the range getDataBinder sends
      // to this method.
      case  LAYOUT_DIALOGTITLECONTENT: {
        if ("layout/dialog_title_content_0".equals(tag)) {
          return new DialogTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_content is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId has no case here, for example 51 or higher, because
    // every case in this switch either returns or throws.
    return null;
  }

  /**
   * Holds the cases for local numbers 51 to 76 and follows the same rule as
   * internalGetViewDataBinding0. An exact tag match builds the BindingImpl, any other tag throws
   * IllegalArgumentException, and a number with no case returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51. getDataBinder sends it here because (51 - 1) / 50 is 1.
      case  LAYOUT_EDITCLIENTINFOACTIVITY: {
        if ("layout/edit_client_info_activity_0".equals(tag)) {
          return new EditClientInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_client_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCLUSIVEBUILDINGACTIVITY: {
        if ("layout/exclusive_building_activity_0".equals(tag)) {
          return new ExclusiveBuildingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exclusive_building_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFXREGISTER: {
        if ("layout/fragment_fx_register_0".equals(tag)) {
          return new FragmentFxRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fx_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCENTER: {
        if ("layout/fragment_my_center_0".equals(tag)) {
          return new FragmentMyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTINFO: {
        if ("layout/fragment_project_info_0".equals(tag)) {
          return new FragmentProjectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWDREGISTER: {
        if ("layout/fragment_wd_register_0".equals(tag)) {
          return new FragmentWdRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wd_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDBINDCLIENT: {
        if ("layout/item_add_bind_client_0".equals(tag)) {
          return new ItemAddBindClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_bind_client is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSESDETAIL: {
        if ("layout/item_housesdetail_0".equals(tag)) {
          return new ItemHousesdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_housesdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYJPROGRESSEXPRESS: {
        if ("layout/item_yj_progress_express_0".equals(tag)) {
          return new ItemYjProgressExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yj_progress_express is invalid. Received: " + tag);
      }
      // list_exclusive_building at 60 comes before the list_item_ names because e sorts before i.
      case  LAYOUT_LISTEXCLUSIVEBUILDING: {
        if ("layout/list_exclusive_building_0".equals(tag)) {
          return new ListExclusiveBuildingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_exclusive_building is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUILDINGDYNAMIC: {
        if ("layout/list_item_building_dynamic_0".equals(tag)) {
          return new ListItemBuildingDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_building_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUILDINGINFO2: {
        if ("layout/list_item_building_info2_0".equals(tag)) {
          return new ListItemBuildingInfo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_building_info2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHOOSELIST: {
        if ("layout/list_item_choose_list_0".equals(tag)) {
          return new ListItemChooseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_choose_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLIENTDYNAMIC: {
        if ("layout/list_item_client_dynamic_0".equals(tag)) {
          return new ListItemClientDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLIENTPOOL: {
        if ("layout/list_item_client_pool_0".equals(tag)) {
          return new ListItemClientPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLIENTRESOURCE: {
        if ("layout/list_item_client_resource_0".equals(tag)) {
          return new ListItemClientResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLOOKHOUSEBYCAR: {
        if ("layout/list_item_look_house_by_car_0".equals(tag)) {
          return new ListItemLookHouseByCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_look_house_by_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPAYMODE: {
        if ("layout/list_pay_mode_0".equals(tag)) {
          return new ListPayModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pay_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPBAR: {
        if ("layout/view_app_bar_0".equals(tag)) {
          return new ViewAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGCONFIRMCARDINFO: {
        if ("layout/view_dialog_confirm_card_info_0".equals(tag)) {
          return new ViewDialogConfirmCardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_confirm_card_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGREFUSELOGIN: {
        if ("layout/view_dialog_refuse_login_0".equals(tag)) {
          return new ViewDialogRefuseLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_refuse_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGREFUSELOGIN2: {
        if ("layout/view_dialog_refuse_login2_0".equals(tag)) {
          return new ViewDialogRefuseLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_refuse_login2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGROOMINFO: {
        if ("layout/view_dialog_room_info_0".equals(tag)) {
          return new ViewDialogRoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGSALERACCOMPLANY: {
        if ("layout/view_dialog_saler_accomplany_0".equals(tag)) {
          return new ViewDialogSalerAccomplanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_saler_accomplany is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGSROOMBINDCLIENT: {
        if ("layout/view_dialog_sroom_bindclient_0".equals(tag)) {
          return new ViewDialogSroomBindclientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_sroom_bindclient is invalid. Received: " + tag);
      }
      // Local number 76, the last case. (76 - 1) / 50 is 1, which is why it sits in this method.
      case  LAYOUT_VIEWIDCARDEDITTEXT: {
        if ("layout/view_id_card_edit_text_0".equals(tag)) {
          return new ViewIdCardEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_id_card_edit_text is invalid. Received: " + tag);
      }
    }
    // Reached for any number from 1 to 50, which belongs to the other method, or for any number
    // with no case at all.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for an unknown layoutId. For a known layoutId it throws RuntimeException if the first view
   * has no tag and otherwise returns null, so every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot go out of bounds; a null array and an
    // empty one are treated alike.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. Given a tag such as "layout/activity_main_0", it
   * returns the layoutId key for activity_main. Passing that key to getDataBinder with the same
   * tagged view builds an ActivityMainBindingImpl. A null tag, or a string not in
   * InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but the map has no null entry, so a lookup would also end in 0;
    // this early return only skips the map access.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's initialisation. The
    // 76-entry map is therefore built on the first call here, not when this mapper's class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, which avoids a
    // NullPointerException for an unknown tag. 0 stands for not found, the same sentinel
    // getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns an integer property id into its name through InnerBrLookup. Ids 0 to 86 each have a
   * name; for example, 33 gives "vm" and 0 gives "_all". Any other id, including negative ones,
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, this table is filled on first access, so the first call also runs
    // its 87 puts.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. Each call returns a new list holding one
   * new instance of the baseAdapters mapper, so a caller that changes the list does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added, so the backing array does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialised only when sKeys is first read, which keeps its 87 puts out of the outer class's
   * static initialisation.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 88 covers the 87 entries for keys 0 through 86. SparseArray keeps its keys
     * sorted and finds them by binary search, so lookups stay cheap without boxing the int keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(88);

    static {
      // Key 0 is the only name with a leading underscore. Keys then run without gaps to 86, so
      // every id in that range resolves to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "qdSalerId");
      sKeys.put(2, "data");
      sKeys.put(3, "idCard");
      sKeys.put(4, "companyName");
      sKeys.put(5, "projectType");
      sKeys.put(6, "project");
      sKeys.put(7, "cstTel");
      sKeys.put(8, "canIncomplete");
      sKeys.put(9, "hideCstUserId");
      sKeys.put(10, "companyID");
      sKeys.put(11, "password");
      sKeys.put(12, "post");
      sKeys.put(13, "province");
      sKeys.put(14, "areaName");
      sKeys.put(15, "legal");
      sKeys.put(16, "tel");
      sKeys.put(17, "telHeader");
      sKeys.put(18, "baoTuanAreaName");
      sKeys.put(19, "realNameAuth");
      sKeys.put(20, "buttonText");
      sKeys.put(21, "isTelValid");
      sKeys.put(22, "item");
      sKeys.put(23, "last");
      sKeys.put(24, "isBind");
      sKeys.put(25, "canSave");
      sKeys.put(26, "businessScope");
      sKeys.put(27, "telFooter");
      sKeys.put(28, "mNewProperty");
      sKeys.put(29, "collectInfoTipsVisibility");
      sKeys.put(30, "click");
      sKeys.put(31, "canPromote");
      sKeys.put(32, "buttonVisibility");
      sKeys.put(33, "vm");
      sKeys.put(34, "cardId");
      sKeys.put(35, "name");
      sKeys.put(36, "surePassword");
      sKeys.put(37, "projectName");
      sKeys.put(38, "eclick");
      sKeys.put(39, "tjMemo");
      sKeys.put(40, "cstCardId");
      // iClient1 to iClient4 sit at 44, 43, 41 and 84, so the ids follow no order of the names;
      // callers must rely on the number, not on a name's position in this list.
      sKeys.put(41, "iClient3");
      sKeys.put(42, "headImgFileId");
      sKeys.put(43, "iClient2");
      sKeys.put(44, "iClient1");
      sKeys.put(45, "code");
      sKeys.put(46, "telMiddle");
      sKeys.put(47, "city");
      sKeys.put(48, "telFix");
      sKeys.put(49, "title");
      sKeys.put(50, "aClick");
      sKeys.put(51, "nameToShow");
      sKeys.put(52, "canRemovePhoto");
      sKeys.put(53, "faceVerifyFileId");
      sKeys.put(54, "promote");
      sKeys.put(55, "photoUrl");
      sKeys.put(56, "vclick");
      sKeys.put(57, "postName");
      sKeys.put(58, "client");
      sKeys.put(59, "recommendTel");
      sKeys.put(60, "buttonTextColor");
      sKeys.put(61, "cstName");
      sKeys.put(62, "buttonBg");
      sKeys.put(63, "abc");
      sKeys.put(64, "tjrId");
      sKeys.put(65, "address");
      sKeys.put(66, "manager");
      sKeys.put(67, "handTel");
      sKeys.put(68, "saveEnable");
      sKeys.put(69, "cstUserId");
      // aclick at 70 and aClick at 50 differ only in letter case. They are separate names under
      // separate ids, and convertBrIdToString returns whichever spelling matches the id asked for.
      sKeys.put(70, "aclick");
      sKeys.put(71, "intent");
      sKeys.put(72, "userId");
      sKeys.put(73, "photoId2");
      sKeys.put(74, "hiddenTel");
      sKeys.put(75, "zsRoomRecordId");
      sKeys.put(76, "showPost");
      sKeys.put(77, "yjd");
      sKeys.put(78, "intentCstId");
      sKeys.put(79, "canHiddenTel");
      sKeys.put(80, "complete");
      sKeys.put(81, "photoVisibility");
      sKeys.put(82, "user");
      sKeys.put(83, "canCommit");
      sKeys.put(84, "iClient4");
      sKeys.put(85, "register");
      // 86 is the highest key, so an id of 87 returns null even though the array was sized for 88.
      sKeys.put(86, "isComplete");
    }
  }

  /**
   * Maps each tag string to its layoutId for getLayoutId. It holds the same 76 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP and the same tag strings the switch cases test, so all three must be
   * edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 76 up to 128 buckets. With the default load factor of
     * 0.75 it resizes only past 96 entries, so the 76 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Every key has the form "layout/<name>_0", identical to the literal its switch case
      // compares with. If the two differed, getLayoutId and getDataBinder would disagree about the
      // same tag.
      sKeys.put("layout/activity_add_bind_clients_0", com.evlenor.tmh.R.layout.activity_add_bind_clients);
      sKeys.put("layout/activity_add_client_info_0", com.evlenor.tmh.R.layout.activity_add_client_info);
      sKeys.put("layout/activity_apply_for_car_0", com.evlenor.tmh.R.layout.activity_apply_for_car);
      sKeys.put("layout/activity_apply_to_join_the_company_0", com.evlenor.tmh.R.layout.activity_apply_to_join_the_company);
      sKeys.put("layout/activity_bind_bank_card_0", com.evlenor.tmh.R.layout.activity_bind_bank_card);
      sKeys.put("layout/activity_buildinglist_0", com.evlenor.tmh.R.layout.activity_buildinglist);
      sKeys.put("layout/activity_choose_client_0", com.evlenor.tmh.R.layout.activity_choose_client);
      sKeys.put("layout/activity_client_detail_0", com.evlenor.tmh.R.layout.activity_client_detail);
      sKeys.put("layout/activity_client_pool_0", com.evlenor.tmh.R.layout.activity_client_pool);
      sKeys.put("layout/activity_client_pool2_0", com.evlenor.tmh.R.layout.activity_client_pool2);
      sKeys.put("layout/activity_client_resource_0", com.evlenor.tmh.R.layout.activity_client_resource);
      sKeys.put("layout/activity_collect_info_manage_0", com.evlenor.tmh.R.layout.activity_collect_info_manage);
      sKeys.put("layout/activity_company_detail_0", com.evlenor.tmh.R.layout.activity_company_detail);
      sKeys.put("layout/activity_course_0", com.evlenor.tmh.R.layout.activity_course);
      sKeys.put("layout/activity_credit_system_0", com.evlenor.tmh.R.layout.activity_credit_system);
      sKeys.put("layout/activity_detail_client_info_0", com.evlenor.tmh.R.layout.activity_detail_client_info);
      sKeys.put("layout/activity_detail_room_0", com.evlenor.tmh.R.layout.activity_detail_room);
      sKeys.put("layout/activity_dilling_details_0", com.evlenor.tmh.R.layout.activity_dilling_details);
      sKeys.put("layout/activity_dilling_result_details_0", com.evlenor.tmh.R.layout.activity_dilling_result_details);
      sKeys.put("layout/activity_expresscompany_0", com.evlenor.tmh.R.layout.activity_expresscompany);
      sKeys.put("layout/activity_find_company_0", com.evlenor.tmh.R.layout.activity_find_company);
      sKeys.put("layout/activity_find_company2_0", com.evlenor.tmh.R.layout.activity_find_company2);
      sKeys.put("layout/activity_fxchoiselogin_0", com.evlenor.tmh.R.layout.activity_fxchoiselogin);
      sKeys.put("layout/activity_fxregister_0", com.evlenor.tmh.R.layout.activity_fxregister);
      sKeys.put("layout/activity_look_house_list_0", com.evlenor.tmh.R.layout.activity_look_house_list);
      sKeys.put("layout/activity_main_0", com.evlenor.tmh.R.layout.activity_main);
      sKeys.put("layout/activity_me_0", com.evlenor.tmh.R.layout.activity_me);
      sKeys.put("layout/activity_message_detail_0", com.evlenor.tmh.R.layout.activity_message_detail);
      sKeys.put("layout/activity_opera_guide_0", com.evlenor.tmh.R.layout.activity_opera_guide);
      sKeys.put("layout/activity_project_wd_0", com.evlenor.tmh.R.layout.activity_project_wd);
      sKeys.put("layout/activity_register_card_id_info_0", com.evlenor.tmh.R.layout.activity_register_card_id_info);
      sKeys.put("layout/activity_register_complete_info_0", com.evlenor.tmh.R.layout.activity_register_complete_info);
      sKeys.put("layout/activity_sign_agreement_0", com.evlenor.tmh.R.layout.activity_sign_agreement);
      sKeys.put("layout/activity_specialroom_0", com.evlenor.tmh.R.layout.activity_specialroom);
      sKeys.put("layout/activity_sroom_choose_client_0", com.evlenor.tmh.R.layout.activity_sroom_choose_client);
      sKeys.put("layout/activity_sroomdetail_0", com.evlenor.tmh.R.layout.activity_sroomdetail);
      sKeys.put("layout/activity_store_location_0", com.evlenor.tmh.R.layout.activity_store_location);
      sKeys.put("layout/activity_system_setting_0", com.evlenor.tmh.R.layout.activity_system_setting);
      sKeys.put("layout/activity_wd_regist_finish_0", com.evlenor.tmh.R.layout.activity_wd_regist_finish);
      sKeys.put("layout/activity_withdrawal_0", com.evlenor.tmh.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_xy_0", com.evlenor.tmh.R.layout.activity_xy);
      sKeys.put("layout/building_detail_activity_0", com.evlenor.tmh.R.layout.building_detail_activity);
      sKeys.put("layout/building_dynamic_activity_0", com.evlenor.tmh.R.layout.building_dynamic_activity);
      sKeys.put("layout/building_info_list_activity_0", com.evlenor.tmh.R.layout.building_info_list_activity);
      sKeys.put("layout/custom_success_dialog_0", com.evlenor.tmh.R.layout.custom_success_dialog);
      sKeys.put("layout/dialog_check_hidden_tel_0", com.evlenor.tmh.R.layout.dialog_check_hidden_tel);
      sKeys.put("layout/dialog_choose_0", com.evlenor.tmh.R.layout.dialog_choose);
      sKeys.put("layout/dialog_green_hook_0", com.evlenor.tmh.R.layout.dialog_green_hook);
      sKeys.put("layout/dialog_input_reject_reason_0", com.evlenor.tmh.R.layout.dialog_input_reject_reason);
      // dialog_title_content and edit_client_info_activity sit on either side of the block
      // boundary in the switch methods. This map has no blocks and holds all 76 tags in one table.
      sKeys.put("layout/dialog_title_content_0", com.evlenor.tmh.R.layout.dialog_title_content);
      sKeys.put("layout/edit_client_info_activity_0", com.evlenor.tmh.R.layout.edit_client_info_activity);
      sKeys.put("layout/exclusive_building_activity_0", com.evlenor.tmh.R.layout.exclusive_building_activity);
      sKeys.put("layout/fragment_fx_register_0", com.evlenor.tmh.R.layout.fragment_fx_register);
      sKeys.put("layout/fragment_my_center_0", com.evlenor.tmh.R.layout.fragment_my_center);
      sKeys.put("layout/fragment_project_info_0", com.evlenor.tmh.R.layout.fragment_project_info);
      sKeys.put("layout/fragment_wd_register_0", com.evlenor.tmh.R.layout.fragment_wd_register);
      sKeys.put("layout/item_add_bind_client_0", com.evlenor.tmh.R.layout.item_add_bind_client);
      sKeys.put("layout/item_housesdetail_0", com.evlenor.tmh.R.layout.item_housesdetail);
      sKeys.put("layout/item_yj_progress_express_0", com.evlenor.tmh.R.layout.item_yj_progress_express);
      sKeys.put("layout/list_exclusive_building_0", com.evlenor.tmh.R.layout.list_exclusive_building);
      sKeys.put("layout/list_item_building_dynamic_0", com.evlenor.tmh.R.layout.list_item_building_dynamic);
      sKeys.put("layout/list_item_building_info2_0", com.evlenor.tmh.R.layout.list_item_building_info2);
      sKeys.put("layout/list_item_choose_list_0", com.evlenor.tmh.R.layout.list_item_choose_list);
      sKeys.put("layout/list_item_client_dynamic_0", com.evlenor.tmh.R.layout.list_item_client_dynamic);
      sKeys.put("layout/list_item_client_pool_0", com.evlenor.tmh.R.layout.list_item_client_pool);
      sKeys.put("layout/list_item_client_resource_0", com.evlenor.tmh.R.layout.list_item_client_resource);
      sKeys.put("layout/list_item_look_house_by_car_0", com.evlenor.tmh.R.layout.list_item_look_house_by_car);
      sKeys.put("layout/list_pay_mode_0", com.evlenor.tmh.R.layout.list_pay_mode);
      sKeys.put("layout/view_app_bar_0", com.evlenor.tmh.R.layout.view_app_bar);
      sKeys.put("layout/view_dialog_confirm_card_info_0", com.evlenor.tmh.R.layout.view_dialog_confirm_card_info);
      sKeys.put("layout/view_dialog_refuse_login_0", com.evlenor.tmh.R.layout.view_dialog_refuse_login);
      sKeys.put("layout/view_dialog_refuse_login2_0", com.evlenor.tmh.R.layout.view_dialog_refuse_login2);
      sKeys.put("layout/view_dialog_room_info_0", com.evlenor.tmh.R.layout.view_dialog_room_info);
      sKeys.put("layout/view_dialog_saler_accomplany_0", com.evlenor.tmh.R.layout.view_dialog_saler_accomplany);
      sKeys.put("layout/view_dialog_sroom_bindclient_0", com.evlenor.tmh.R.layout.view_dialog_sroom_bindclient);
      // Last entry. The keys are distinct strings, so no put here overwrites another, and the map
      // ends with exactly 76 entries.
      sKeys.put("layout/view_id_card_edit_text_0", com.evlenor.tmh.R.layout.view_id_card_edit_text);
    }
  }
}
