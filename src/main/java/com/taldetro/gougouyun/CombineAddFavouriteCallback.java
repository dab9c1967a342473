/*
 * Handles the reply to an add-to-favourites request made from a CombineActivity by updating that
 * activity's article, icon and result on success.
 */
package com.taldetro.gougouyun;

import android.app.Activity;
import android.content.Intent;

import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.util.ToastHelper;

final class CombineAddFavouriteCallback extends BaseResultCallback<Object> {

	final CombineActivity activity;
	
	CombineAddFavouriteCallback(CombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean success, Object result) {
		// A failed request changes nothing and shows no message.
		if (success) {
			ToastHelper.getInstance().showToast(R.string.add_favourite);
			// The favourite flag is stored as the string "1", not as a boolean.
			activity.article.setIsFavourite("1");
			activity.favouriteIcon.setImageResource(R.mipmap.favourite);
			
			// RESULT_OK with favourite=true is delivered to whatever started this activity for a
			// result once it finishes.
			Intent intent = new Intent();
			intent.putExtra("favourite", true);
			activity.setResult(Activity.RESULT_OK, intent);
		}
	}
}
