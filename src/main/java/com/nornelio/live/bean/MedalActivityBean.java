/*
 * A medal of an activity, shown in the three-column grid of the medal list.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.BaseMedal;

public class MedalActivityBean extends BaseMedal {
}
