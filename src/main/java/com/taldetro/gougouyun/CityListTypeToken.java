package com.taldetro.gougouyun;

import com.google.gson.reflect.TypeToken;
import com.taldetro.gougouyun.http.pojo.City;

import java.util.List;

/**
 * 城市列表json
 */
final class CityListTypeToken extends TypeToken<List<City>> {
}
