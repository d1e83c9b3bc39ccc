/*
 * Shows a bottom sheet offering the camera or the photo album. Each choice launches
 * PictureSelector on the activity passed in, so the single chosen image arrives in that activity's
 * onActivityResult. The popup closes before the selector opens. The two routes answer under
 * different request codes: REQUEST_TAKE_PHOTO for the camera and PictureConfig.CHOOSE_REQUEST for
 * the album. Both draw their images through the one shared GlideEngine instance.
 */
package com.belberel.specialline.view.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.belberel.specialline.R;

/**
 * 拍照/相册选择弹窗. Both choices open PictureSelector on the host activity for one image; the
 * host reads it in onActivityResult.
 */
public class SelectPhotoDialog extends BottomPopupView {
    /**
     * Request code of a photo taken with the camera. An album pick comes back with
     * PictureConfig.CHOOSE_REQUEST (188). The hosts accept both.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;

    /**
     * Kept as an Activity rather than only the popup's context because PictureSelector.create
     * needs it to start the picker, so that the result comes back to that activity.
     */
    private Activity mActivity;

    public SelectPhotoDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //拍照
        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Dismissing before the launch means the sheet is already gone when the user
                // returns from the picker to the host screen.
                dismiss();
                // Images only, captured with the camera and answered under REQUEST_TAKE_PHOTO,
                // which the host has to accept alongside the album code.
                PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .forResult(REQUEST_TAKE_PHOTO);
            }
        });
        //从相册选择
        findViewById(R.id.tv_select_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
                // One image at most, returned as soon as it is tapped.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_photo;
    }

    /**
     * PictureSelector draws its grid and previews through an image engine it does not ship; this
     * one loads everything with Glide.
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * Created when the class loads. The engine has no other fields, so this one instance
         * serves every picker launch.
         */
        private static final GlideEngine INSTANCE = new GlideEngine();

        static GlideEngine getInstance() {
            return INSTANCE;
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // A plain load with no transform, so the whole image shows.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image overload loads the same way into the ordinary ImageView, just as the
            // three-argument version does.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // centerCrop fills the whole view and cuts off the overflow instead of leaving empty
            // bands around the thumbnail.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Grid cells are cropped the same way as folder covers.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
