/*
 * The root index of the "common" module's routes: maps the group name "2222" (the degrade service)
 * to the class that fills that group's route table. ARouter reads it at init.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$common implements IRouteRoot {
  /** Puts the common module's groups. */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("2222", ARouter$$Group$$2222.class);
  }
}
