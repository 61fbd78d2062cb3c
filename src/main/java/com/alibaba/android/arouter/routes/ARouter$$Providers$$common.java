/*
 * Registers the common module's service in the provider table, keyed by the interface it serves:
 * ARouter's DegradeService, which navigation asks for when a path has no route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.nornelio.common.service.DegradeServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$common implements IProviderGroup {
  /** Puts DegradeServiceImpl under the DegradeService interface. */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/2222/3333", "2222", null, -1, -2147483648));
  }
}
