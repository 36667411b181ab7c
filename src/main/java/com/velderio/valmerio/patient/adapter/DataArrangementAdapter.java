/*
 * Renders the data-arrangement rows of an inquiry form as a list, choosing a layout for each row
 * from the item's value type and binding a text input, a picture grid or a remark box. Each bind
 * writes the row's 1-based list position into the item's sort field and attaches listeners that
 * copy user edits straight back into the bound item, so the adapter's data list holds the form's
 * live answers. Picture values are comma-separated strings split into a three-column
 * DataArrangementPicAdapter grid, and deleting a picture in the picture row rejoins the rest into
 * the value. The editable flag is handed to every picture grid to show or hide its delete icons.
 */
package com.velderio.valmerio.patient.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.velderio.valmerio.bean.DataArrangementEntity.InquiryFormDataDTO;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import com.bumptech.glide.Glide;

/**
 * 问诊单下面的资料整理
 */
public class DataArrangementAdapter extends BaseQuickAdapter<InquiryFormDataDTO, BaseViewHolder> {
    /**
     * Read each time a row binds, so changing it affects only rows bound afterwards; false
     * disables both text inputs, hides the view with id view and is passed to every picture grid.
     */
    public boolean editable;

    public DataArrangementAdapter(@Nullable List<InquiryFormDataDTO> data, boolean editable) {
        super(data);
        this.editable = editable;

        setMultiTypeDelegate(new MultiTypeDelegate<InquiryFormDataDTO>() {
            @Override
            public int getItemType(InquiryFormDataDTO inquiryFormDataDTO) {
                // A null item maps to type 0, which has no registered layout and no case in
                // convert(), so nothing is bound for it.
                return inquiryFormDataDTO == null ? 0 : inquiryFormDataDTO.getValueType();
            }
        });
        // valueType 1 is a text field, 2 is a picture grid and -2 is a remark. convert() binds
        // all three types.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_data_arrangement_layout)
                .registerItemType(2, R.layout.item_data_arrangement_pic_layout)
                //备注类型
                .registerItemType(-2, R.layout.item_data_arrangement_remarks_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, InquiryFormDataDTO item) {
        // Every bind adds a new TextWatcher to the row's EditText and never removes it; keeping
        // the holder out of the recycle pool stops a reused holder's old watcher from writing
        // edits into a different item.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()) {
            case 1:
                bindInputItem(helper, item);
                break;
            case 2:
                bindPicItem(helper, item);
                break;
            case -2:
                bindRemarksItem(helper, item);
                break;
        }
    }

    /**
     * 备注类型
     */
    public final void bindRemarksItem(BaseViewHolder helper, InquiryFormDataDTO item) {
        EditText remarksContentEt = helper.getView(R.id.remarks_content_et);
        // sort is the 1-based list position, so the first row gets 1; it is rewritten on every
        // bind and so follows the row's current place in the list.
        item.setSort(helper.getPosition() + 1);
        helper.setText(R.id.remarks_title_tv, item.getKey());
        remarksContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change replaces the item's value with the whole text of the box, so the
                // item holds the latest remark with no separate save step.
                item.setValue(s.toString());
            }
        });
    }


    /**
     * 图片填写类型
     */
    public void bindPicItem(BaseViewHolder helper, InquiryFormDataDTO item) {
        List<String> list = new ArrayList<>();
        TextView questionKeyTv = helper.getView(R.id.question_key_tv);
        RecyclerView questionValueRv = helper.getView(R.id.question_value_rv);
        TextView nullTv = helper.getView(R.id.null_tv);
        questionKeyTv.setText(item.getKey());
        // A fresh grid adapter is built on every bind with no data and filled below; it shares the
        // editable flag so its delete icons match the form.
        DataArrangementPicAdapter dataArrangementPicAdapter = new DataArrangementPicAdapter(R.layout.item_dtat_arrangement_pic_img_layout, null, editable);
        item.setSort(helper.getPosition() + 1);
        questionValueRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        questionValueRv.setAdapter(dataArrangementPicAdapter);
        List<String> picList = new ArrayList<>();
        // An empty or null value hides the grid and shows the empty-state label instead.
        if (TextUtils.isEmpty(item.getValue())) {
            questionValueRv.setVisibility(View.GONE);
            nullTv.setVisibility(View.VISIBLE);
        } else {
            // The value is a comma-separated list: "a.jpg,b.jpg" splits into two cells, while a
            // value with no comma becomes a single cell.
            if (item.getValue().contains(",")) {
                for (String value : item.getValue().split(",")) {
                    list.add(value);
                    picList.add(value);
                }
            } else {
                list.add(item.getValue());
                picList.add(item.getValue());
            }
            dataArrangementPicAdapter.setNewData(list);
            dataArrangementPicAdapter.notifyDataSetChanged();
        }

        dataArrangementPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        dataArrangementPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting removes the entry from the grid's own list and rejoins the rest into
                // the value: deleting position 1 of "a,b,c" leaves "a,c", and deleting the only
                // entry leaves an empty string.
                if (view.getId() == R.id.item_pic_delete_iv) {
                    dataArrangementPicAdapter.getData().remove(position);
                    item.setValue(String.join(",", dataArrangementPicAdapter.getData()));
                    dataArrangementPicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Static accessors hand the adapter's mContext to the anonymous viewer and loader callbacks in
     * bindInputItem; both return the same Context.
     */
    public static Context getImageLoaderContext(DataArrangementAdapter dataArrangementAdapter) {
        return dataArrangementAdapter.mContext;
    }

    public static Context getViewerContext(DataArrangementAdapter dataArrangementAdapter) {
        return dataArrangementAdapter.mContext;
    }

    /**
     * 填写类型
     */
    public void bindInputItem(BaseViewHolder helper, InquiryFormDataDTO item) {
        TextView questionKeyTv = helper.getView(R.id.question_key_tv);
        EditText questionValue = helper.getView(R.id.question_value_et);
        RelativeLayout extRl = helper.getView(R.id.ext_rl);
        EditText extContext = helper.getView(R.id.ext_text_et);
        RecyclerView extRv = helper.getView(R.id.ext_pic_rv);
        View view = helper.getView(R.id.view);
        // Locking clears both focusable and enabled so neither field takes focus or accepts
        // typing.
        if (!editable) {
            questionValue.setFocusable(false);
            questionValue.setEnabled(false);
            extContext.setFocusable(false);
            extContext.setEnabled(false);
            view.setVisibility(View.GONE);
        }
        // extType picks the extra area under the answer: 0 hides it, 1 shows the ext string as
        // text and 2 shows it as a picture grid; any other value leaves the area as the layout
        // defines it.
        if (item.getExtType() == 0) {
            extRl.setVisibility(View.GONE);
        } else if (item.getExtType() == 1) {//文本
            extRl.setVisibility(View.VISIBLE);
            extRv.setVisibility(View.GONE);
            extContext.setVisibility(View.VISIBLE);
            extContext.setText(item.getExt());
        } else if (item.getExtType() == 2) {//图片
            extRl.setVisibility(View.VISIBLE);
            extContext.setVisibility(View.GONE);
            extRv.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            List<Object> picList = new ArrayList<>();
            // ext is split on commas the same way as picture values; picList holds the same
            // entries for the image viewer.
            if (item.getExt().contains(",")) {
                for (String value : item.getExt().split(",")) {
                    list.add(value);
                    picList.add(value);
                }
            } else {
                list.add(item.getExt());
                picList.add(item.getExt());
            }
            extRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // This grid shares the editable flag, but its child-click listener below reacts only
            // to taps on the image, which open the viewer.
            DataArrangementPicAdapter dataArrangementPicAdapter = new DataArrangementPicAdapter(R.layout.item_dtat_arrangement_pic_img_layout, null, editable);
            extRv.setAdapter(dataArrangementPicAdapter);
            dataArrangementPicAdapter.setNewData(list);
            dataArrangementPicAdapter.notifyDataSetChanged();
            dataArrangementPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            dataArrangementPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_detaile_iv) {
                        // view is the tapped image itself, and findViewById on a view with the
                        // matching id returns that view, so detailIv is the thumbnail the viewer
                        // opens from.
                        RoundedImageView detailIv = view.findViewById(R.id.item_detaile_iv);
                        new XPopup.Builder(getViewerContext(DataArrangementAdapter.this))
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onDismiss() {
                                        // Refreshes the grid when the viewer closes so the
                                        // thumbnails redraw.
                                        dataArrangementPicAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        return false;
                                    }

                                    @Override
                                    public void beforeShow() {

                                    }

                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onCreated() {

                                    }
                                })
                                .asImageViewer(detailIv, position, picList, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int currentPosition) {
                                        extRv.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs after the grid's next layout pass, then
                                                // points the viewer at the cell for the image now
                                                // shown; a cell outside the visible area comes back
                                                // null, so the originally tapped thumbnail is used
                                                // instead.
                                                View cell = extRv.getLayoutManager().findViewByPosition(currentPosition);
                                                popupView.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_detaile_iv) : detailIv);
                                            }
                                        });
                                    }
                                }, new XPopupImageLoader() {
                                    @Override
                                    public void loadImage(int imagePosition, @NonNull Object uri, @NonNull ImageView imageView) {
                                        // Loads the full image with Glide using the adapter's
                                        // context.
                                        Glide.with(getImageLoaderContext(DataArrangementAdapter.this)).load(uri).into(imageView);
                                    }

                                    @Override
                                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                        // Returning null gives the viewer no local file for the
                                        // image.
                                        return null;
                                    }
                                })
                                .show();
                    }
                }
            });
        }
        item.setSort(helper.getPosition() + 1);
        // An inner-line row puts key and value on one grey label and hides the editor: key "Age"
        // with value "30" shows "Age：30".
        if (item.getInnerLine()) {
            questionKeyTv.setTextColor(mContext.getResources().getColor(R.color.grey_8b));
            questionKeyTv.setText(item.getKey() + "：" + item.getValue());
            questionValue.setVisibility(View.GONE);
        } else {
            questionKeyTv.setText(item.getKey());
            if (TextUtils.isEmpty(item.getValue())) {
                if (editable) {
                    questionValue.setVisibility(View.VISIBLE);
                } else {
                    questionValue.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-empty value prefills the editor; an empty one leaves the field visible and
                // blank for the user to fill.
                questionValue.setVisibility(View.VISIBLE);
                questionValue.setText(item.getValue());
            }
        }

        // Added after the prefill above, so setting the initial text does not itself rewrite the
        // value; later edits replace the whole value on each change.
        questionValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setValue(s.toString());
            }
        });
        // Writes the same 1-based position through the adapter's own list entry for this row.
        getData().get(helper.getPosition()).setSort(helper.getPosition() + 1);


    }

}
