/*
 * Registers one service in a caller-supplied provider table, keyed by an interface name rather
 * than a route path, and pointing at LiveChatListDialogFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.nornelio.main.dialog.LiveChatListDialogFragment;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path argument here keeps its mixed case, unlike the lowercased path in the matching
    // group entry.
    providers.put("com.nornelio.common.dialog.IRouteShowPopService", RouteMeta.build(RouteType.PROVIDER, LiveChatListDialogFragment.class, "/main/dialog/LiveChatListDialogFragment", "main", null, -1, -2147483648));
  }
}
