/*
 * Renders the list of key/value entries inside a custom content message and picks a layout for
 * each entry from its value type. The delegate maps each entry to a type, the registered layouts
 * supply the views, and convert dispatches on the holder's type: type 1 becomes a text row and
 * type 2 a grid of thumbnails. Picture rows build their own nested adapter on every bind and open
 * a full-screen viewer when a thumbnail is tapped.
 */
package com.velderio.base.im.viewholder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.velderio.base.R;
import com.velderio.base.entity.CustomContentEntity;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.Glide;

public class MsgContentAdapter extends BaseQuickAdapter<CustomContentEntity.DetailDataListDTO, BaseViewHolder> {
    public MsgContentAdapter(@Nullable List<CustomContentEntity.DetailDataListDTO> data) {
        super(data);


        setMultiTypeDelegate(new MultiTypeDelegate<CustomContentEntity.DetailDataListDTO>() {
            @Override
            public int getItemType(CustomContentEntity.DetailDataListDTO data) {
                // A null entry maps to type 0, and no layout is registered for that type here.
                return data != null ? data.getValueType() : 0;
            }
        });

        getMultiTypeDelegate()
                //文本
                .registerItemType(1, R.layout.item_custom_text_layout)
                //图片
                .registerItemType(2, R.layout.item_custom_pic_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, CustomContentEntity.DetailDataListDTO detailDataListDTO) {

        // Dispatch uses the view type chosen by the delegate above, so any type code added there
        // needs a matching case here; an unmatched code leaves the row unbound.
        switch (holder.getItemViewType()) {
            //文本
            case 1:
                contentText(holder, detailDataListDTO);
                break;
            //图片
            case 2:
                contentPic(holder, detailDataListDTO);
                break;
            default:
                break;
        }
    }

    /**
     * 文字的UI
     *
     * @param holder
     * @param detailDataListDTO
     */
    private void contentText(BaseViewHolder holder, CustomContentEntity.DetailDataListDTO detailDataListDTO) {
        TextView doctorNameTv = holder.getView(R.id.question_key_tv);
        TextView patientNameTv = holder.getView(R.id.question_value_tv);

        if(TextUtils.isEmpty(detailDataListDTO.getValue())) {
            patientNameTv.setVisibility(View.GONE);
        }else {
            patientNameTv.setVisibility(View.VISIBLE);
        }

        //如果是内联的情况：key:value...
        if (detailDataListDTO.getInnerLine()) {
            String outcome = detailDataListDTO.getKey() + "：" + detailDataListDTO.getValue();
            doctorNameTv.setText(outcome);
            patientNameTv.setVisibility(View.GONE);
        } else {
            patientNameTv.setVisibility(View.VISIBLE);
            doctorNameTv.setText(detailDataListDTO.getKey());
            patientNameTv.setText(detailDataListDTO.getValue());
        }

    }


    /**
     * 图片的UI
     *
     * @param holder
     * @param detailDataListDTO
     */
    private void contentPic(BaseViewHolder holder, CustomContentEntity.DetailDataListDTO detailDataListDTO) {
        TextView titleTv = holder.getView(R.id.question_key_tv);
        RecyclerView showPicRv = (RecyclerView) holder.getView(R.id.question_value_rv);
        TextView nullTv = (TextView) holder.getView(R.id.null_tv);

        List<String> picList = new ArrayList<>();

        //创建layoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        showPicRv.setLayoutManager(layoutManager);

        //1.实例化适配器
        MsgContentPicAdapter mMsgContentPicAdapter = new MsgContentPicAdapter(R.layout.item_msg_content_pic_layout, null);
        showPicRv.setAdapter(mMsgContentPicAdapter);

        titleTv.setText(detailDataListDTO.getKey());

        if (!TextUtils.isEmpty(detailDataListDTO.getValue())) {
            showPicRv.setVisibility(View.VISIBLE);
            nullTv.setVisibility(View.GONE);

            //不止有一张图片
            if (detailDataListDTO.getValue().contains(",")) {

                String[] split = detailDataListDTO.getValue().split(",");
                for (String item : split) {
                    picList.add(item);
                }

            } else {

                picList.add(detailDataListDTO.getValue());

            }

        } else {
            // When the value is empty, the grid is hidden and the placeholder text is shown; the
            // adapter still receives an empty list.
            showPicRv.setVisibility(View.GONE);
            nullTv.setVisibility(View.VISIBLE);
        }

        //给适配器设置数据源
        mMsgContentPicAdapter.setNewData(picList);

        mMsgContentPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                ImageView imageView = view.findViewById(R.id.pic_iv);
                // The viewer opens from the tapped thumbnail and shows the URL at the same
                // position in the nested adapter's data, loading it through Glide.
                new XPopup.Builder(mContext).asImageViewer(imageView, mMsgContentPicAdapter.getData().get(position), new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        Glide.with(mContext)
                                .load(uri)
                                .into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        // getImageFile returns no file and the save button is turned off, so the
                        // viewer only displays the image.
                        return null;
                    }
                }).isShowSaveButton(false).show();
            }
        });

    }
}
