/*
 * A slot for a medal being worn. It shows the image of the medal from setData, or an empty
 * background after reset(). getData returns the stored medal, or null when the slot is empty.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.live.R;

import app.imageloader.ImageLoader;

public class MedalSelectView extends FrameLayout {

    private Context context;
    ImageView selectIcon;
    ImageView primaryIcon;
    private MedalWearBean medal;

    public MedalSelectView(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_medal_select, this, true);
        primaryIcon = view.findViewById(R.id.view_medal_select_pri);
        selectIcon = view.findViewById(R.id.view_medal_select_iv);
        selectIcon.setImageResource(R.mipmap.icon_medal_select_add);
        // Starts empty, so getData returns null until a valid medal is set.
        reset();
    }

    public void reset() {
        medal = null;
        primaryIcon.setImageDrawable(null);
        primaryIcon.setImageResource(R.mipmap.bg_medal_null);
    }

    public MedalWearBean getData() {
        return medal;
    }

    public void setData(MedalWearBean wearBean) {
        // A null bean, a missing view, or an empty image URL returns early, leaving the previous
        // medal and image in place.
        if (wearBean == null) return;

        if (primaryIcon == null) return;

        if (TextUtils.isEmpty(wearBean.getImg())) return;

        // The slot is cleared first, so the empty background shows until the URL image loads.
        reset();
        medal = wearBean;

        ImageLoader.loadUrl(context, wearBean.getImg(), primaryIcon);

    }

}
