package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;

/**
 * Binds one recent chat session per row: the contact's avatar, name and role from the user info
 * provider, then the unread badge, last message text and time.
 */
public class PatientConsultingAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    /**
     * 默认格式
     */
    public String datePattern = "yyyy-MM-dd HH:mm";

    public PatientConsultingAdapter(int layoutResId, @Nullable List<RecentContact> data) {
        super(layoutResId, data);
    }


    /**
     * A new SimpleDateFormat is built on every call, using the device's default locale and time
     * zone. The default pattern gives year-month-day plus 24-hour hour and minute.
     */
    public static String formatDate(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    @Override
    public void convert(BaseViewHolder helper, RecentContact item) {
        NimUserInfo nimUserInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(item.getContactId());
        // Avatar, name and role are set only when the provider returns user info; otherwise those
        // views are left untouched.
        if (nimUserInfo != null) {
            if (!TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                Glide.with(mContext)
                        .load(nimUserInfo.getAvatar())
                        .into((ImageView) helper.getView(R.id.patient_head_iv));
            }
            helper.setText(R.id.patient_name_tv, nimUserInfo.getName());

            Map exeMap = nimUserInfo.getExtensionMap();
            if (exeMap != null) {
                helper.setText(R.id.role_tv, "(" + exeMap.get("role").toString() + ")");
                // A roleCode of B, E or A replaces the role text set just above; any other code
                // keeps the server-provided role label.
                if ("B".equals(exeMap.get("roleCode"))) {
                    helper.setText(R.id.role_tv, "(医生)");
                } else if ("E".equals(exeMap.get("roleCode"))) {
                    helper.setText(R.id.role_tv, "(助理)");
                } else if ("A".equals(exeMap.get("roleCode"))) {
                    helper.setText(R.id.role_tv, "(患者)");
                }
            }


        }
        int unreadNum = item.getUnreadCount();

        // 未读数
        if (unreadNum > 0) {
            // The second argument is visibility: true shows the badge, and false (below) hides it
            // as GONE.
            helper.setGone(R.id.unread_number_tv, true);
            // Counts above 99 are shown as "99+".
            if (unreadNum > 99) {
                helper.setText(R.id.unread_number_tv, "99+");
            } else {
                helper.setText(R.id.unread_number_tv, String.valueOf(unreadNum));
            }

        } else {
            helper.setGone(R.id.unread_number_tv, false);
        }

        //消息内容
        helper.setText(R.id.patient_message_tv, item.getContent());
        //消息时间
        String datetime = formatDate(item.getTime(), datePattern);
        helper.setText(R.id.message_time_tv, datetime);

    }
}
