/*
 * Infers soft keyboard visibility from the activity window's visible height, read on every global
 * layout pass of the decor view. The watcher keeps the last accepted height and compares each new
 * reading against it: a drop of more than 200 pixels counts as shown, and a rise of more than 200
 * counts as hidden. attach is the only way to set the listener, and the registered layout listener
 * keeps the watcher alive after attach returns.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示与隐藏。
 */
public class SoftKeyboardWatcher {

    private View rootView;//activity的根视图
    private int visibleHeight;//当前可视区域的高度
    private KeyboardChangeListener listener;//软键盘状态的监听接口

    public SoftKeyboardWatcher(Activity activity) {

        rootView = activity.getWindow().getDecorView();

        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);//获取当前界面可视部分
        visibleHeight = r.height();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            //当前视图树中全局布局情况改变时，比如可视化布局，或者某些控件消失或显示时会被调用
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

//                r will be populated with the coordinates of your view that area still visible
                rootView.getWindowVisibleDisplayFrame(r);

                int currentVisibleHeight = r.height();
                System.out.println(currentVisibleHeight + "");
//                尚未记录高度时，只记录当前高度
                if (visibleHeight == 0) {
                    visibleHeight = currentVisibleHeight;
                    return;
                }
//              如果两次高度一样，不作处理
                if (visibleHeight == currentVisibleHeight) {
                    return;
                }
//              高度变低时，说明inputMethod显示了
                if (visibleHeight - currentVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(getVisibleHeight() - currentVisibleHeight);
                    }
                    visibleHeight = currentVisibleHeight;
                    return;
                }
//                高度变高时，说明inputMethod被隐藏了
                if (currentVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentVisibleHeight - getVisibleHeight());
                    }
                    visibleHeight = currentVisibleHeight;
                    return;
                }
            }

        });
    }

    /**
     * 创建监听器并设置软键盘状态回调。
     */
    public static void attach(Activity activity, KeyboardChangeListener listener) {
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(activity);
        softKeyboardWatcher.setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

//    获取记录的可视高度
    private int getVisibleHeight() {
        return visibleHeight;
    }

    public interface KeyboardChangeListener {

        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }
}
