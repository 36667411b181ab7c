/*
 * Renders an inquiry form's answers as a list with two row kinds: the delegate maps each item's
 * value type to a layout, and convert picks convertText or convertPic by that type. A picture
 * answer, and a type-2 extra on a text row, is one comma-separated string of image addresses. That
 * string is split and shown in a nested three-column DetailImgAdapter grid. Tapping a grid cell
 * opens an XPopup image viewer over the same address list, with Glide loading each page and the
 * grid's cells used as the viewer's source views. The two public fields are overwritten on every
 * text-row bind.
 */
package com.velderio.valmerio.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.InquiriesInformationDetailEntity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.Glide;

public class InquiriesInformationDetailAdapter extends BaseQuickAdapter<InquiriesInformationDetailEntity.InquiryFormDataDTO, BaseViewHolder> {

    /**
     * Each convertText call replaces this, so after scrolling it holds whichever text row was
     * bound last.
     */
    public BaseViewHolder currentHolder;//当前操作的view
    /**
     * Value label of the text row bound most recently, set together with currentHolder.
     */
    public TextView valueTv;
    public InquiriesInformationDetailAdapter(@Nullable List<InquiriesInformationDetailEntity.InquiryFormDataDTO> inquiryFormDataDTOS) {
        super(inquiryFormDataDTOS);

        setMultiTypeDelegate(new MultiTypeDelegate<InquiriesInformationDetailEntity.InquiryFormDataDTO>() {
            @Override
            public int getItemType(InquiriesInformationDetailEntity.InquiryFormDataDTO inquiryFormDataDTO) {
                // A null item gets type 0, which is not registered below and which convert leaves
                // unfilled.
                return null != inquiryFormDataDTO ? inquiryFormDataDTO.getValueType() : 0;
            }
        });
        // Layouts are registered only for types 1 and 2, the same values convert switches on.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_custom_text_layout)
                .registerItemType(2, R.layout.item_custom_pic_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InquiriesInformationDetailEntity.InquiryFormDataDTO customBean) {
        // The view type comes from the delegate, so the item's value type decides which binder
        // runs; any other type leaves the row untouched.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                convertText(baseViewHolder, customBean);
                break;
            case 2:
                convertPic(baseViewHolder, customBean);
                break;
            default:
                break;
        }
    }

    //设置图片布局
    public void convertPic(@NonNull BaseViewHolder baseViewHolder, InquiriesInformationDetailEntity.InquiryFormDataDTO customBean) {
        // The same addresses are held twice: dataList feeds the grid and list feeds the viewer, so
        // viewer index i matches grid position i.
        List<String> dataList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        TextView questionKeyTv = baseViewHolder.getView(R.id.question_key_tv);
        RecyclerView picRv = baseViewHolder.getView(R.id.question_value_rv);
        TextView nullTv = baseViewHolder.getView(R.id.null_tv);
        questionKeyTv.setText(customBean.getKey());
        // A fresh grid adapter is made on every bind, so a recycled row never shows another item's
        // pictures.
        DetailImgAdapter imgAdapter = new DetailImgAdapter(R.layout.item_detail_img_layout, null);
        picRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        picRv.setAdapter(imgAdapter);
        // An empty or null value hides the grid and shows the placeholder text; the new adapter
        // then holds no data.
        if (TextUtils.isEmpty(customBean.getValue())) {
            picRv.setVisibility(View.GONE);
            nullTv.setVisibility(View.VISIBLE);
        } else {
            picRv.setVisibility(View.VISIBLE);
            nullTv.setVisibility(View.GONE);
            // Splitting on commas turns "a.jpg,b.jpg" into two cells, and a value without a comma
            // becomes one cell; String.split drops trailing empty parts, so "a.jpg," also gives
            // one cell, while "a.jpg,,b.jpg" keeps an empty middle entry.
            if (customBean.getValue().contains(",")) {
                String str = customBean.getValue();
                String[] strings = str.split(",");
                for (String string : strings) {
                    dataList.add(string);
                    list.add(string);
                }
            } else {
                dataList.add(customBean.getValue());
                list.add(customBean.getValue());
            }
            imgAdapter.setNewData(dataList);
        }

        // The tapped cell's image view is passed as the viewer's source view, and the viewer opens
        // at the tapped position within list.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoundedImageView imageView = view.findViewById(R.id.item_detaile_iv);
                new XPopup.Builder(mContext).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Redraws the grid once the viewer closes, so its cells are bound again.
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asImageViewer(imageView, position, list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                        // When the viewer pages to another image, the lookup is posted so it runs
                        // after the RecyclerView's pending layout. The cell at that grid position
                        // becomes the source view. If that position isn't laid out (for example,
                        // scrolled off) or there is no layout manager, the tapped cell is used
                        // instead.
                        picRv.post(new Runnable() {
                            @Override
                            public void run() {
                                View itemView = picRv.getLayoutManager() != null ? picRv.getLayoutManager().findViewByPosition(position) : null;
                                popupView.updateSrcView(itemView != null ? (ImageView) itemView.findViewById(R.id.item_detaile_iv) : imageView);
                            }
                        });
                    }
                }, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                        // Each viewer page is loaded from the same address string the grid cell
                        // used.
                        Glide.with(mContext).load(url).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        return null;
                    }
                }).show();
            }
        });

    }

    /**
     * Binds a text row: the question key, its answer, and an optional extra that is either text
     * (extType 1) or a picture grid (extType 2).
     */
    public void convertText(BaseViewHolder helper, InquiriesInformationDetailEntity.InquiryFormDataDTO item) {
        currentHolder = helper;
        RelativeLayout extLayout;
        RecyclerView extPiticRv;
        TextView questionKeyTv = helper.getView(R.id.question_key_tv);
        valueTv = helper.getView(R.id.question_value_tv);
        extLayout = helper.getView(R.id.ext_rl);
        extPiticRv = helper.getView(R.id.ext_pic_rv);
        TextView extTestTv = helper.getView(R.id.ext_text_tv);
        // Writes the row's 1-based position into the item, e.g. the third row gets sort 3; it is
        // rewritten on every bind, so it follows the row's current position.
        item.setSort(helper.getPosition() + 1);
        // An inline item shows key and value in one grey label joined by a full-width colon, e.g.
        // "Age" and "30" read "Age：30", and hides the separate value label.
        if (item.getInnerLine()) {
            questionKeyTv.setTextColor(mContext.getResources().getColor(R.color.grey_8b));
            questionKeyTv.setText(item.getKey() + "：" + item.getValue());
            valueTv.setVisibility(View.GONE);
        } else {
            questionKeyTv.setText(item.getKey());
            // Otherwise an empty value hides the value label instead of leaving a blank line.
            if (TextUtils.isEmpty(item.getValue())) {
                valueTv.setVisibility(View.GONE);
            } else {
                valueTv.setVisibility(View.VISIBLE);
                valueTv.setText(item.getValue());
            }
        }
        // extType 0 hides the extra area, 1 shows its text and 2 shows its pictures; any other
        // value leaves the area as the recycled view had it.
        if (item.getExtType() == 0) {
            extLayout.setVisibility(View.GONE);
        } else if (item.getExtType() == 1) {
            extLayout.setVisibility(View.VISIBLE);
            extPiticRv.setVisibility(View.GONE);
            extTestTv.setVisibility(View.VISIBLE);
            extTestTv.setText(item.getExt());
        } else if (item.getExtType() == 2) {
            extLayout.setVisibility(View.VISIBLE);
            extTestTv.setVisibility(View.GONE);
            extPiticRv.setVisibility(View.VISIBLE);
            List<String> dataList = new ArrayList<>();
            List<String> list = new ArrayList<>();
            // Same comma splitting as convertPic, again with dataList for the grid and list for
            // the viewer.
            if (item.getExt().contains(",")) {
                String str = item.getExt();
                String[] s = str.split(",");
                for (String value : s) {
                    dataList.add(value);
                    list.add(value);
                }
            } else {
                dataList.add(item.getExt());
                list.add(item.getExt());
            }
            // As in convertPic, a new grid adapter per bind keeps a recycled row's old pictures
            // from showing.
            extPiticRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            DetailImgAdapter imgAdapter = new DetailImgAdapter(R.layout.item_detail_img_layout, null);
            extPiticRv.setAdapter(imgAdapter);
            imgAdapter.setNewData(dataList);
            imgAdapter.notifyDataSetChanged();
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RoundedImageView imageView = view.findViewById(R.id.item_detaile_iv);
                    new XPopup.Builder(mContext).setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {

                        }

                        @Override
                        public void beforeShow() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            // Redraws the extra's grid after the viewer closes.
                            imgAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    }).asImageViewer(imageView, position, list, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                            // Same posted source-view lookup as convertPic, reading the layout
                            // manager set on this RecyclerView above and falling back to the
                            // tapped cell.
                            extPiticRv.post(new Runnable() {
                                @Override
                                public void run() {
                                    View cell = extPiticRv.getLayoutManager().findViewByPosition(position);
                                    popupView.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_detaile_iv) : imageView);
                                }
                            });
                        }
                    }, new XPopupImageLoader() {
                        @Override
                        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                            Glide.with(mContext).load(url).into(imageView);
                        }

                        @Override
                        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                            return null;
                        }
                    }).show();
                }
            });
        }
    }

}
