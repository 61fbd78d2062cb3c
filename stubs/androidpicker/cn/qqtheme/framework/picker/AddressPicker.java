/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves: a bottom dialog
 * with linked province, city and county wheels over a list of provinces. Cancel closes it;
 * submit closes it and hands the selected areas to the OnAddressPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Province / city / county picker. The look is set before the first getContentView or show,
 * which build the views.
 */
public class AddressPicker {

    /** Told the picked areas when submit is pressed. */
    public interface OnAddressPickListener {
        /** county is null while the county wheel is hidden. */
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private Dialog dialog;
    private LinearLayout contentView;
    private View headerView;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private OnAddressPickListener onAddressPickListener;
    private int topLineColor = 0xFFDDDDDD;
    private int topBackgroundColor = 0xFFFFFFFF;
    private int animationStyle;
    private int cancelTextColor = 0xFF000000;
    private int submitTextColor = 0xFF000000;
    private int dividerColor = 0xFF83CDE6;
    private int contentBackgroundColor = 0xFFFFFFFF;
    private boolean cycleDisable = true;
    private int offset = 3;
    private int textPadding;
    private boolean hideProvince;
    private boolean hideCounty;
    private float provinceWeight = 1f;
    private float cityWeight = 1f;
    private float countyWeight = 1f;
    private int selectedProvince;
    private int selectedCity;
    private int selectedCounty;

    /** A picker over provinces (each with its cities and their counties). */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    /** Shows view above the cancel / submit bar. */
    public void setHeaderView(View view) {
        headerView = view;
    }

    /** Sets the colour of the line under the cancel / submit bar. */
    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    /** Sets the background of the cancel / submit bar. */
    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    /** Sets the window animation of the dialog. */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /** Sets the colour of the cancel text. */
    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    /** Sets the colour of the submit text. */
    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** Sets the colour of the wheels' divider lines. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** Sets the background behind the wheels. */
    public void setContentBackgroundColor(int color) {
        contentBackgroundColor = color;
    }

    /** With true, the wheels stop at their ends instead of cycling. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Sets how many items show above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
    }

    /** Sets the space in pixels on either side of the wheels' text. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    /** With true, the province wheel is hidden and the first province is used. */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** With true, the county wheel is hidden and no county is picked. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Sets the width shares of the province, city and county wheels. */
    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        this.provinceWeight = provinceWeight;
        this.cityWeight = cityWeight;
        this.countyWeight = countyWeight;
    }

    /**
     * Starts the wheels on the areas with these names; a name not found leaves its wheel (and
     * the wheels after it) on the first item.
     */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = Math.max(0, indexOfName(provinces, province));
        selectedCity = Math.max(0, indexOfName(citiesOf(selectedProvince), city));
        selectedCounty = Math.max(0, indexOfName(countiesOf(selectedProvince, selectedCity), county));
    }

    /** Sets the listener told on submit. */
    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    /** The panel the dialog shows (header, bar and wheels), built on the first call. */
    public View getContentView() {
        if (contentView == null) {
            contentView = makeContentView();
        }
        return contentView;
    }

    /** Shows the picker at the bottom of the screen. */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(getContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (animationStyle != 0) {
                    window.setWindowAnimations(animationStyle);
                }
            }
        }
        dialog.show();
    }

    /** Closes the picker. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private LinearLayout makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (headerView != null) {
            root.addView(headerView);
        }
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(topBackgroundColor);
        TextView cancel = barButton(android.R.string.cancel, cancelTextColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton(android.R.string.ok, submitTextColor);
        submit.setOnClickListener(v -> {
            dismiss();
            if (onAddressPickListener != null) {
                onAddressPickListener.onAddressPicked(pickedProvince(), pickedCity(), pickedCounty());
            }
        });
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(contentBackgroundColor);
        provinceWheel = makeWheel(wheels, provinceWeight);
        cityWheel = makeWheel(wheels, cityWeight);
        countyWheel = makeWheel(wheels, countyWeight);
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        root.addView(wheels);

        provinceWheel.setItems(provinces);
        provinceWheel.setSelectedIndex(selectedProvince);
        provinceWheel.setOnItemSelectListener(index -> {
            selectedProvince = index;
            selectedCity = 0;
            selectedCounty = 0;
            fillCities();
        });
        cityWheel.setOnItemSelectListener(index -> {
            selectedCity = index;
            selectedCounty = 0;
            fillCounties();
        });
        countyWheel.setOnItemSelectListener(index -> selectedCounty = index);
        fillCities();
        return root;
    }

    private TextView barButton(int text, int color) {
        TextView button = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    private WheelView makeWheel(LinearLayout parent, float weight) {
        WheelView wheel = new WheelView(activity);
        wheel.setCycleDisable(cycleDisable);
        wheel.setVisibleItemCount(offset * 2 + 1);
        wheel.setTextPadding(textPadding);
        wheel.setUseWeight(true);
        wheel.setDividerConfig(new WheelView.DividerConfig().setColor(dividerColor));
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private void fillCities() {
        cityWheel.setItems(citiesOf(selectedProvince));
        cityWheel.setSelectedIndex(selectedCity);
        fillCounties();
    }

    private void fillCounties() {
        countyWheel.setItems(countiesOf(selectedProvince, selectedCity));
        countyWheel.setSelectedIndex(selectedCounty);
    }

    private Province pickedProvince() {
        return selectedProvince < provinces.size() ? provinces.get(selectedProvince) : null;
    }

    private City pickedCity() {
        List<City> cities = citiesOf(selectedProvince);
        return selectedCity < cities.size() ? cities.get(selectedCity) : null;
    }

    private County pickedCounty() {
        if (hideCounty) {
            return null;
        }
        List<County> counties = countiesOf(selectedProvince, selectedCity);
        return selectedCounty < counties.size() ? counties.get(selectedCounty) : null;
    }

    private List<City> citiesOf(int province) {
        if (province >= provinces.size() || provinces.get(province).getCities() == null) {
            return Collections.emptyList();
        }
        return provinces.get(province).getCities();
    }

    private List<County> countiesOf(int province, int city) {
        List<City> cities = citiesOf(province);
        if (city >= cities.size() || cities.get(city).getCounties() == null) {
            return Collections.emptyList();
        }
        return cities.get(city).getCounties();
    }

    private static int indexOfName(List<? extends cn.qqtheme.framework.entity.Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
