/*
 * Adds the two routes of the "live" group to a caller-supplied map, one activity and one dialog
 * fragment, each keyed by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nornelio.live.activity.AnchorImpressionActivity;
import com.nornelio.live.dialog.PinkChargeDialogFragment;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/activity/AnchorImpressionActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorImpressionActivity.class, "/live/activity/anchorimpressionactivity", "live", null, -1, -2147483648));
    // This entry is typed FRAGMENT, unlike the activity above, so the path resolves to a fragment
    // class rather than a screen to launch.
    atlas.put("/live/dialog/PinkChargeDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PinkChargeDialogFragment.class, "/live/dialog/pinkchargedialogfragment", "live", null, -1, -2147483648));
  }
}
