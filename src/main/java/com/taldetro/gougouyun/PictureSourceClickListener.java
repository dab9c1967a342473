package com.taldetro.gougouyun;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 图片来源选择：0 图库，1 相机
 */
final class PictureSourceClickListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    PictureSourceClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, UserInfoActivity.REQUEST_GALLERY);
        } else if (which == 1) {
            // 拍照保存到 user_image 目录，结果从 cameraUri 读取
            File file = new File(activity.getExternalFilesDir("user_image"),
                    String.valueOf(System.currentTimeMillis()) + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.cameraUri = FileProvider.getUriForFile(activity, "com.taldetro.gougouyun.fileprovider", file);
            } else {
                activity.cameraUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            activity.startActivityForResult(intent, UserInfoActivity.REQUEST_CAMERA);
        }
    }
}
