/*
 * Serves TattooGraffitiToImgActivity as three callbacks at once: clicks on the style list, the
 * style list delivered through OnResultCallback, and images picked by the user. A style click
 * stores the item's value in styleTag and marks it selected in the adapter. A delivered list
 * replaces the adapter's data. A picked image becomes imagePath, is shown in previewImage and
 * turns off drawing on graffitiView.
 */
package app.tattoo.ai;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooGraffitiStyleAdapter;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TattooGraffitiStyleBean;

import app.picker.ImageInfo;
import app.picker.PickCallback;

import java.util.ArrayList;
import java.util.List;

public final class GraffitiStyleCallback implements OnItemClickListener, OnResultCallback, PickCallback {
  public final TattooGraffitiToImgActivity activity;

  public GraffitiStyleCallback(TattooGraffitiToImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(){
  }

  @Override
  public void onError(int result, String msg){
    activity.showToast(msg);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    final TattooGraffitiToImgActivity activity = this.activity;
    // Items that are null or have a null label are ignored, so they cannot become the selected
    // style.
    if (activity.styleAdapter.getData().get(position) != null &&
            activity.styleAdapter.getData().get(position).getLabel() != null) {
      activity.styleTag = activity.styleAdapter.getData().get(position).getValue();
      TattooGraffitiStyleAdapter styleAdapter = activity.styleAdapter;
      styleAdapter.selectedValue = activity.styleTag;
      // Rebinds every row, from 0 to getItemCount(), with an empty-string payload so each row can
      // compare itself to the new selectedValue.
      styleAdapter.notifyItemRangeChanged(0, styleAdapter.getItemCount(), "");
    }
  }

  @Override
  public void onResult(int code, Object result) {
    final TattooGraffitiToImgActivity activity = this.activity;
    List<TattooGraffitiStyleBean> it = (List<TattooGraffitiStyleBean>) result;
    // A list that arrives before styleAdapter exists is dropped.
    if (activity.styleAdapter != null) {
      activity.styleAdapter.setList(it);
    }
  }

  @Override
  public void onResult(ArrayList<ImageInfo> result){
    // Only the first picked image is used; an empty pick changes nothing.
    if (!result.isEmpty()) {
      final String path = result.get(0).path;
      final TattooGraffitiToImgActivity activity = this.activity;
      activity.imagePath = path;
      com.bumptech.glide.Glide.with(activity.mContext)
              .asBitmap()
              .load(activity.imagePath)
              .into(activity.previewImage);
      activity.graffitiView.setGraffitiable(false);
    }
  }
}
