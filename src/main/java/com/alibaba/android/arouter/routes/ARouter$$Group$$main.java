/*
 * Fills a caller-supplied route table with every route of the "main" group: mostly activities,
 * plus three dialog fragments, one of them registered with the PROVIDER type. loadInto only puts
 * entries and never clears or reads the map, so the caller owns the map and decides when the group
 * is loaded. An existing entry with the same path key is replaced, since Map.put overwrites. Each
 * entry pairs the lookup key with a RouteMeta built from the type, the target class, a lowercased
 * copy of the path, the group name "main", no parameter-type map, and the fixed numbers -1 and
 * -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nornelio.main.activity.ActiveDetailActivity;
import com.nornelio.main.activity.ActiveVideoRecordActivity;
import com.nornelio.main.activity.BlankActivity;
import com.nornelio.main.activity.CashActivity;
import com.nornelio.main.activity.ContactsActivity;
import com.nornelio.main.activity.EquipageCenterActivity;
import com.nornelio.main.activity.GameNewCenterActivity;
import com.nornelio.main.activity.GradePrivilegeActivity;
import com.nornelio.main.activity.LiveAuthActivity;
import com.nornelio.main.activity.LoginInvalidActivity;
import com.nornelio.main.activity.LoginPhoneActivity;
import com.nornelio.main.activity.MainMsgDynamicActivity;
import com.nornelio.main.activity.MissionCenterActivity;
import com.nornelio.main.activity.MyCoinActivity;
import com.nornelio.main.activity.MyCreditActivity;
import com.nornelio.main.activity.OpenGuardActivity;
import com.nornelio.main.activity.OpenNobleActivity;
import com.nornelio.main.activity.RechargeRecodeActivity;
import com.nornelio.main.activity.ReportTypeListActivity;
import com.nornelio.main.activity.ShareActivity;
import com.nornelio.main.activity.ShoppingPreActivity;
import com.nornelio.main.activity.UserHomeDetailsActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;
import com.nornelio.main.activity.UserMedalActivity;
import com.nornelio.main.activity.family.FamilyDetailsActivity;
import com.nornelio.main.activity.family.FamilySquareActivity;
import com.nornelio.main.dialog.LiveChatDialogFragment;
import com.nornelio.main.dialog.LiveChatListDialogFragment;
import com.nornelio.main.dialog.MissionCenterDialogFragment;

import java.util.Map;

/**
 * Holds no state. Each call builds new RouteMeta objects and writes them into whatever map it is
 * given, so calling it twice on one map only overwrites entries with new ones that carry the same
 * values.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are case-sensitive and must match the path string used at navigation time exactly. The
    // third argument is the same path lowercased, so "/main/ActiveDetailActivity" is stored with
    // "/main/activedetailactivity". -2147483648 is Integer.MIN_VALUE and is passed unchanged on
    // every entry.
    atlas.put("/main/ActiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveDetailActivity.class, "/main/activedetailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ActiveVideoRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveVideoRecordActivity.class, "/main/activevideorecordactivity", "main", null, -1, -2147483648));
    atlas.put("/main/BlankActivity", RouteMeta.build(RouteType.ACTIVITY, BlankActivity.class, "/main/blankactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CashActivity", RouteMeta.build(RouteType.ACTIVITY, CashActivity.class, "/main/cashactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ContactsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactsActivity.class, "/main/contactsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/GameNewCenterActivity", RouteMeta.build(RouteType.ACTIVITY, GameNewCenterActivity.class, "/main/gamenewcenteractivity", "main", null, -1, -2147483648));
    // The key and the lowercased path say GradeActivity, but the target class is
    // GradePrivilegeActivity. Callers must use "/main/GradeActivity" to reach it, and renaming the
    // class does not change the route.
    atlas.put("/main/GradeActivity", RouteMeta.build(RouteType.ACTIVITY, GradePrivilegeActivity.class, "/main/gradeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LoginInvalidActivity", RouteMeta.build(RouteType.ACTIVITY, LoginInvalidActivity.class, "/main/logininvalidactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LoginPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneActivity.class, "/main/loginphoneactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainMsgDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, MainMsgDynamicActivity.class, "/main/mainmsgdynamicactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MissionCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MissionCenterActivity.class, "/main/missioncenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyCoinActivity", RouteMeta.build(RouteType.ACTIVITY, MyCoinActivity.class, "/main/mycoinactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyCreditActivity", RouteMeta.build(RouteType.ACTIVITY, MyCreditActivity.class, "/main/mycreditactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OpenGuardActivity", RouteMeta.build(RouteType.ACTIVITY, OpenGuardActivity.class, "/main/openguardactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OpenNobleActivity", RouteMeta.build(RouteType.ACTIVITY, OpenNobleActivity.class, "/main/opennobleactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RechargeRecodeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeRecodeActivity.class, "/main/rechargerecodeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ReportTypeListActivity", RouteMeta.build(RouteType.ACTIVITY, ReportTypeListActivity.class, "/main/reporttypelistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/main/shareactivity", "main", null, -1, -2147483648));
    atlas.put("/main/UserHomeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, UserHomeDetailsActivity.class, "/main/userhomedetailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/UserMedalActivity", RouteMeta.build(RouteType.ACTIVITY, UserMedalActivity.class, "/main/usermedalactivity", "main", null, -1, -2147483648));
    // From here on, the keys carry a second segment (activity, dialog, family) after the group
    // name. The group argument is still "main", so all these entries load together with the flat
    // ones above.
    atlas.put("/main/activity/EquipageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, EquipageCenterActivity.class, "/main/activity/equipagecenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/activity/LiveAuthActivity", RouteMeta.build(RouteType.ACTIVITY, LiveAuthActivity.class, "/main/activity/liveauthactivity", "main", null, -1, -2147483648));
    atlas.put("/main/activity/ShoppingPreActivity", RouteMeta.build(RouteType.ACTIVITY, ShoppingPreActivity.class, "/main/activity/shoppingpreactivity", "main", null, -1, -2147483648));
    atlas.put("/main/activity/UserInformationEditorActivity", RouteMeta.build(RouteType.ACTIVITY, UserInformationEditorActivity.class, "/main/activity/userinformationeditoractivity", "main", null, -1, -2147483648));
    // This entry is typed FRAGMENT, so the path resolves to the fragment class rather than an
    // activity to start.
    atlas.put("/main/dialog/LiveChatDialogFragment", RouteMeta.build(RouteType.FRAGMENT, LiveChatDialogFragment.class, "/main/dialog/livechatdialogfragment", "main", null, -1, -2147483648));
    // Unlike its neighbours, this dialog fragment is typed PROVIDER. The same class is also listed
    // in this group's provider table under a service interface name, so it can be reached either
    // by this path or by that name.
    atlas.put("/main/dialog/LiveChatListDialogFragment", RouteMeta.build(RouteType.PROVIDER, LiveChatListDialogFragment.class, "/main/dialog/livechatlistdialogfragment", "main", null, -1, -2147483648));
    atlas.put("/main/dialog/MissionCenterDialogFragment", RouteMeta.build(RouteType.FRAGMENT, MissionCenterDialogFragment.class, "/main/dialog/missioncenterdialogfragment", "main", null, -1, -2147483648));
    // Entries are written in key order, but the order has no effect on lookup. It matters only if
    // two puts share a key, in which case the later one wins.
    atlas.put("/main/family/FamilyDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyDetailsActivity.class, "/main/family/familydetailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/family/FamilySquareActivity", RouteMeta.build(RouteType.ACTIVITY, FamilySquareActivity.class, "/main/family/familysquareactivity", "main", null, -1, -2147483648));
  }
}
