/*
 * Reads the recharge plans of the pay rules reply (info[0], a JSON array of plans, each with its
 * coin items).
 */
package rules;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.bean.PayItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of the pay rules.
 */
public final class PayRulesParser {

    private PayRulesParser() {
    }

    /** Returns the plans in {@code json}; an empty list when it holds none or cannot be read. */
    public static List<PayItemBean> parsePayItems(String json) {
        try {
            List<PayItemBean> list = JSON.parseArray(json, PayItemBean.class);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
