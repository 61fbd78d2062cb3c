/*
 * Builds MD5 request signatures from parameter maps. Entries whose value is null are skipped. The
 * rest are URL-decoded as UTF-8 and only the values are concatenated, in ascending key order as
 * the TreeMap iterates. The secret key is appended, and the whole string is hashed to 32 lowercase
 * hex characters by md5. A value that fails to decode adds its key plus the error text instead,
 * and the exception is reported through CrashReport. For example, {a:"1", b:"x%20y"} with key "k"
 * hashes "1x yk".
 */
package com.nornelio.common.utils;

import com.tencent.bugly.crashreport.CrashReport;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    /**
     * Digit lookup for md5. Indexing by nibble value 0 to 15 gives lowercase hex.
     */
    private static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String TAG=SignUtils.class.getSimpleName();
    /**
     * 把封装好的参数转为字符串，并在末尾拼上密钥，并且md5成为最终签名
     */
    public static String signFromMap(TreeMap<String, String> map, String md5Key) {
        StringBuilder sbSign = new StringBuilder();
        Logger.logDebug("拼接后的字符：");
        for (Map.Entry<String, String> item : map.entrySet()) {
            // Keys never enter the signed string; they only fix the order of the values.
            if (item != null && item.getValue() != null) {
                try{
                    String value= URLDecoder.decode(item.getValue().toString(),"utf-8");
                    sbSign.append(value);
                    Logger.logDebug(value+"\n");
                }catch (Exception e){
                    sbSign.append(item.getKey().toString() + " error =" + e.toString());
                    Logger.logError("decode", item.getKey().toString() + "  " + (item.getValue() == null ? "NULL" : item.getValue().toString()));
                    Logger.logError("decode",e.toString());
                    CrashReport.postCatchedException(new Exception("md5 decode excepiton = "+(e==null?"":e.toString())));
                }
            }
        }

        // 密钥不写入日志
        Logger.logDebug("拼接后的字符："+sbSign.toString());
        // The secret is appended only after the debug line above, so it never appears in the log.
        sbSign.append(md5Key);
        String sign = md5(sbSign.toString());

        Logger.logDebug("MD5后的字符："+sign);
        return sign;
    }

    /**
     * With decodeSubscript true, the decoded values are collected first and then appended in
     * descending key order. For example, {a:"1", b:"2"} with key "k" hashes "21k". With false, the
     * result matches signFromMap.
     */
    public static String signFromMapOrdered(TreeMap<String, String> map, String md5Key, boolean decodeSubscript) {
        StringBuilder sbSign = new StringBuilder();
        Logger.logDebug("拼接后的字符：");
        if(decodeSubscript) {
            List<String> valueSubscripts = new ArrayList<>();
            for (Map.Entry<String, String> item : map.entrySet()) {
                if (item != null && item.getValue() != null) {
                    try {
                        String value = URLDecoder.decode(item.getValue().toString(), "utf-8");
                        valueSubscripts.add(value);
                        Logger.logDebug(value + "\n");
                    } catch (Exception e) {
                        valueSubscripts.add(item.getKey().toString() + " error =" + e.toString());
                        Logger.logError("decode", e.toString());
                        CrashReport.postCatchedException(new Exception("md5 decode excepiton = " + (e == null ? "" : e.toString())));
                    }
                }
            }
            // Walks the list backwards so that the value with the last key comes first.
            for(int i = valueSubscripts.size()-1; i >= 0; --i){
                sbSign.append(valueSubscripts.get(i));
            }
        }else {
            for (Map.Entry<String, String> item : map.entrySet()) {
                if (item != null && item.getValue() != null) {
                    try {
                        String value = URLDecoder.decode(item.getValue().toString(), "utf-8");
                        sbSign.append(value);
                        Logger.logDebug(value + "\n");
                    } catch (Exception e) {
                        sbSign.append(item.getKey().toString() + " error =" + e.toString());
                        CrashReport.postCatchedException(new Exception("md5 decode excepiton = " + (e == null ? "" : e.toString())));
                    }
                }
            }
        }

        // 密钥不写入日志
        Logger.logDebug("拼接后的字符："+sbSign.toString());
        sbSign.append(md5Key);
        String sign = md5(sbSign.toString());
        Logger.logDebug("MD5后的字符："+sign);
        return sign;
    }

    /**
     * MD5加密
     */
    public static String md5(String s) {
        try {
            // The string is encoded with the platform default charset before hashing.
            byte[] bytes = s.getBytes();

            // Get MD5 Digest
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] digestBytes = messageDigest.digest();

            // Create Hex String
            int digestLen = digestBytes.length;
            char chars[] = new char[digestLen * 2];
            for (int i = 0, k = 0; i < digestLen; i++) {
                byte byte0 = digestBytes[i];
                // The byte is widened to int with sign extension, so the shift must be masked. For
                // example, -93 (0xA3) becomes 0xFFFFFFA3; >>> 4 and & 0xf give 0xA ('a'), and the
                // low nibble gives 3 ('3').
                chars[k++] = HEX_CHARS[byte0 >>> 4 & 0xf];
                chars[k++] = HEX_CHARS[byte0 & 0xf];
            }
            String result = new String(chars);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(TAG, "exception = " + e.toString());
            // Returns null if the digest fails, so callers must handle a null result.
            return null;

        }
    }
}
