/*
 * Detail screen for one material item, built from a FodderInfo passed as JSON in the "JSON_STRING"
 * intent extra. initData fills the title, avatar, author, up to three tags, print text, time and
 * collect star. It then gives the same picture list to both the thumbnail layout and a full-screen
 * ViewPager. Clicks from both arrive in onItemClick with a position that indexes fodderInfo's
 * picture list to download, save, delete, edit or enlarge that picture. Network and image work go
 * through CategoryRepository and Glide, with callback objects that are handed this activity.
 */
package com.pelvelix.newprint.fodder;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.ImageEditingActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.adapter.PicturePagerAdapter;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.entity.fodder.FodderInfo;
import com.pelvelix.newprint.entity.fodder.Picture;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.JsonUtils;
import com.pelvelix.newprint.listener.OnItemClickListener;
import com.pelvelix.newprint.views.FodderPicturesLayout;

import java.io.File;

public class FodderDetailActivity extends ParentActivity implements OnItemClickListener {
    /**
     * These view fields are assigned by FodderDetailActivity_ViewBinding; they are null before
     * binding and after unbind.
     */
    TextView            text_title;
    ImageView           image_avatar;
    TextView            text_name;
    TextView            text_tag1;
    TextView            text_tag2;
    TextView            text_tag3;
    TextView            text_star;
    TextView            text_print;
    TextView            text_time;
    FodderPicturesLayout fodder_picture;
    ViewPager           view_pager;

    FodderInfo fodderInfo;

    PicturePagerAdapter pictureAdapter;

    private boolean hasEditPermission;

    @Override
    protected int getLayoutId() {
        return 2131558444;
    }

    @Override
    protected void initWidgets() {

    }

    /**
     * Bound by the view binding to the star label and one other view; the star path collects only
     * when AppUtils.checkLogin passes.
     */
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.img_left) {
            finish();
        } else if (id == R.id.text_star) {
            if (AppUtils.checkLogin(activity)) collectFodder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back while the pager is shown only hides the pager and returns false. Back otherwise gets
     * the default handling. Any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (view_pager.isShown()) {
                view_pager.setVisibility(View.INVISIBLE);
                return false;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hasEditPermission = AppUtils.hasEditPermission(activity);
        String json = getIntent().getStringExtra("JSON_STRING");
        // Everything below in this method reads from this parsed object.
        fodderInfo = JsonUtils.fromJson(json, FodderInfo.class);
        text_title.setText(2131821661);
        // Uses the adjusted address from getHeadUrl, so relative avatar paths load too.
        Glide.with(activity).load(fodderInfo.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new i_2()))
                .into(image_avatar);
        if (!TextUtils.isEmpty(fodderInfo.getCreateUser()))
            text_name.setText(fodderInfo.getCreateUser());
        fodder_picture.setItemClickListener(this);
        fodder_picture.set(fodderInfo.getPictureList(), 0);
        // All three tag views are hidden first so only the ones the loop fills become visible;
        // with tags ["a","b"] the first two show and the third stays gone.
        text_tag1.setVisibility(View.GONE);
        text_tag2.setVisibility(View.GONE);
        text_tag3.setVisibility(View.GONE);
        // 最多显示三个标签
        int index = 0;
        // Tags after the third still advance index but match no branch, so at most three are
        // shown.
        for (String t : fodderInfo.getTags()) {
            if (index == 0) {
                text_tag1.setVisibility(View.VISIBLE);
                text_tag1.setText(t);
            } else if (index == 1) {
                text_tag2.setVisibility(View.VISIBLE);
                text_tag2.setText(t);
            } else if (index == 2) {
                text_tag3.setVisibility(View.VISIBLE);
                text_tag3.setText(t);
            }
            index++;
        }
        text_print.setText(fodderInfo.getPrinting());
        text_time.setText(ColorUtils.formatTime(getApplicationContext(), fodderInfo.getCreateTime()));
        fodder_picture.set(fodderInfo.getPictureList());
        // Draws the star only after the item data is loaded, since it reads the collected flag and
        // count from fodderInfo.
        updateCollectState();
        initPictureAdapter();
    }

    /**
     * 收藏素材
     */
    private void collectFodder() {
        // Does nothing if no item is loaded; the repository reports back to CollectCallback, which
        // holds this activity.
        if (fodderInfo == null) return;
        CollectCallback callback = new CollectCallback(this);
        CategoryRepository.getInstance().collectMaterial(fodderInfo.getId(), callback);
    }

    /**
     * 刷新收藏状态
     */
    final void updateCollectState() {
        // Chooses one of two drawables by the collected flag, places it at the start of the label,
        // then sets the collect count string as the text.
        if (fodderInfo.isHasCollect()) {
            text_star.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, 2131231149), null, null, null);
        } else {
            text_star.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, 2131623950), null, null, null);
        }
        text_star.setText(fodderInfo.getCollect());
    }

    @Override
    public void onItemClick(View v, Object data) {
        // data must be a boxed Integer position, or this cast throws.
        int position = (int) data;
        int id = v.getId();
        if (id == R.id.image_download) {
            downloadPicture(position);
        } else if (id == R.id.image_save) {
            savePictureToGallery(position);
        } else if (id == R.id.image_delete) {
            deletePicture(position);
        } else if (id == R.id.img_edit) {
            editPicture(position);
        } else if (id == R.id.img_back) {
            if (view_pager.isShown())
                view_pager.setVisibility(View.INVISIBLE);
        } else {
            view_pager.setVisibility(View.VISIBLE);
            view_pager.setCurrentItem(position);
        }
    }


    /**
     * 编辑图片
     */
    private void editPicture(int position) {
        if (fodderInfo == null) return;
        // The position must lie inside the picture list, or get throws.
        Picture picture = fodderInfo.getPictureList().get(position);
        String url = picture.getUrl();
        ImageEditingActivity.start(activity, url);
    }

    /**
     * 保存图片到相册
     */
    private void savePictureToGallery(int position) {
        if (fodderInfo == null) return;
        Picture picture = fodderInfo.getPictureList().get(position);
        // The request is submitted as a Glide FutureTarget, and waiting on that blocks, so
        // SavePictureRunnable gets the future and this activity and runs on a new Thread instead
        // of the UI thread.
        FutureTarget<Bitmap> submit = Glide.with(this)
                .b().load(picture.getUrl()).submit();
        new Thread(new SavePictureRunnable(this, submit)).start();
    }

    /**
     * 删除图片
     */
    private void deletePicture(int position) {
        if (fodderInfo == null) return;
        Picture picture = fodderInfo.getPictureList().get(position);
        DeletePictureCallback callback = new DeletePictureCallback(this);
        // Sends both the item id and the picture id, so the server side knows which picture of
        // which item to remove.
        CategoryRepository.getInstance().deletePicture(fodderInfo.getId(), picture.getId(), callback);
    }

    /**
     * 图片下载
     */
    private void downloadPicture(int position) {
        if (fodderInfo == null) return;
        Picture picture = fodderInfo.getPictureList().get(position);
        // The request is loaded from the picture URL and given a DownloadPictureTarget that holds
        // this activity and the picture.
        RequestBuilder<File> load = Glide.with(activity).d();
        load.load(picture.getUrl());
        load.a(new DownloadPictureTarget(this, picture));
        load.b();
    }


    /**
     * 初始化图片适配器
     */
    private void initPictureAdapter() {
        // The pager shares fodderInfo's picture list and uses this activity as its listener, so
        // pager taps also arrive in onItemClick.
        pictureAdapter = new PicturePagerAdapter(activity);
        pictureAdapter.setData(fodderInfo.getPictureList());
        pictureAdapter.setOnItemClickListener(this);
        view_pager.setAdapter(pictureAdapter);
    }

}
