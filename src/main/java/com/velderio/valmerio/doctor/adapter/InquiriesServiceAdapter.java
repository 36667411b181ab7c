/*
 * Binds the consultation-service cards on the doctor home page: name, price with a unit,
 * description, and a special style for the private-doctor service. The layout's default card
 * color, icon and price background are stored in view tags on first bind, so later binds can
 * switch a recycled card back from the private-doctor style. Prices are hidden for every row when
 * the adapter's serviceMode is 20.
 */
package com.velderio.valmerio.doctor.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DoctorHomePageEntity;

import java.util.List;

/**
 * 医生端首页问诊服务
 */
public class InquiriesServiceAdapter extends BaseQuickAdapter<DoctorHomePageEntity.DoctorHomePageServerListDTO, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so the price-hiding rule applies to every row alike.
     */
    public Integer serviceMode; // 为20时不显示价格
    public InquiriesServiceAdapter(int layoutResId, @Nullable List<DoctorHomePageEntity.DoctorHomePageServerListDTO> data, Integer serviceMode) {
        super(layoutResId, data);
        this.serviceMode = serviceMode;
    }

    @Override
    public void convert(BaseViewHolder helper, DoctorHomePageEntity.DoctorHomePageServerListDTO item) {

        helper.setText(R.id.service_name_tv,item.getServerName());

        CardView cardView = helper.getView(R.id.cardview);
        ImageView iv = helper.getView(R.id.iv);
        LinearLayout mll=helper.getView(R.id.money_ll);
        // Only the first bind of a view finds no tag, so the cached values are always the layout
        // defaults and never a private-doctor style.
        if(cardView.getTag(R.id.cardview)==null){
            cardView.setTag(R.id.cardview,cardView.getCardBackgroundColor());
            iv.setTag(R.id.iv,iv.getDrawable());
            mll.setTag(R.id.money_ll,mll.getBackground());
        }

        // getServerCode() and getServerDesc() are called directly, so both must be non-null for
        // every item.
        if(item.getServerCode().equals("private_doctor")){
            // Private-doctor prices get the "起" suffix and every other service gets "次"; the price
            // is concatenated as returned, so a null price prints as "null".
            helper.setText(R.id.money_tv,item.getPrice()+"/"+"起");

            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.doctor_home_page_private_doctor_server));
            iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.doctor_home_page_private_doctor_icon));
            mll.setBackground(mContext.getResources().getDrawable(R.mipmap.doctor_home_page_private_doctor_money_icon));

        }else{
            helper.setText(R.id.money_tv,item.getPrice()+"/"+"次");
            // Restores the cached defaults, undoing any private-doctor style this recycled view
            // showed before.
            cardView.setCardBackgroundColor((ColorStateList) cardView.getTag(R.id.cardview));
            iv.setImageDrawable((Drawable) iv.getTag(R.id.iv));
            mll.setBackground((Drawable) mll.getTag(R.id.money_ll));
        }

        // The description "问诊服务" is displayed as "问诊咨询"; every other description is shown
        // unchanged.
        if(item.getServerDesc().equals("问诊服务")){
            helper.setText(R.id.content_tv,"问诊咨询");
        }else{
            helper.setText(R.id.content_tv,item.getServerDesc());
        }

        if(serviceMode!=null&&serviceMode==20){
            // Nothing sets the price block back to visible, which holds because serviceMode does
            // not change per row.
            helper.setGone(R.id.money_ll,false);
        }

    }
}
