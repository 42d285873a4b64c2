/*
 * Shows the label templates of one category as a grid of thumbnails and broadcasts the user's
 * choice over EventBus. initData reads the category and default flag from the arguments, then
 * starts an asynchronous load of every template type. When the load finishes, the templates of the
 * matching type fill the grid. Selecting an item posts a TemplateChangeEventOld. Other instances
 * of this fragment receive that event and mark the same item as selected. Registration lasts from
 * onAttach to onDetach and is tracked by isRegisterEvent, so that register and unregister can be
 * called more than once safely.
 */
package com.pelvelix.newprint.evmevel.fragment;

import android.content.Context;
import android.os.Bundle;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.bean.TemplateChangeEventOld;
import com.pelvelix.newprint.evmevel.bean.EvmeVelTemplate;
import com.pelvelix.newprint.evmevel.bean.EvmeVelTemplateType;
import com.pelvelix.newprint.evmevel.task.LoadEvmeVelTemplateTask;
import com.pelvelix.newprint.evmevel.view.GridButtonView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择标签模板的界面
 */
public class SelectEvmeVelTemplateFragmentOld extends InitFragment {
    public static final String INTENT_KEY_TYPE = "type";
    public static final String INTENT_KEY_HAS_DEFAULT = "has_default";

    private GridButtonView<EvmeVelTemplate> mGridButtonIcons;

    private String currentType;
    private List<EvmeVelTemplateType> typeList;
    private LoadEvmeVelTemplateTask.OnLoadTypeListListener taskCallback;
    private boolean hasDefault = false;
    private boolean isRegisterEvent = false;

    /**
     * Stores the category and the flag in the arguments bundle, so initData can read them back
     * when the fragment is recreated.
     */
    public static SelectEvmeVelTemplateFragmentOld getInstance(String type, boolean hasDefault)
    {
        SelectEvmeVelTemplateFragmentOld fragment = new SelectEvmeVelTemplateFragmentOld();
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_TYPE, type);
        args.putBoolean(INTENT_KEY_HAS_DEFAULT, hasDefault);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tiny_label_layout_select_template;
    }

    @Override
    public void onNewIntent(Bundle intent) {

    }

    @Override
    public void initView() {

    }

    private void loadData()
    {
        // The listener is kept in a field because the task holds it only through a WeakReference.
        // Without this strong reference, the listener could be garbage-collected before
        // onPostExecute, and the loaded list would be dropped silently.
        this.taskCallback = new LoadEvmeVelTemplateTask.OnLoadTypeListListener() {
            @Override
            public void onLoadTypeList(List<EvmeVelTemplateType> data) {
                SelectEvmeVelTemplateFragmentOld.this.typeList = data;

                // With no category there is nothing to show. The list is still kept so that
                // setTemplateListData can use it.
                if(SelectEvmeVelTemplateFragmentOld.this.currentType != null) {
                    SelectEvmeVelTemplateFragmentOld.this.setTemplateListData(SelectEvmeVelTemplateFragmentOld.this.currentType);
                }
            }
        };

        LoadEvmeVelTemplateTask task = new LoadEvmeVelTemplateTask();
        task.setOnLoadTypeListListener(this.taskCallback);
        task.execute();
    }

    /**
     * Returns without changes when the types are not loaded yet or no type matches. Only the first
     * type whose key equals the argument is used.
     */
    private void setTemplateListData(String type)
    {
        if(this.typeList == null) {
            return;
        }

        for(EvmeVelTemplateType templateType: this.typeList) {
            if(templateType.getType().equals(type))
            {
                List<EvmeVelTemplate> templateData = templateType.getChildren();
                String imgUrl;
                List<GridButtonData<EvmeVelTemplate>> gridButtonDataList= new ArrayList<>();

                for(EvmeVelTemplate templateItem: templateData)
                {
                    imgUrl = templateItem.getImage();
                    // The thumbnail sits in a "thumb/" folder beside the image. For example,
                    // "a/b.png" has its last slash at 1 and becomes "a/thumb/b.png".
                    int pathPos = imgUrl.lastIndexOf("/");

                    String currentImgUrl = null;
                    // When there is no slash, or the slash is the last character, there is no file
                    // name to move, so the grid item gets a null image URL.
                    if(pathPos >= 0 && pathPos < imgUrl.length() - 1) {
                        currentImgUrl = imgUrl.substring(0, pathPos + 1) + "thumb/" + imgUrl.substring(pathPos + 1);
                    }

                    gridButtonDataList.add(new GridButtonData<EvmeVelTemplate>(currentImgUrl, templateItem));
                }

                // hasDefault is passed through to the grid, which decides how it affects the
                // initial selection.
                mGridButtonIcons.setDataList(gridButtonDataList, this.hasDefault);

                return;
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData()
    {
        Bundle bundle = getArguments();
        this.currentType = bundle.getString(INTENT_KEY_TYPE);
        hasDefault = bundle.getBoolean(INTENT_KEY_HAS_DEFAULT);

        // 加载数据
        this.loadData();

        // loadData has only started the task at this point. The callback that uses this view runs
        // later, from onPostExecute.
        mGridButtonIcons = (GridButtonView<EvmeVelTemplate>) findViewById(R.id.grid_button_icons);

        // 点击事件
        mGridButtonIcons.setGridItemSelectListener(item -> {
            // Unregisters before posting so this fragment does not get its own event. It registers
            // again right after, so it can hear selections made in other instances.
            SelectEvmeVelTemplateFragmentOld.this.unRegisterEventBus();
            EventBus.getDefault().post(new TemplateChangeEventOld(item));
            SelectEvmeVelTemplateFragmentOld.this.registerEventBus();
        });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Registration follows attachment: it begins in onAttach and is removed again in onDetach.
        this.registerEventBus();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.unRegisterEventBus();
    }

    private void registerEventBus()
    {
        // EventBus throws if the same subscriber registers twice, so the flag makes repeated calls
        // harmless.
        if(!this.isRegisterEvent) {
            EventBus.getDefault().register(this);
            this.isRegisterEvent = true;
        }
    }

    private void unRegisterEventBus()
    {
        if(this.isRegisterEvent) {
            EventBus.getDefault().unregister(this);
            this.isRegisterEvent = false;
        }
    }

    /**
     * Runs on the main thread for selections posted elsewhere. It only updates the highlight and
     * does not post again, so no event loop starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TemplateChangeEventOld event){
        // 只进行选中状态设置
        mGridButtonIcons.setSelectData(event.getData());
    }

    /**
     * Works only after initData has assigned the grid.
     */
    public GridButtonData<EvmeVelTemplate> getSelectData()
    {
        return mGridButtonIcons.getSelectData();
    }
}
