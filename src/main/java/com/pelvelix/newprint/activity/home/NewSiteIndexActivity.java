/*
 * Shows the site groups in a RecyclerView and lets the user add, manage and delete groups and
 * search the web. initData picks Chinese or non-Chinese mode from the stored language, which sets
 * pageIndex and the search engine, then builds the adapter over webGroups and registers for
 * events. initWidgets requests the group list from CategoryRepository, and handleGroupList,
 * reachable through access$2900, refills webGroups in place and refreshes the adapter. Main-thread
 * Message events open a preview or upload dialog keyed by the id in arg1, and the title-bar toggle
 * flips manage mode.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.SearchActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.parent.dialog.BaseDialog;
import com.pelvelix.newprint.adapter.GroupAdapter;
import com.pelvelix.newprint.data.CategoryRepository;
import com.pelvelix.newprint.entity.MqListResult;
import com.pelvelix.newprint.entity.WebGroupEntity;
import com.pelvelix.newprint.util.ImagePicker;
import com.pelvelix.newprint.util.UrlUtils;
import com.pelvelix.newprint.util.ToastUtils;
import com.pelvelix.newprint.views.DeleteConfirmDialog;
import com.pelvelix.newprint.views.ImagePreviewDialog;
import com.idhardmory.baselibrary.tool.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSiteIndexActivity extends ParentActivity {

    TextView textTitle;
    TextView text_right;
    EditText editWeb;
    ImageView addGroup;
    RecyclerView mRecyclerView;
    /**
     * Passed to the adapter's constructor in initData; handleGroupList clears and refills this
     * same object instead of assigning a new list.
     */
    List<WebGroupEntity> webGroups = new ArrayList<>();
    private GroupAdapter groupAdapter;
    /**
     * Set in initData only when the stored language is exactly "zh_rCN" or "zh"; it chooses the
     * search engine and is handed to the adapter.
     */
    boolean isChinese;
    /**
     * True while the adapter is in manage mode, when text_right shows cancel; otherwise it shows
     * manage.
     */
    private boolean manage;
    private ImagePreviewDialog previewDialog;
    private DeleteConfirmDialog uploadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_index;
    }

    /**
     * Sent as a string with group requests, 1 by default and 0 in Chinese mode; for example,
     * language "zh" makes getWebGroups receive "0".
     */
    int pageIndex = 1;

    @Override
    protected void initWidgets() {
        // groupAdapter is created only in initData, so the check skips the reset if it doesn't
        // exist yet; manage mode always ends up off here.
        if (groupAdapter != null) {
            groupAdapter.setManageMode(false);
        }
        manage = false;
        text_right.setText(R.string.manage);
        // pageIndex is read at call time, so the value sent depends on whether initData has
        // already run.
        CategoryRepository.getInstance().getWebGroups(pageIndex + "", new GroupsRefreshCallback(this));

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewSiteIndexActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null or empty language, or any other value such as "en", keeps isChinese false and
        // pageIndex at 1.
        String language = LanguageUtils.getLanguage(this);
        if(!TextUtils.isEmpty(language)) {
            if (language.equals("zh_rCN") || language.equals("zh")) {
                isChinese = true;
                pageIndex = 0;
            }
        }
        // Outside Chinese mode the add button gets the ic_web_add_enable background.
        if (!isChinese) {
            addGroup.setBackgroundResource(R.mipmap.ic_web_add_enable);
        }
        text_right.setVisibility(View.VISIBLE);
        text_right.setText(R.string.manage);
        textTitle.setText(R.string.site_index);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity, the shared webGroups list and the mode flag.
        groupAdapter = new WebGroupAdapter(NewSiteIndexActivity.this, activity, webGroups, isChinese);
        mRecyclerView.setAdapter(groupAdapter);

        // 3 is EditorInfo.IME_ACTION_SEARCH
        editWeb.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                searchWeb();
            }
            return false;
        });

        registerEventBus();

    }

    /**
     * Named as the method in the back view's binding description; it just closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * 添加分组
     */
    public void addGroupBtn() {
        showAddGroupDialog();

    }

    /**
     * 管理分组
     * 或者取消管理
     */
    public void manage() {
        // The flag is flipped first and then applied: from false, a tap turns manage mode on and
        // shows cancel, and a second tap restores manage.
        manage = !manage;
        if (manage) {
            groupAdapter.setManageMode(true);
            text_right.setText(R.string.cancel);
        } else {
            groupAdapter.setManageMode(false);
            text_right.setText(R.string.manage);
        }
    }

    /**
     * 拍摄照片，选择照片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choosePhoto(Message message) {
        // Both branches read the id from arg1: 100037 treats it as a group id for a preview
        // dialog, and 100038 as a web id for an upload dialog. Any other what value is ignored.
        // Delivery on the main thread lets dialogs be built directly here.
        if (message.what == 100037) {
            int groupId = message.arg1;
            // The new dialog replaces previewDialog, which showPhoto later fills with a bitmap.
            previewDialog = new PreviewDialog(this, activity,
                    groupId);
            previewDialog.show();
        } else if (message.what == 100038) {
            int webId = message.arg1;
            // A new upload dialog is built for each 100038 message, using that message's web id.
            uploadDialog = null;
            if (uploadDialog == null) {
                uploadDialog = new UploadDialog(this, activity, 1, webId);
                if (uploadDialog != null) {
                    uploadDialog.setTipText(getResources().getString(R.string.upload_dialog_message));
                }
            }
            if (uploadDialog != null) {
                uploadDialog.show();
            }

        }
    }

    final void loadGroups() {
        // Starts ImagePicker with this activity and 1 and hands the outcome to GroupsLoadCallback.
        ImagePicker.with(this, 1).start(new GroupsLoadCallback(this));

    }

    /***********************************************添加分组********************************************************/

    /**
     * 显示添加分组的弹框
     */
    final void showAddGroupDialog() {
        // With an empty name the dialog stays open and a toast appears; only a non-empty name is
        // added and closes it. A name of only spaces counts as non-empty, since TextUtils.isEmpty
        // checks length alone.
        BaseDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_group)
                .setConvertListener((holder, baseDialog) -> {
                    holder.setOnClickListener(R.id.cancel, v -> baseDialog.dismiss());
                    holder.setOnClickListener(R.id.determine, v -> {
                        EditText editText = (EditText) holder.getView(R.id.edit_group_name);
                        String groupName = editText.getText().toString();//得到分组的名字
                        if (TextUtils.isEmpty(groupName)) {
                            ToastUtils.show(activity, getResources().getString(R.string.please_input_group_name));
                        } else {
                            addWebGroup(groupName);//增加一个分组
                            baseDialog.dismiss();
                        }
                    });
                })
                .setOutCancel(true)
                .setDimAmount(0.5f)
                .showDialog(activity);

    }

    /**
     * 增加一个网址分组
     */
    private void addWebGroup(String name) {
        // The group is added under the same pageIndex used to list groups, and AddGroupCallback
        // receives the outcome.
        CategoryRepository.getInstance().addWebGroup(name,pageIndex + "",new AddGroupCallback(this));
    }


    /***********************************************删除分组********************************************************/
    /**
     * @param groupId 所在分组的Id
     */
    final void showOptionsDialog(int groupId) {
        // OptionsDialog is built with 1 and the group id, with delete_group as its prompt.
        OptionsDialog optionsDialog = new OptionsDialog(this,
                activity, 1, groupId);
        optionsDialog.setTipText(getResources().getString(R.string.delete_group));
        optionsDialog.show();

    }

    /***********************************************搜索网页并且显示*********************************************/
    private void searchWeb() {

        // An empty field only shows a toast. Text that UrlUtils accepts as a URL opens as is;
        // anything else becomes an encoded query ("a b" becomes "a%20b") sent to Baidu in Chinese
        // mode and Google otherwise. Every case starts SearchActivity with true and 2.
        String url = editWeb.getText().toString();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showRes(activity, R.string.please_input_url);
            return;
        }
        if (UrlUtils.isUrl(url)) {//输入的本身就是一个网址
            SearchActivity.start(activity, url, true, 2);
        } else {//不是一个网址，是查询内容，启用默认查找引擎查找
            if (isChinese) {
                SearchActivity.start(activity, "https://m.baidu.com/from=1001703y/s?word=" + Uri.encode(url), true, 2);
            } else {
                SearchActivity.start(activity, "https://www.google.com/search?q=" + Uri.encode(url) + "&sclient=mobile-gws-wiz-hp", true, 2);
            }
        }

    }

    private void showPhoto(String filePath) {
        // An empty path does nothing, and with no preview dialog the decoded bitmap is dropped.
        if (!TextUtils.isEmpty(filePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (previewDialog != null) {
                previewDialog.setBitmap(bitmap);
            }
        }
    }



    /**
     * 修改网址
     */
    private void updateWeb(String webId, String webName, String webUrl, int category) {
        // Mind the argument order: the repository takes the URL first and the id third, while this
        // method takes the id first. The loading dialog is shown before the request goes out.
        showLoadingDialog();
        CategoryRepository.getInstance().updateWeb(webUrl, webName, webId,category, new UpdateWebCallback(this));
    }


    /***********************************************更新分组********************************************************/
    private void handleGroupList(MqListResult<WebGroupEntity> model) {
        // A null result changes nothing, and an empty or missing list shows the add-group button.
        // Otherwise the button hides, the new groups replace those in webGroups, and every group in
        // the list gets a trailing web entry with id 0 before the adapter refreshes.
        if (model != null) {
            List<WebGroupEntity> data = model.getData();
            if (data != null && data.size() > 0) {
                addGroup.setVisibility(View.GONE);
                webGroups.clear();
                webGroups.addAll(data);
                for (WebGroupEntity webGroupEntity : webGroups) {
                    WebGroupEntity.WebListBean webListBean = new WebGroupEntity.WebListBean();
                    webListBean.setId(0);
                    webGroupEntity.getWebList().add(webListBean);
                }
                groupAdapter.notifyDataSetChanged();
            } else {
                addGroup.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * These package-level static methods forward to the private helpers, so other classes in the
     * package can reach them; a null target throws NullPointerException.
     */
    static void access$2700(NewSiteIndexActivity target, String webId, String webName, String webUrl, int category) {
        target.updateWeb(webId, webName, webUrl, category);
    }

    static void access$2800(NewSiteIndexActivity target, String filePath) {
        target.showPhoto(filePath);
    }

    static void access$2900(NewSiteIndexActivity target, MqListResult model) {
        target.handleGroupList(model);
    }

}
