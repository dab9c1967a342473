package com.taldetro.gougouyun.http;

import com.taldetro.gougouyun.R;
import com.taldetro.gougouyun.http.pojo.ResultList;
import com.taldetro.gougouyun.util.ErrorReporter;
import com.taldetro.gougouyun.util.ToastHelper;

import java.lang.reflect.Type;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

final class ListAjaxCallback extends AjaxCallBack {
    ListAjaxCallback(ApiClient apiClient, Type type, ResultCallback callback) {
        this.apiClient = apiClient;
        this.type = type;
        this.callback = callback;
    }

    private ApiClient apiClient;
    private Type type;
    private ResultCallback callback;

    @Override
    public final void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        this.callback.onResult(false, null);

        StringBuilder sb = new StringBuilder();
        sb.append(errorNo);
        sb.append(" ");
        sb.append(strMsg);

        ToastHelper.getInstance().show(R.string.fail_to_connect_server);
    }

    @Override
    public final void onSuccess(Object t) {
        String s = (String) t;
        try {
            ResultList listResult = (ResultList) apiClient.gson.fromJson(s, this.type);
            if (listResult.code == 1) {
                List list = (List) listResult.data;
                this.callback.onResult(true, list);
            } else {
                this.callback.onResult(false, null);
                ApiClient.handleError(listResult.code, listResult.msg, this.callback);
            }
        } catch (Exception e) {
            this.callback.onResult(false, null);
            ToastHelper.getInstance().show(R.string.server_data_error);
            ErrorReporter.getInstance().report(e);
        }
    }
}
