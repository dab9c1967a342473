package com.taldetro.gougouyun.http;

import com.google.gson.reflect.TypeToken;
import com.taldetro.gougouyun.http.pojo.ArticleListItem;
import com.taldetro.gougouyun.http.pojo.ResultList;

/**
 * Subclassing TypeToken keeps the generic argument, so Gson builds a ResultList<ArticleListItem>
 * rather than a list of untyped maps.
 */
final class MoneyGuideItemListType extends TypeToken<ResultList<ArticleListItem>> {

	final ApiClient api;

    MoneyGuideItemListType(ApiClient client) {
        super();
        api = client;
    }

}
