/*
 * Reads city.json from the app assets, parses it into Province objects and appends them to the
 * repository's list, then posts OnLoadedRunnable to the repository's handler with that list. A
 * read failure posts OnFailedRunnable instead, which passes null.
 */
package com.nornelio.common.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import picker.ResultCallback;

import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.BaseAppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

class CityLoadRunnable implements Runnable {
    final ResultCallback callback;
    final CityRepository repository;

    CityLoadRunnable(CityRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        BufferedReader reader = null;

        try {
            AssetManager assetManager = BaseAppContext.instance.getAssets();
            InputStream inputStream = assetManager.open("city.json");
            reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder builder = new StringBuilder();
            String line = null;
            // Lines are joined without separators, which works for JSON because line breaks only
            // separate tokens.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            String json = builder.toString();
            // An empty file produces no callback at all.
            if (!TextUtils.isEmpty(json)) {
                if (repository.provinces == null) {
                    repository.provinces = new ArrayList<Province>();
                }
                try {
                    List<Province> mProvinceList = JSON.parseArray(json, Province.class);
                    // Appends rather than replaces, so running the load twice leaves every
                    // province in the list twice.
                    repository.provinces.addAll(mProvinceList);
                    repository.mainHandler.post(new OnLoadedRunnable(this));
                } catch (JSONException e) {
                    JsonLog.logException("CityUtil:", e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            repository.mainHandler.post(new OnFailedRunnable(this));
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
