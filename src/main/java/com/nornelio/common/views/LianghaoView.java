/*
 * Shows a user's ID as a badge in one of three styles chosen from a UserBean. A liang name gets
 * gold text on a background, a level-200+ number gets white text on another background, and
 * anything else is plain text with a prefix string. bindLiang picks a text size from a size hint,
 * calls setData, and then sizes the badge with setIconSize. showIdText and setSpecialText set the
 * text directly instead. All instances share one lazily loaded Ubuntu-BI.ttf typeface.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;

import java.text.MessageFormat;

public class LianghaoView extends AbsFrameLayout<UserBean> {

    private TextView idText;

    private ImageView bgImage;

    /**
     * Text size in sp for the two badge styles. bindLiang sets it to 12, 14 or 15 before setData
     * reads it.
     */
    private int textSize = 12;
    private float fallbackTextSize = 12;
    /**
     * Colour for the plain style. It must be set before setData to take effect on that call.
     */
    private int normalTextColor = 0xff666666;

    /**
     * Static, so it is loaded from assets at most once per process and reused by every instance.
     */
    private static Typeface typeface;
    private int sizeHint = 17;

    public LianghaoView(Context context) {
        super(context);
    }

    public LianghaoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LianghaoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // Both views are looked up in this view's content, so the layout must provide tv_id and
        // iv_bg. The badge starts hidden and empty.
        idText = findViewById(R.id.tv_id);
        bgImage = findViewById(R.id.iv_bg);
        bgImage.setVisibility(GONE);
        idText.setText("");
    }

    /**
     * The size is in dp. The badge height is its pixel value, and the width keeps a 360:93 ratio.
     * The text is inset 100/429 of the width at the start and 20/429 at the end. For example, 72
     * px high gives width 278, start 64 and end 12, leaving a text width of 202.
     */
    public void setIconSize(int size) {
        int h = DensityUtils2.dp2px(size),
                w = h * 360 / 93;
        FrameLayout.LayoutParams bg = (FrameLayout.LayoutParams) bgImage.getLayoutParams();
        bg.width = w;
        bg.height = h;
        bgImage.setLayoutParams(bg);

        int start = w * 100 / 429, end = w * 20 / 429;
        FrameLayout.LayoutParams idParams = (FrameLayout.LayoutParams) idText.getLayoutParams();
        idParams.setMarginStart(start);
        idParams.setMarginEnd(end);
        idParams.width = w - start - end;
        idText.setLayoutParams(idParams);
    }

    /**
     * Margins are applied as the pixel values passed in. The text goes back to wrap-content, which
     * undoes any fixed width set by setIconSize.
     */
    public void setIdMargins(int start, int end) {
        FrameLayout.LayoutParams idParams = (FrameLayout.LayoutParams) idText.getLayoutParams();
        idParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        idParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        idParams.setMarginStart(start);
        idParams.setMarginEnd(end);
        idText.setLayoutParams(idParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_lianghao;
    }

    public void bindLiang(UserBean bean, int textSizeHint) {
        if (bean == null) {
            return;
        }
        // Hints map to sizes as follows: up to 20 gives 12, 21 to 24 gives 14, and anything above
        // gives 15. Zero or less is treated as 24, so it gives 14.
        if (textSizeHint <= 0) {
            textSizeHint = 24;
        }
        if (textSizeHint <= 20) {
            textSize = 12;
        } else if (textSizeHint <= 24) {
            textSize = 14;
        } else {
            textSize = 15;
        }
        Logger.log("lianghao", "用户靓号信息:" + JSON.toJSONString(bean.getLiang()));
        // setData must follow the size choice because it reads textSize. The badge is resized only
        // for a liang name that is present and not "0".
        setData(bean);
        if (bean.getLiang() != null && bean.getLiang().getName() != null && !"0".equals(bean.getLiang().getName())) {
            setIconSize(textSizeHint);
        }
    }

    /**
     * An empty or null uid shows as blank, and a non-positive hint becomes 24. The background is
     * made visible with whatever image it already holds.
     */
    public void showIdText(String uid, int sizeHint) {
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        if (sizeHint <= 0) {
            sizeHint = 24;
        }
        bgImage.setVisibility(VISIBLE);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Ubuntu-BI.ttf");
        }
        idText.setTypeface(typeface);
        idText.setText(uid);
        setIconSize(sizeHint);
    }

    public void setNormalTextColor(@ColorInt int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSpecialText(String text) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Ubuntu-BI.ttf");
        }
        idText.setTypeface(typeface);
        idText.setTextColor(Color.WHITE);
        // A trailing space is appended, and the size is fixed at 18 sp regardless of textSize.
        idText.setText(text + " ");
        idText.setTextSize(18);
    }

    @Override
    public void setData(UserBean data) {
        if (data == null) {
            return;
        }
        // A liang name of "0" counts as none, so such users fall through to the level or plain
        // styles.
        boolean isVip = data.getLiang() != null && data.getLiang().getName() != null && !"0".equals(data.getLiang().getName());
        if (isVip) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Ubuntu-BI.ttf");
            }
            bgImage.setVisibility(VISIBLE);
            bgImage.setImageResource(R.mipmap.icon_liang_bg);
            idText.setTypeface(typeface);
            idText.setTextColor(0xffffc63f);
            idText.setTextSize(textSize);
            idText.setText(data.getLiang().getName());
        } else if (data.getLevel() >= 200) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Ubuntu-BI.ttf");
            }
            bgImage.setImageResource(R.mipmap.bg_hight_id);
            bgImage.setVisibility(VISIBLE);
            idText.setTypeface(typeface);
            idText.setTextColor(Color.WHITE);
            // The start margin is 25 dp converted to pixels, and the end margin is 4 pixels as
            // given.
            setIdMargins(DensityUtils2.dp2px(25), 4);
            idText.setTextSize(textSize);
            idText.setText(MessageFormat.format(" {0} ", data.getGoodnum()));
        } else {
            // The plain style resets the typeface, colour and margins and hides the background, so
            // a view reused after a badge style keeps none of it.
            idText.setTextSize(fallbackTextSize);
            idText.setTypeface(null);
            bgImage.setVisibility(GONE);
            idText.setTextColor(normalTextColor);
            idText.setText(StringResources.getString(R.string.ya_ya_name) + " " + data.getGoodnum());
            setIdMargins(0, 0);
        }
    }
}
