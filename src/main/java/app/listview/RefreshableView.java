/*
 * View contract that exposes a refresh widget and its list adapter to whatever drives loading.
 */
package app.listview;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;

import mvp.MvpView;

public interface RefreshableView extends MvpView {

    CommonRefreshView getRefreshView();

    RefreshAdapter getAdapter();
}
