/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the base of the app's chat fragments.
 */
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/**
 * Base chat fragment.
 */
public class BaseFragment2 extends Fragment {
}
