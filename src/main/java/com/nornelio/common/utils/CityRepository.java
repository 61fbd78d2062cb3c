/*
 * Singleton that holds the province list and starts CityLoadRunnable on a new thread to fill it;
 * results come back through mainHandler.
 */
package com.nornelio.common.utils;

import android.os.Handler;

import picker.ResultCallback;

import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;

public class CityRepository {
    private static volatile CityRepository instance;
    ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that first calls getInstance, which is where the load
     * callbacks run.
     */
    Handler mainHandler = new Handler();

    private CityRepository() {

    }

    public static CityRepository getInstance() {
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null) {
                    instance = new CityRepository();
                }
            }
        }
        return instance;
    }

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public void loadCities(final ResultCallback<ArrayList<Province>> callback) {
        Thread cityThread = new Thread(new CityLoadRunnable(this, callback));
        cityThread.start();
    }
}
