package chat.attachment;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 头像监听
 */
public interface AvatarListener {

    /**
     * 头像点击
     *
     * @param context 上下文
     * @param message 聊天数据
     */
    void onAvatarClicked(Context context, IMMessage message);

    /**
     * 头像长按
     *
     * @param context 上下文
     * @param message 聊天数据
     */
    void onAvatarLongClicked(Context context, IMMessage message);
}
