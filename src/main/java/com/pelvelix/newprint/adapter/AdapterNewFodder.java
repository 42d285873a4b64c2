/*
 * Feeds a RecyclerView with material items held in fodderList, showing each one as a picture card
 * or as an ad pager, depending on its view type. setFodderList replaces the items and empties
 * pictureHeights, a per-position height cache that picture rows fill on first bind and reuse on
 * later binds. onBindViewHolder wires the row click to listener, then hands the position to the
 * holder's bind. Both holder classes read the enclosing adapter's fodderList directly.
 */
package com.pelvelix.newprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.adapter.holder.BaseFodderViewHolder;
import com.pelvelix.newprint.entity.fodder.FodderInfo;
import com.pelvelix.newprint.entity.fodder.Picture;
import com.pelvelix.newprint.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterNewFodder extends RecyclerView.Adapter<BaseFodderViewHolder> {
    private final Context context;
    private final List<FodderInfo> fodderList = new ArrayList<>();
    /**
     * Indexed like fodderList. An entry stays null until that position is first bound as a picture
     * row.
     */
    private final List<Integer> pictureHeights = new ArrayList<>();

    OnItemClickListener listener;

    public AdapterNewFodder(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fodderList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseFodderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 inflates the ad layout. Any other type, including the 1 that getItemViewType
        // returns, inflates the picture card layout.
        if (viewType != 0) {
            View view = inflater.inflate(R.layout.item_index, parent, false);
            return new PictureViewHolderOld(view);
        } else {
            View view = inflater.inflate(R.layout.item_advertise, parent, false);
            return new AdViewHolderOld(view);
        }
    }

    /**
     * Replaces the whole list, and null clears it. pictureHeights is cleared too, so heights are
     * computed again for the new items.
     */
    public void setFodderList(List<FodderInfo> list) {
        fodderList.clear();
        pictureHeights.clear();
        if (list != null) {
            fodderList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFodderViewHolder holder, int position) {
        // The position is read when the tap happens, not captured here, so a row that has moved
        // since binding still reports its current adapter position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Picture card: shows the item's first picture at a width of half of ScreenUtils.d(), plus the
     * material name, the printing text and, when there are two or more pictures, the picture
     * count.
     */
    class PictureViewHolderOld extends BaseFodderViewHolder {
        ImageView indexImage;
        TextView tvPhotoNum;
        TextView tvMark;
        TextView tvPrintNum;

        PictureViewHolderOld(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // An empty list binds nothing. Otherwise position must index fodderList and the item's
            // picture list must have a first entry.
            if (fodderList.size() > 0) {
                FodderInfo fodderInfo = fodderList.get(position);

                List<Picture> pictures = fodderInfo.getPictureList();
                int picNum = pictures.size();
                if (picNum > 1) {
                    tvPhotoNum.setVisibility(View.VISIBLE);
                    // Appending "" turns the count into a string; a bare int would be read by
                    // setText as a resource id.
                    tvPhotoNum.setText(picNum + "");
                } else {
                    tvPhotoNum.setVisibility(View.GONE);
                }

                tvMark.setText(fodderInfo.getMaterialName());
                tvPrintNum.setText(fodderInfo.getPrinting());

                Picture picture = pictures.get(0);

                RequestOptions requestOptions = RequestOptions.c();
                ViewGroup.MarginLayoutParams imageParams = (ConstraintLayout.LayoutParams) indexImage.getLayoutParams();
                // The height keeps the picture's aspect ratio. For example, if ScreenUtils.d()
                // gives 1080, imageWidth is 540, and a 1000 x 1500 picture gives widthRadio 0.54
                // and imageHeight 810. A zero width keeps the ratio at 1, and a zero height gives
                // a 540 x 540 square.
                int imageWidth = ScreenUtils.d() / 2;
                double widthRadio = 1;
                if (picture.getWidth() > 0) {
                    widthRadio = imageWidth / (double) picture.getWidth();
                }
                int imageHeight = imageWidth;
                if (picture.getHeight() > 0) {
                    imageHeight = (int) (picture.getHeight() * widthRadio);
                }

                imageParams.width = imageWidth;

                // the first computed height of each position is kept and reused on rebinding
                while (pictureHeights.size() <= position) {
                    // Pads with nulls until position is a valid index. For example, binding
                    // position 3 on an empty cache adds four nulls.
                    pictureHeights.add(null);
                }
                // A rebind keeps the stored height even if the new computation differs, so a card
                // does not change height when it is recycled.
                if (pictureHeights.get(position) == null) {
                    pictureHeights.set(position, imageHeight);
                }

                // Only positions that already have a cached height get sized and loaded. Positions
                // not yet bound hold null until their first bind.
                if (position <= pictureHeights.size() - 1) {
                    int finalImageHeight = pictureHeights.get(position);
                    imageParams.height = finalImageHeight;

                    indexImage.setLayoutParams(imageParams);

                    requestOptions.placeholder(R.drawable.shape_store_card_bg);
                    // Glide loads the image at exactly the card's size and shows the store-card
                    // shape until the load finishes.
                    requestOptions.override(imageParams.width, imageParams.height);

                    Glide.with(context)
                            .load(picture.getUrl())
                            .apply(requestOptions)
                            .into(indexImage);
                }
            }
        }
    }

    /**
     * Ad row: shows the item's advertise list in a ViewPager with an indicator container, and
     * passes this holder to the pager adapter as its page-change listener.
     */
    class AdViewHolderOld extends BaseFodderViewHolder implements ViewPager.OnPageChangeListener {

        FodderInfo fodderInfo;
        ViewPager view_pager;
        LinearLayout layout_indicator;
        private int currentPage = 0;

        public AdViewHolderOld(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) view_pager.getLayoutParams();
            int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            // Pager height follows screen width at a ratio of 80 to 343. Multiplying first keeps
            // integer precision: a 1080 px width gives 86400 / 343 = 251 px.
            pagerParams.height = screenWidth * 80 / 343;
            view_pager.setLayoutParams(pagerParams);
        }

        @Override
        public void bind(int position) {
            // A null item or a null advertise list leaves the pager as it was, with no new
            // adapter.
            fodderInfo = fodderList.get(position);
            if (fodderInfo != null && fodderInfo.getAdvertiseInfos() != null) {
                view_pager.setAdapter(new AdvertisePagerAdapter(itemView.getContext(), view_pager, layout_indicator, fodderInfo.getAdvertiseInfos(), this));
                if (fodderInfo.getAdvertiseInfos().size() > 1) {
                    view_pager.setCurrentItem(currentPage, false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
