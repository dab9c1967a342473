/*
 * Receives the hot-city list reply for CityActivity; on success it caches the list in the
 * CityStore singleton and hands it to the activity's addHotCities, while a failed reply does
 * nothing.
 */
package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.http.pojo.City;
import com.taldetro.gougouyun.session.CityStore;

import java.util.List;

/**
 * 城市信息列表回调
 */
final class HotCityListCallback extends BaseResultCallback {
    final CityActivity activity;

    HotCityListCallback(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object object) {
        List<City> cityList = (List<City>) object;

        if (success) {
            // 保存到内存
            CityStore cityStore = CityStore.getInstance();
            // The store and the activity receive the same list object.
            cityStore.hotCities = cityList;

            activity.addHotCities(cityList);
        }
    }
}
