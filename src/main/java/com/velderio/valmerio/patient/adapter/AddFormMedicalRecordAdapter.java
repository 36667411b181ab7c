/*
 * Binds a list of form fields into a RecyclerView, choosing each row's layout from the entity's
 * form key type (1 text, 2 text frame, 3 pictures, 4 date) and filling it according to the
 * adapter-wide mode. Text rows attach a watcher that writes every edit back into the entity's form
 * value, so the bound entity list holds the form's current state. Picture rows build a nested
 * three-column grid from a comma-separated url string. They rewrite that string when an image is
 * deleted and then rebuild through notifyDataSetChanged, open a full-screen viewer when a
 * thumbnail is tapped, and pass a tap on the empty trailing cell to the registered remove
 * listener. Date rows only display the formatted value and, when editable, report clicks on the
 * time area through the adapter's child-click listener.
 */
package com.velderio.valmerio.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddFormMedicalRecordItemEntity;
import com.velderio.valmerio.bean.FormMedicalRecordEntity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.Glide;

public class AddFormMedicalRecordAdapter extends BaseQuickAdapter<FormMedicalRecordEntity, BaseViewHolder> {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    // 1 and 3: editable form, 2: read-only display
    public int mode = 1;

    /**
     * Registers one layout per form key type. A null entity maps to type 0, which gets no layout
     * here, so the keys 1 to 4 must match the cases handled in convert.
     */
    public AddFormMedicalRecordAdapter(@Nullable List<FormMedicalRecordEntity> data, int mode) {
        super(data);
        this.mode = mode;
        setMultiTypeDelegate(new MultiTypeDelegate<FormMedicalRecordEntity>() {
            @Override
            public int getItemType(FormMedicalRecordEntity entity) {
                return entity == null ? 0 : entity.getFormKeyType();
            }
        });
        getMultiTypeDelegate().registerItemType(1, R.layout.item_add_updtate_text_layout)
                .registerItemType(2, R.layout.item_add_updtate_text_frame_layout)
                .registerItemType(3, R.layout.item_add_updtate_pic_layout)
                .registerItemType(4, R.layout.item_add_updtate_time_layout);
    }

    /**
     * Dispatches on the view type chosen by the delegate, and a type outside 1 to 4 binds nothing.
     * Marking the holder non-recyclable means a holder is never rebound to another entity while it
     * still carries the text watchers and click listeners added for the previous one.
     */
    @Override
    public void convert(BaseViewHolder helper, FormMedicalRecordEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                bindTextItem(helper, item);
                break;
            case 2:
                bindTextFrameItem(helper, item);
                break;
            case 3:
                bindPicItem(helper, item);
                break;
            case 4:
                bindTimeItem(helper, item);
                break;
        }
        helper.setIsRecyclable(false);
    }

    /**
     * Text绑定
     */
    public final void bindTextItem(BaseViewHolder helper, FormMedicalRecordEntity item) {
        // In mode 1 the field is editable with a placeholder hint, mode 2 makes it display-only,
        // and mode 3 is editable without a hint set at bind time.
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView supletTv = helper.getView(R.id.suplet_tv);
        TextView requiredTv = helper.getView(R.id.required_tv);
        EditText tv = helper.getView(R.id.content_tv);
        View view = helper.getView(R.id.view);

        titleTv.setText(item.getFormKey());
        if (TextUtils.isEmpty(item.getFormKeySuplet())) {
            supletTv.setVisibility(View.GONE);
        } else {
            supletTv.setVisibility(View.VISIBLE);
            supletTv.setText(item.getFormKeySuplet());
        }

        // In mode 2 the required marker is always hidden. Otherwise isRequired 1 shows it and 2
        // hides it, and any other value leaves the visibility the layout inflated with.
        if (mode == 2) {
            requiredTv.setVisibility(View.GONE);
        } else {
            if (item.getIsRequired() == 1) {
                requiredTv.setVisibility(View.VISIBLE);
            } else if (item.getIsRequired() == 2) {
                requiredTv.setVisibility(View.GONE);
            }
        }

        // Mode 2 disables the field and removes focusability, so the user cannot change the value
        // and the watcher below never fires from typing.
        if (mode == 1) {
            if (!TextUtils.isEmpty(item.getPlaceholder())) {
                tv.setHint(item.getPlaceholder());
            }
        } else if (mode == 2) {
            tv.setEnabled(false);
            tv.setFocusable(false);
        }

        // An empty value is not written, so the field keeps its inflated empty text and shows the
        // hint instead.
        if (!TextUtils.isEmpty(item.getFormValue())) {
            tv.setText(item.getFormValue());
        }

        // The watcher is attached after the initial setText, so filling the field at bind time
        // does not echo back into the entity.
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change stores the whole current text, so the entity always matches what the
                // field shows, including an empty string after the field is cleared.
                item.setFormValue(editable.toString());
                if (TextUtils.isEmpty(editable.toString())) {
                    // Restores the placeholder as the hint once the field is emptied. This also
                    // happens in mode 3, where no hint was set at bind.
                    tv.setHint(item.getPlaceholder());
                }
            }
        });

    }

    /**
     * TextFrame绑定
     */
    public final void bindTextFrameItem(BaseViewHolder helper, FormMedicalRecordEntity item) {
        // Works like the text row, but an empty value gets a literal fill text outside mode 1.
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView supletTv = helper.getView(R.id.suplet_tv);
        TextView requiredTv = helper.getView(R.id.required_tv);
        EditText tv = helper.getView(R.id.content_tv);
        View view = helper.getView(R.id.view);

        titleTv.setText(item.getFormKey());
        if (TextUtils.isEmpty(item.getFormKeySuplet())) {
            supletTv.setVisibility(View.GONE);
        } else {
            supletTv.setVisibility(View.VISIBLE);
            supletTv.setText(item.getFormKeySuplet());
        }

        if (mode == 1) {
            if (!TextUtils.isEmpty(item.getPlaceholder())) {
                tv.setHint(item.getPlaceholder());
            }
        } else if (mode == 2) {
            tv.setEnabled(false);
            tv.setFocusable(false);
        }

        if (mode == 2) {
            requiredTv.setVisibility(View.GONE);
        } else {
            if (item.getIsRequired() == 1) {
                requiredTv.setVisibility(View.VISIBLE);
            } else if (item.getIsRequired() == 2) {
                requiredTv.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(item.getFormValue())) {
            tv.setText(item.getFormValue());
        } else {
            // Only mode 1 leaves an empty field blank. Modes 2 and 3 show the literal, which is
            // set before the watcher is attached, so the entity's value stays empty until the user
            // actually edits the field.
            if (mode != 1) {
                tv.setText("无");
            }
        }

        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setFormValue(editable.toString());
                if (TextUtils.isEmpty(editable.toString())) {
                    tv.setHint(item.getPlaceholder());
                }
            }
        });
    }

    /**
     * Time绑定
     */
    public final void bindTimeItem(BaseViewHolder helper, FormMedicalRecordEntity item) {
        // The time field is disabled and unfocusable in every mode, so it only displays text.
        // Picking a date goes through clicks on time_rl.
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView supletTv = helper.getView(R.id.suplet_tv);
        TextView requiredTv = helper.getView(R.id.required_tv);
        RelativeLayout timeRl = helper.getView(R.id.time_rl);
        ImageView getinto_iv = helper.getView(R.id.getinto_iv);
        EditText timeTv = helper.getView(R.id.time_tv);
        timeTv.setFocusable(false);
        timeTv.setEnabled(false);

        titleTv.setText(item.getFormKey());
        if (TextUtils.isEmpty(item.getFormKeySuplet())) {
            supletTv.setVisibility(View.GONE);
        } else {
            supletTv.setVisibility(View.VISIBLE);
            supletTv.setText(item.getFormKeySuplet());
        }

        // Mode 1 writes the placeholder as real text rather than a hint. Mode 2 writes the raw
        // stored value, which the block below replaces with a formatted date when it is non-empty.
        // Mode 3 writes neither.
        if (mode == 1) {
            if (!TextUtils.isEmpty(item.getPlaceholder())) {
                timeTv.setText(item.getPlaceholder());
            }
        } else if (mode == 2) {
            timeTv.setText(item.getFormValue());
        }

        // The arrow icon is visible only in the editable modes, matching the modes that register
        // the click below.
        if (mode == 2) {
            requiredTv.setVisibility(View.GONE);
            getinto_iv.setVisibility(View.GONE);
        } else {
            getinto_iv.setVisibility(View.VISIBLE);
            if (item.getIsRequired() == 1) {
                requiredTv.setVisibility(View.VISIBLE);
            } else if (item.getIsRequired() == 2) {
                requiredTv.setVisibility(View.GONE);
            }
        }

        // A non-empty value must be a decimal millisecond count, because Long.valueOf throws
        // NumberFormatException otherwise. For example, "86400000" becomes 1970-01-02 when the
        // default time zone is UTC, and it replaces any placeholder text written above.
        if (!TextUtils.isEmpty(item.getFormValue())) {
            // the stored value is a timestamp in milliseconds
            Long timestamp = Long.valueOf(item.getFormValue());
            String time = formatDate(new Date(timestamp));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.grey_74));
            timeTv.setText(time);
        }

        // Only modes 1 and 3 register time_rl, so in mode 2 the adapter's item child click
        // listener never receives date clicks.
        if (mode == 1) {
            helper.addOnClickListener(R.id.time_rl);
        } else if (mode == 3) {
            helper.addOnClickListener(R.id.time_rl);
        }

    }

    /**
     * Builds a new SimpleDateFormat on each call because that class is not thread-safe. It uses
     * the device's default locale and time zone, so the same timestamp can give different days on
     * different devices.
     */
    @SuppressLint("NewApi")
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Pic绑定
     */
    public final void bindPicItem(BaseViewHolder helper, FormMedicalRecordEntity item) {
        // The grid and the viewer are rebuilt from the form value string on every bind, so that
        // string is the only persistent state of the picture row.
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView supletTv = helper.getView(R.id.suplet_tv);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView picNullTv = helper.getView(R.id.pic_null_tv);

        titleTv.setText(item.getFormKey());
        if (TextUtils.isEmpty(item.getFormKeySuplet())) {
            supletTv.setVisibility(View.GONE);
        } else {
            supletTv.setVisibility(View.VISIBLE);
            supletTv.setText(item.getFormKeySuplet());
        }

        // list feeds the grid and urls feeds the viewer. Because the url cells come first in the
        // same order, a grid position is also the viewer index, as long as the empty add cell
        // stays last.
        List<AddFormMedicalRecordItemEntity> list = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getFormValue())) {
            picNullTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // For example, "a,b" yields two cells and two viewer urls. A value without a comma
            // takes the single-entry branch and gives the same result as a one-element split.
            if (item.getFormValue().contains(",")) {
                String[] urlArray = item.getFormValue().split(",");
                for (String url : urlArray) {
                    AddFormMedicalRecordItemEntity entity = new AddFormMedicalRecordItemEntity();
                    entity.setUrl(url);
                    list.add(entity);
                    urls.add(url);
                }
            } else {
                AddFormMedicalRecordItemEntity entity = new AddFormMedicalRecordItemEntity();
                entity.setUrl(item.getFormValue());
                list.add(entity);
                urls.add(item.getFormValue());
            }
        } else {
            // Only mode 2 swaps the grid for the literal text. In modes 1 and 3 an empty value
            // leaves a grid holding just the add cell.
            if (mode == 2) {
                picNullTv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                picNullTv.setText("无");
            }
        }

        // editable modes get a trailing empty item that acts as the add button
        if (mode == 1 | mode == 3) {
            AddFormMedicalRecordItemEntity entity = new AddFormMedicalRecordItemEntity();
            list.add(entity);
        }

        // A fresh nested adapter is created per bind, so any change to it lasts only until this
        // row is rebound.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        AddMedicalRecordPicAdapter picAdapter = new AddMedicalRecordPicAdapter(R.layout.item_add_updtate_item_pic_layout, null);
        recyclerView.setAdapter(picAdapter);
        // setMode comes after setNewData, so the explicit notifyDataSetChanged rebinds the cells
        // with the right mode for the delete icon.
        picAdapter.setNewData(list);
        picAdapter.setMode(mode);
        picAdapter.notifyDataSetChanged();

        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete icons appear only in modes 1 and 3, which are also the modes that append
                // the add cell. The delete branch relies on this.
                switch (view.getId()) {
                    case R.id.item_delete_iv:
                        // For example, with value "a,b,c" the cells are [a,b,c,add]. Deleting
                        // position 1 leaves [a,c,add], dropping the last cell leaves [a,c], and
                        // the join below stores "a,c".
                        picAdapter.getData().remove(position);
                        // drop the trailing add-button item; the list is rebuilt from the form value
                        picAdapter.getData().remove(picAdapter.getData().size() - 1);
                        // Joins the remaining non-empty urls with commas, skipping empty entries
                        // so no blank segments are stored.
                        String str = "";
                        for (AddFormMedicalRecordItemEntity entity : picAdapter.getData()) {
                            if (!TextUtils.isEmpty(entity.getUrl())) {
                                if (TextUtils.isEmpty(str)) {
                                    str = entity.getUrl();
                                } else {
                                    str = str + "," + entity.getUrl();
                                }
                            }
                        }
                        item.setFormValue(str);
                        // Rebinds the outer rows, which rebuilds this grid from the new value and
                        // appends the add cell again.
                        notifyDataSetChanged();
                        break;
                    // A thumbnail with a url opens the viewer at its own position. The empty add
                    // cell instead calls onRemoveListener with the form row's layout position, so
                    // setRemoveListener must have been called before that cell can be tapped.
                    case R.id.item_pic_iv:
                        RoundedImageView radiusImageView = view.findViewById(R.id.item_pic_iv);
                        if (!TextUtils.isEmpty(picAdapter.getData().get(position).getUrl())) {
                            new XPopup.Builder(mContext)
                                    .setPopupCallback(new XPopupCallback() {
                                        @Override
                                        public void onCreated() {

                                        }

                                        @Override
                                        public void onDismiss() {//关闭图片浏览
                                            // Refreshes the grid after the viewer closes so the
                                            // thumbnails are drawn again.
                                            picAdapter.notifyDataSetChanged();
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
                                    })
                                    .asImageViewer(radiusImageView, position, urls,
                                            new OnSrcViewUpdateListener() {
                                                @Override
                                                public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                                                    // When the viewer pages to another image, looks up
                                                    // the grid cell at the same position after layout.
                                                    // This way closing the viewer animates back to the
                                                    // matching thumbnail, and a cell that is not laid
                                                    // out is skipped.
                                                    recyclerView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
                                                            if (itemView != null) {
                                                                popupView.updateSrcView(itemView.findViewById(R.id.item_pic_iv));
                                                            }
                                                        }
                                                    });
                                                }
                                            },
                                            new XPopupImageLoader() {


                                                @Override
                                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                                    return null;
                                                }

                                                @Override
                                                public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                                    // Each viewer page loads its url with Glide in the
                                                    // adapter's context.
                                                    Glide.with(mContext).load(url).into(imageView);
                                                }
                                            }
                                    )
                                    .show();
                        } else {
                            onRemoveListener.onItemRemove(helper.getLayoutPosition());
                        }
                        break;
                }
            }
        });
    }

    public int getMode() {
        return mode;
    }

    /**
     * Changes the mode only. Rows already bound keep their state until they are rebound, for
     * example through notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Receives the form row's layout position when the add cell of a picture row is tapped.
     */
    public OnItemRemoveListener onRemoveListener;

    public void setRemoveListener(OnItemRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    public XPopupCallback popupCallback = new XPopupCallback() {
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

        @Override
        public void onDismiss() {

        }
    };
}
