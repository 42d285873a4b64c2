/*
 * Builds a configured image picker session on the PictureSelector library and supplies the engines
 * it calls back into. The overloads chain to one builder with these defaults: no crop, no
 * compression, a single pick and the camera tile shown. Crop and compress engines are attached
 * only when requested, while the sandbox copy engine is always set. The picker's language follows
 * the app's current language through getLanguage, which reads LanguageUtil. Cropping runs through
 * uCrop with options from buildOptions and loads images via Glide, and getCropBundle produces the
 * same options as a Bundle.
 */
package com.pelvelix.newprint.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.language.Language;
import com.pelvelix.newprint.language.LanguageUtil;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorUtil {
    /**
     * The defaults are a single image, no crop, no compression and the camera shown.
     */
    public static PictureSelectionModel startPictureSelector(Context context) {
        return startPictureSelector(context, false);
    }

    public static PictureSelectionModel startPictureSelector(Context context, boolean isEditorImage) {
        return startPictureSelector(context, isEditorImage, false);
    }

    public static PictureSelectionModel startPictureSelector(Context context, boolean isEditorImage, boolean isCompress) {
        return startPictureSelector(context, isEditorImage, isCompress, 1, true);
    }

    /**
     * Nothing in this method launches the picker; it only returns the configured model to the
     * caller.
     */
    public static PictureSelectionModel startPictureSelector(Context context, boolean isEditorImage, boolean isCompress, int maxSelect, boolean isCameraListener) {
        // The selection mode follows maxSelect: a value of 1 or less gives SINGLE, and 2 or more
        // gives MULTIPLE. A false flag passes null for its crop or compress engine. The last call
        // feeds the mapped language code, so with app id 6 the picker receives 5.
        return PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(isEditorImage ? new ImageCropFileEngine(context) : null)
                .setCompressEngine(isCompress ? new ImageCompressEngine() : null)
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(null)
                .setEditMediaInterceptListener(null)
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(maxSelect > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setOutputCameraDir("")
                .setOutputAudioDir("")
                .setQuerySandboxDir("")
                .isDisplayTimeAxis(false)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(true)
                .isOriginalControl(true)
                .isDisplayCamera(isCameraListener)
                .isOpenClickSound(false)
                .setSkipCropMimeType()
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(false)
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(false)//是否可预览视频
                .isPreviewAudio(false)//是否可预览音频
                .isMaxSelectEnabledMask(true)//要显示选择数量最大覆盖罩 isMaxSelectEnabledMask要设置为true才能生效
                .isDirectReturnSingle(true)//是否直接返回单选
                .setMaxSelectNum(maxSelect)//selectionMode值为1时，不用再设置最大和最小选择数量了
                .setRecyclerAnimationMode(-1)//默认动画
                .isGif(false)
                .setSelectedData(null)
                .setLanguage(getLanguage(context));
    }

    // Maps the app's language id to the picture selector's language code
    public static int getLanguage(Context context) {
        int language;
        // This goes through LanguageUtil.getLanguage, so a stored choice wins over the device
        // locale, and with nothing stored and an empty language list the id is -1.
        Language lang = LanguageUtil.getLanguage(context);
        // Ids 8, 9, 3, 0, 1 and -1 pass through unchanged, while 5 becomes 4, 6 becomes 5 and 4
        // becomes 6. Every other id, including English 2, 7 and 10 to 20, gives 2.
        switch (lang.getId()) {
            case 5:
                language = 4;
                break;
            case 8:
                language = 8;
                break;
            case 6:
                language = 5;
                break;
            case 9:
                language = 9;
                break;
            case 3:
                language = 3;
                break;
            case 4:
                language = 6;
                break;
            case 0:
                language = 0;
                break;
            case 1:
                language = 1;
                break;
            case -1:
                language = -1;
                break;
            default:
                language = 2;
                break;
        }
        return language;

    }

    /**
     * The picker receives this crop engine when isEditorImage is true. It keeps the context given
     * at build time for buildOptions, not the fragment's context.
     */
    private static class ImageCropFileEngine implements CropFileEngine {
        private final Context context;

        public ImageCropFileEngine(Context context) {
            this.context = context;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions(context);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            // uCrop loads its images through this Glide-backed engine, which pairs with
            // isUseCustomLoaderBitmap(true) in buildOptions.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // The URL is loaded at a fixed 180 by 180 target, whatever the view's size.
                    Glide.with(context)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // A bitmap bounded by maxWidth and maxHeight is decoded and reported through
                    // call, and when call is null the result is dropped.
                    Glide.with(context).asBitmap()
                            .override(maxWidth, maxHeight)
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                // Clearing takes no action, and the listener is not told.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed load reports null, so the listener has to handle a
                                    // null bitmap.
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            // The crop starts only while the fragment is attached to an activity; otherwise the
            // method returns without starting uCrop or calling anyone back.
            if (fragment.getActivity() != null) {
                uCrop.start(fragment.getActivity(), fragment, requestCode);
            }
        }
    }

    /**
     * The picker receives this compress engine when isCompress is true.
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {

        }

    }

    /**
     * This is always set as the sandbox engine. For each path the picker passes in, it copies the
     * file into the app sandbox through SandboxTransformUtils and reports the source path paired
     * with the copied path.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            // With a null listener nothing is copied, since the copy is made only to build the
            // callback value.
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }


    // 裁剪参数设置
    public static UCrop.Options buildOptions(Context mContext) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        // Free-style cropping with the frame and grid shown lets the user drag the crop box
        // freely.
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);//定比例
        // Output goes to a "Sandbox" folder under the app's external files directory, and the
        // trailing separator lets file names be appended, giving something like <files
        // dir>/Sandbox/name.
        String outputCropPath = new File(mContext.getExternalFilesDir(""), "Sandbox").getAbsolutePath() + File.separator;
        options.setCropOutputPathDir(outputCropPath);
        options.isCropDragSmoothToCenter(false);
        // This pairs with the UCropImageEngine set in onStartCrop, so uCrop loads images through
        // Glide.
        options.isUseCustomLoaderBitmap(true);
        options.setSkipCropMimeType();
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        // Zooming is allowed up to 100 times the base scale.
        options.setMaxScaleMultiplier(100);
        // The status bar and toolbar are black, and the toolbar widgets are white; all three
        // colours come from app resources through the given context.
        options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.black));
        options.setToolbarColor(ContextCompat.getColor(mContext, R.color.black));
        options.setToolbarWidgetColor(ContextCompat.getColor(mContext, R.color.white));
        return options;
    }

    /**
     * Every option of buildOptions is repeated here rather than shared, so a change to one method
     * has to be copied to the other to keep the two crop setups alike.
     */
    public static Bundle getCropBundle(Context mContext) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);//定比例
        String outputCropPath = new File(mContext.getExternalFilesDir(""), "Sandbox").getAbsolutePath() + File.separator;
        options.setCropOutputPathDir(outputCropPath);
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(true);
        options.setSkipCropMimeType();
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.black));
        options.setToolbarColor(ContextCompat.getColor(mContext, R.color.black));
        options.setToolbarWidgetColor(ContextCompat.getColor(mContext, R.color.white));
        // The options are returned in Bundle form instead of as an Options object.
        return options.getOptionBundle();
    }
}
