/*
 * Holds a serializable description of a custom chat message: title, type, width and height,
 * duration, count limits, an editable flag and click actions. It also has two hooks that a
 * subclass can override.
 */
package chat.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自定义消息配置
 */
public class CustomMessageConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean editable = false;//是否可编辑
	
	public String title;

	public int type;

	public int width, height;

	public int duration;

	public int minCount, maxCount;
	
	/** 交互式消息的动作集合 */
	public ArrayList<MessageItemAction> actions;

	/**
	 * 创建自定义消息附件
	 */
	public MsgAttachment createAttachment(String category, String item) {
		// The base version returns null, so without an override no attachment is created.
		return null;
	}

	/**
	 * 自定义消息界面返回事件回调
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	/**
	 * 交互式消息的绑定动作
	 */
	public static abstract class MessageItemAction implements Serializable {

		public int id;

		/**
		 * Each action carries an int id and handles its own click with the given callback string.
		 */
		public abstract void onItemClicked(Context context, String callback);
	}
}
