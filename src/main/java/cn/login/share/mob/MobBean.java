/*
 * One share or login target shown in a grid: its type key ("facebook_share", "copy_link", ...), the
 * string resource of its name and the drawable resource of its icon. getLiveShareTypeList gives
 * the targets of the live-room share sheet.
 */
package cn.login.share.mob;

import com.nornelio.common.R;

import java.util.ArrayList;
import java.util.List;

public class MobBean {

    private String type;
    private int name;
    private int icon1;

    /** Returns the type key. */
    public String getType() {
        return type;
    }

    /** Sets the type key. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns the string resource of the name. */
    public int getName() {
        return name;
    }

    /** Sets the string resource of the name. */
    public void setName(int name) {
        this.name = name;
    }

    /** Returns the drawable resource of the icon. */
    public int getIcon1() {
        return icon1;
    }

    /** Sets the drawable resource of the icon. */
    public void setIcon1(int icon1) {
        this.icon1 = icon1;
    }

    /** The share targets of a live room, in grid order. */
    public static List<MobBean> getLiveShareTypeList() {
        List<MobBean> list = new ArrayList<>();
        list.add(create(MobShareUtil.FACEBOOK, R.string.facebook, R.mipmap.icon_fb));
        list.add(create(MobShareUtil.MESSENGER, R.string.messager, R.mipmap.icon_messager));
        list.add(create(MobShareUtil.LINE, R.string.line_friend, R.mipmap.icon_line));
        list.add(create(MobShareUtil.INSTAGRAM, R.string.mob_ig, R.mipmap.icon_share_ins_1));
        return list;
    }

    private static MobBean create(String type, int name, int icon) {
        MobBean bean = new MobBean();
        bean.setType(type);
        bean.setName(name);
        bean.setIcon1(icon);
        return bean;
    }
}
