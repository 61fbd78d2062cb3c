/*
 * Appends a signature, the user id and a time value to a URL. It takes the current user from
 * CommonAppConfig and the MD5 from SignUtils.
 */
package com.nornelio.common.utils;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;

/**
 * 给Url添加点击签名校验
 * 1、&dd = uid即userID ； &t= 时间戳 ；&d= md5校验码，
 *  md5校验码为：盐值+用户id+字符串 yaya +用户等级+字符串 ya+用户昵称+字符串 ya+时间戳，整体做MD5
 */
public class UrlSigner {

    public static String signUrl(String url) {
        //拿出用户信息
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        //拿出userId、等级、昵称
        String uid = userBean.getId();
        int level = userBean.getLevel();
        String nickName = userBean.getUserNiceName();

        String siger = SignUtils.md5("<SIGN_SALT>" + uid + "yaya" + level + "ya" + nickName + "ya"
                + CommonAppConfig.getTimeDiff());

        //获取代签名地址尾部的 ? 或 & 符号
        if (!url.contains("?")) {
            url = StringUtils.ensureSeparator(url, "?");
        } else {
            url = StringUtils.ensureSeparator(url, "&");
        }
        //去除尾部多余的符号
        if (url.endsWith("?&") || url.endsWith("&&")) {
            // Drops one trailing character, so "page?a=1&&" becomes "page?a=1&" and the appended
            // d= follows a single separator.
            url = url.substring(0, url.length() - 1);
        }
        //拼接
        return url + "d=" + siger + "&dd=" + userBean.getId() + "&t=" + CommonAppConfig.getTimeDiff();
    }

}
