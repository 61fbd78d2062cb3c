/*
 * Fills the caller's route table for the "2222" group with its one entry, the degrade service
 * DegradeServiceImpl (@Route "/2222/3333"), which shows a toast when a path is not found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nornelio.common.service.DegradeServiceImpl;

import java.util.Map;

public class ARouter$$Group$$2222 implements IRouteGroup {
  /** Puts the degrade service under its path. */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/2222/3333", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/2222/3333", "2222", null, -1, -2147483648));
  }
}
