package com.taldetro.gougouyun.http;

import com.taldetro.gougouyun.R;
import com.taldetro.gougouyun.http.pojo.Result;
import com.taldetro.gougouyun.util.ErrorReporter;
import com.taldetro.gougouyun.util.ToastHelper;

import java.lang.reflect.Type;

import net.tsz.afinal.http.AjaxCallBack;

final class ResultAjaxCallback extends AjaxCallBack {

    ResultAjaxCallback(ApiClient apiClient, Type type, ResultCallback callback) {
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

        ToastHelper.getInstance().show(R.string.fail_to_connect_server);

        StringBuilder sb = new StringBuilder();
        sb.append(errorNo);
        sb.append(" ");
        sb.append(strMsg);
    }

    @Override
    public final void onSuccess(Object t) {
        String s = (String) t;

        try {
            Result result = apiClient.gson.fromJson(s, type);
            if (result.code == 1) {
                Object ojb = result.data;
                this.callback.onResult(true, ojb);
            } else {
                this.callback.onResult(false, null);
                ApiClient.handleError(result.code, result.msg, this.callback);
            }
        } catch (Exception e) {
            this.callback.onResult(false, null);
            ErrorReporter.getInstance().report(e);
            ToastHelper.getInstance().show(R.string.server_data_error);
        }
    }
}
