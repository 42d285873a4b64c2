/*
 * Runs one of many unrelated click actions chosen by an integer code, casting the target to the
 * type that code expects. The codes cover cancelling a voice recording, applying a mistake grade
 * filter, and re-sorting and reloading local documents. Others switch the printer model, ignore an
 * update, edit the selected editor sticker, close a tab dialog, open a downloaded graffiti image,
 * search templates, open customer service with device and user details, cancel a text dialog,
 * leave a page and retry an empty view. Several branches first check a nullable callback field on
 * the target and do nothing without it.
 */
package app.click;

import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.TableSticker;
import app.sticker.TableTextSticker;
import app.sticker.TextSticker3;

import app.device.callbacks.MultiActionFunction;

import app.permission.PrinterConfigCompanion;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;

import app.mistake.MistakeListItemClickListener;

import app.mistakes.filter.MistakeGradePopup;

import app.callback.CallbackAdapter;

import app.prefs.AppUtil;

import app.generated.Helpers;

import app.codec.TextInputDialog;

import app.dispatch3.ProfileResultCallback;

import app.pdf.ConversionRecord;
import app.document.ui.DispatchTask;

import app.tattoo.ai.GraffitiDownloadCallback;

import app.bitmap.ImageSaveTask;

import app.callback5.FileUtils2;

import com.pelvelix.newprint.R;
import voice.VoiceStateCallback;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.device.PrinterModelActivity;
import com.pelvelix.newprint.device.bean.InfoTextDialog;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.document.AddDocuments;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.editor.EditorPanelCallback;
import com.pelvelix.newprint.editor.EditorResultCallback;
import com.pelvelix.newprint.editor.view.DialogTabLayout;
import com.pelvelix.newprint.editor.view.EditorTabListener;
import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment;
import com.pelvelix.newprint.home.fragment.ProfileFragment;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.label.LabelTemplateSearchActivity;
import com.pelvelix.newprint.label.adapter.LabelCloudRecordAdapter;
import com.pelvelix.newprint.label.widget.VoiceControlView;
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.ProfileInfo;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.EmptyView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;

import app.scan2.ActivityActionRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Codes 0 to 12 have their own cases, and any other code treats
     * the target as an empty view.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; a mismatch with action throws ClassCastException
     * when clicked.
     */
    public final Object target;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CachePathProvider pathProvider = CachePathProvider.instance;
        // Stays empty unless the table branch of case 6 finds a qualifying cell.
        String cellText = "";
        switch (this.action) {
            case 0:
                ((LabelCloudRecordAdapter) this.target).getClass();
                return;
            case 1:
                VoiceControlView voiceControlView = (VoiceControlView) this.target;
                VoiceStateCallback voiceStateCallback = voiceControlView.controlCallback;
                if (voiceStateCallback != null) {
                    voiceStateCallback.onRecordCancel();
                    return;
                }
                return;
            case 2:
                MistakeGradePopup mistakeGradePopup = (MistakeGradePopup) this.target;
                MistakeListItemClickListener mistakeListItemClickListener = mistakeGradePopup.sortListener;
                if (mistakeListItemClickListener != null) {
                    // A null grade leaves the current type filter unchanged, but the list still
                    // reloads.
                    String grade = mistakeGradePopup.selectedGrade;
                    MistakeListActivity mistakeListActivity = mistakeListItemClickListener.activity;
                    if (grade != null) {
                        mistakeListActivity.setTypeFilter(grade);
                    }
                    mistakeListActivity.loadMistakes();
                }
                // The popup closes even when no sort listener is attached.
                mistakeGradePopup.dismiss();
                return;
            case 3:
                AddDocuments addDocuments = (AddDocuments) this.target;
                // Each tap flips the flag, the arrow icon and the order suffix passed to
                // queryDocuments together: a true flag becomes false with " ASC", and a false one
                // becomes true with " DESC".
                if (addDocuments.sortAscending) {
                    addDocuments.sortAscending = false;
                    addDocuments.backButton.setImageResource(R.drawable.icon_up);
                    addDocuments.sortOrder = " ASC";
                } else {
                    addDocuments.sortAscending = true;
                    addDocuments.backButton.setImageResource(R.drawable.icon_down);
                    addDocuments.sortOrder = " DESC";
                }
                // Clearing the search box keeps an old query from filtering the freshly sorted
                // list.
                TextView searchInput = addDocuments.searchInput;
                if (searchInput != null) {
                    searchInput.setText("");
                    addDocuments.searchInput.clearFocus();
                }
                // All four lists are emptied and the adapter is notified of the emptied data
                // before the documents are queried again.
                ArrayList arrayList = addDocuments.shownDocuments;
                if (arrayList != null) {
                    arrayList.clear();
                }
                ArrayList arrayList2 = addDocuments.allDocuments;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
                ArrayList arrayList3 = addDocuments.cachedDocuments;
                if (arrayList3 != null) {
                    arrayList3.clear();
                }
                ArrayList arrayList4 = addDocuments.fileInfos;
                if (arrayList4 != null) {
                    arrayList4.clear();
                }
                addDocuments.adapter.notifyDataSetChanged();
                addDocuments.fileInfos = AppUtils.queryDocuments(addDocuments.sortOrder);
                // shownDocuments is created if absent so the loop below can add to it.
                if (addDocuments.shownDocuments == null) {
                    addDocuments.shownDocuments = new ArrayList();
                }
                // One formatter in the device locale, pattern year/month/day
                // hours:minutes:seconds, is reused for every file's modification time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
                for (ConversionRecord documentInfo : (ArrayList<ConversionRecord>) addDocuments.fileInfos) {
                    File file = new File(documentInfo.name);
                    LocalDocument localDocument = new LocalDocument();
                    // The time stamp and the displayed time both come from the file's
                    // last-modified value, which File reports as 0 when the file does not exist.
                    localDocument.setTimestamp(file.lastModified());
                    localDocument.setModifyTime(simpleDateFormat.format(new Date(file.lastModified())));
                    localDocument.setFileName(file.getName());
                    localDocument.setPdfPath(file.getPath());
                    localDocument.setId(documentInfo.pageCount);
                    localDocument.setSize(documentInfo.sizeBytes);
                    String actionFilter = addDocuments.actionFilter;
                    String path = documentInfo.name;
                    // With no filter, or a filter other than "pdf", every record is kept. With
                    // "pdf", only paths ending in ".pdf" in any letter case pass, so "A.PDF" is
                    // kept and "a.docx" is dropped.
                    if (actionFilter == null || !actionFilter.equals("pdf") || path.toLowerCase().endsWith(".pdf")) {
                        // File types other than the five listed leave the document's type unset,
                        // but the document is still added to all three lists.
                        switch (AppUtils.getFileType(path)) {
                            case "pdf":
                                localDocument.setType("pdf");
                                break;
                            case "ppt":
                                localDocument.setType("ppt");
                                break;
                            case "txt":
                                localDocument.setType("txt");
                                break;
                            case "word":
                                localDocument.setType("word");
                                break;
                            case "excel":
                                localDocument.setType("excel");
                                break;
                            default:
                                break;
                        }
                        addDocuments.allDocuments.add(localDocument);
                        addDocuments.shownDocuments.add(localDocument);
                        addDocuments.cachedDocuments.add(localDocument);
                    }
                }
                ArrayList arrayList6 = addDocuments.shownDocuments;
                if (arrayList6 != null) {
                    // The shown list is handed to a UI-thread task, and the current document type
                    // filter is then reapplied.
                    addDocuments.runOnUiThread(new DispatchTask(0, addDocuments, arrayList6));
                }
                addDocuments.filterByType(addDocuments.documentType);
                return;
            case 4:
                BaseActivity settingActivity = (SettingActivity) this.target;
                PrinterManager.getInstance().getClass();
                // The model cannot change while a printer is connected, so the user is told to
                // disconnect first.
                if (PrinterManager.isConnected()) {
                    settingActivity.showToast(R.string.model_change_disconnect_first);
                    return;
                } else {
                    MultiActionFunction multiActionFunction = new MultiActionFunction(settingActivity, 28);
                    // The model screen is started for a result, which the callback adapter
                    // forwards to a function bound to this activity.
                    settingActivity.startActivityForResult(new Intent(settingActivity, PrinterModelActivity.class),
                            new CallbackAdapter(multiActionFunction, 12));
                    return;
                }
            case 5:
                InfoTextDialog infoTextDialog = (InfoTextDialog) this.target;
                // Turns off the update flag and stores the dialog title under "ignore_version", so
                // this version is recorded as ignored.
                AppUtil.putPrefBoolean(infoTextDialog.context, "update_or_not", false);
                AppUtil.putPrefString(infoTextDialog.context, (String) null, "ignore_version", infoTextDialog.title);
                infoTextDialog.dismiss();
                return;
            case 6:
                EditorActivity editorActivity = (EditorActivity) this.target;
                // Only drawable and text stickers react; any other sticker, or none, does nothing.
                BaseSticker pointDownSticker = editorActivity.editPanel.getPointDownSticker();
                if (pointDownSticker instanceof DrawableSticker) {
                    editorActivity.showLoadingDialog();
                    // The crop directory is deleted and recreated so it holds only the new image.
                    // The bitmap is saved there as "CROP_" plus a time value and ".png" in a
                    // background task whose callback wraps this listener.
                    String cropDir = pathProvider.getCropDir();
                    FileUtils2.deleteDirByPath(cropDir);
                    FileUtils2.createDirByPath(cropDir);
                    new ImageSaveTask(editorActivity.mContext, ((DrawableSticker) pointDownSticker).toBitmap(),
                            app.generated.StringJoins.appendTime(Helpers.newBuilderStrings(cropDir, "CROP_"), ".png"), false,
                            new EditorResultCallback(this)).execute(new Void[0]);
                    return;
                } else if (pointDownSticker instanceof TextSticker3) {
                    // The confirm dialog is created once and reused, with its editor callback
                    // attached at creation.
                    if (editorActivity.confirmDialog == null) {
                        MultiTypeDialog multiTypeDialog = new MultiTypeDialog(editorActivity.mContext, 4, false);
                        editorActivity.confirmDialog = multiTypeDialog;
                        multiTypeDialog.textView = new EditorPanelCallback(editorActivity, 8);
                    }
                    // Reached only for stickers that are also TextSticker3. cellText stays "" when no
                    // selected cell qualifies, so the dialog then opens empty.
                    if (pointDownSticker instanceof TableSticker) {
                        MultiTypeDialog multiTypeDialog2 = editorActivity.confirmDialog;
                        TableSticker tableSticker = (TableSticker) pointDownSticker;
                        // Use the text of the first selected cell that lies inside the table and has content
                        for (Point point : (ArrayList<Point>) tableSticker.selectedCells) {
                            if (point == null) {
                                continue;
                            }
                            int row = point.x;
                            int col = point.y;
                            // Point x is the row and y the column. With 3 rows and 2 columns, the
                            // selected cells null, (3,0) and (1,1) skip the null entry and the
                            // out-of-range row 3, then take the text of cell (1,1) if that cell
                            // exists.
                            if (row < 0 || row >= tableSticker.rowCount || col < 0 || col >= tableSticker.colCount) {
                                continue;
                            }
                            TableTextSticker cell = (TableTextSticker) ((List) tableSticker.rows.get(row)).get(col);
                            if (cell != null) {
                                cellText = cell.getTextOrEmpty();
                                break;
                            }
                        }
                        multiTypeDialog2.setInputText(cellText);
                    } else if (((TextSticker3) pointDownSticker) != null) {
                        editorActivity.confirmDialog.setInputText(((TextSticker3) pointDownSticker).getText2());
                    }
                    editorActivity.confirmDialog.show();
                    return;
                } else {
                    return;
                }
            case 7:
                EditorTabListener editorTabListener = ((DialogTabLayout) this.target).callback;
                if (editorTabListener != null) {
                    editorTabListener.onClose();
                    return;
                }
                return;
            case 8:
                TattooGraffitiImgActivity tattooGraffitiImgActivity = (TattooGraffitiImgActivity) this.target;
                // Same cache-or-download pattern as the template branches: the file name taken
                // from the result URL is looked up in the "tattoo" cloud directory and downloaded
                // only when missing.
                String url = tattooGraffitiImgActivity.resultUrl;
                String fileName = FileUtils2.getFileName(url);
                String cloudTattooTemplateDir = pathProvider.getCloudDir("tattoo");
                if (!FileUtils2.fileExists(new File(cloudTattooTemplateDir, fileName))) {
                    tattooGraffitiImgActivity.showLoadingDialog();
                    DownLoadHelper.download(url, cloudTattooTemplateDir, fileName, new GraffitiDownloadCallback(tattooGraffitiImgActivity));
                    return;
                }
                String path = app.generated.StringJoins.concat(cloudTattooTemplateDir, "/", fileName);
                // Type 0 opens the label editor with the path and any other type opens the image
                // home screen; the activity finishes either way.
                if (tattooGraffitiImgActivity.type == 0) {
                    Intent intent = new Intent(tattooGraffitiImgActivity, TattooEditLabelNewActivity.class);
                    intent.putExtra("path", path);
                    tattooGraffitiImgActivity.startActivity(intent);
                } else {
                    ImageHomeActivity.start(tattooGraffitiImgActivity, path);
                }
                tattooGraffitiImgActivity.finish();
                return;
            case 9:
                ((LabelPrinterTemplateFragment) this.target).navigateTo(LabelTemplateSearchActivity.class);
                return;
            case 10:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Context printContext = profileFragment.context;
                // Reloads login state from preferences before use: the token, the cached profile
                // parsed from JSON when present, and the login flag, which is true only when the
                // token is non-empty.
                AppState.mToken = AppUtil.getPrefString(printContext, (String) null, "token", "");
                String prefString = AppUtil.getPrefString(printContext, (String) null, "profile", "");
                if (!TextUtils.isEmpty(prefString)) {
                    AppState.mProfileInfo = (ProfileInfo) JSON.parseObject(prefString, ProfileInfo.class);
                }
                AppState.isLogin = !TextUtils.isEmpty(AppState.mToken);
                ProfileResultCallback profileResultCallback = profileFragment.refreshCallback;
                if (profileResultCallback != null) {
                    ProfileFragment profileFragment2 = profileResultCallback.fragment;
                    // The device name prefix and serial default to empty strings, so the query
                    // still forms with blank values when none are saved.
                    String prefString2 = AppUtil.getPrefString(profileFragment2.context, (String) null, "device_name_prefix", "");
                    String prefString3 = AppUtil.getPrefString(profileFragment2.context, (String) null, "device_sn", "");
                    String email = AppState.getEmail();
                    String code = AppState.getCode("");
                    PrinterConfigHelper.Companion.getClass();
                    // The printer configuration is loaded before its type name is read.
                    PrinterConfigCompanion.load();
                    String printerType = PrinterConfigHelper.getPrinterTypeName();
                    Context context = profileFragment2.context;
                    // Builds the customer service address with the query parameters deviceName,
                    // userEmail, sn, userFrom fixed at 2, userId, printerType and version fixed at
                    // 2.
                    StringBuilder builder = app.generated.StringJoins.builderOf("https://helpdesk.example/customer-service?deviceName=",
                            prefString2, "&userEmail=", email, "&sn=");
                    app.generated.StringJoins.appendFour(builder, prefString3, "&userFrom=2&userId=", code, "&printerType=");
                    String serviceUrl = app.generated.StringJoins.appendTwo(builder, printerType, "&version=2");
                    String string = profileFragment2.getString(R.string.customer_service_title);
                    // Without a context the page is not opened.
                    if (context != null) {
                        Intent intent2 = Helpers.createIntentWithExtra(context, WebViewActivity.class, "url", serviceUrl);
                        intent2.putExtra("title", string);
                        intent2.putExtra("showRightBtn", true);
                        context.startActivity(intent2);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ((TextInputDialog) this.target).callback.onCancel();
                return;
            case 12:
                // Finds the activity behind the view's context and finishes it; a context that
                // yields no activity is ignored.
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(((BackPageImageView) this.target).getContext());
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                EmptyView emptyView = (EmptyView) this.target;
                // The retry view is disabled and a task is posted to run after 1000 ms, so taps
                // during that second are ignored while the loading state shows.
                emptyView.failView.setEnabled(false);
                emptyView.failView.postDelayed(new ActivityActionRunnable(this, 4), 1000L);
                emptyView.showLoading();
                return;
        }
    }

    /**
     * Fixes the action at 0, with the adapter as the target.
     */
    public ViewClickListener(LabelCloudRecordAdapter labelCloudRecordAdapter, CloudData cloudData) {
        this.action = 0;
        this.target = labelCloudRecordAdapter;
    }
}
