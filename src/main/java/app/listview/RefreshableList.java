/*
 * Mirrors RefreshableView: a view that exposes its refresh widget and list adapter.
 */
package app.listview;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;

import mvp.MvpView;

public interface RefreshableList extends MvpView {

    CommonRefreshView getRefreshView();

    RefreshAdapter getAdapter();
}
