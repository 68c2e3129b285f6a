/*
 * Keeps view-and-flag pairs built through Builder, together with an optional mode callback.
 * setResizeType shows each view whose flags share a bit with the given flag and hides the rest. It
 * then reports compact mode for type 0 and normal mode for any other type.
 */
package com.oplus.safecenter.privacy.view.password;

import android.view.View;

import app.protect.util.NewAppEncryptLog;

import java.util.ArrayList;
import java.util.List;

public class ResizeViewsWrapper {


    //布局模式
    private int resizeType = 1;
    //回调接口
    private ResizeCallback callback;
    //view与flag的映射关系
    private List<ResizeViewWrapper> viewWrappers = new ArrayList<>();


    public void setResizeType(int newViewFlag, int newResizeType) {
        this.resizeType = newResizeType;
        // The early return also skips the callback, so with no views registered neither mode is
        // reported, even though resizeType has been stored.
        if (viewWrappers == null || viewWrappers.isEmpty()) {
            NewAppEncryptLog.logErrorWithTag("ResizeViewsWrapper", "setResizeType failed! mViewWrapperList is null or empty");
            return;
        }

        // 遍历所有view，根据flag设置可见或Gone状态
        // 其中flag与viewflag有交集的view可见，反之不可见
        for (ResizeViewWrapper viewWrapper : viewWrappers) {
            // For example, with newViewFlag 1, flags 3 give 3 & 1 = 1, so the view is visible,
            // while flags 2 give 0, so the view is GONE.
            if ((viewWrapper.flags & newViewFlag) != 0) {
                // 1.需要显示的
                viewWrapper.view.setVisibility(View.VISIBLE);
            } else {
                // 2.需要隐藏的
                viewWrapper.view.setVisibility(View.GONE);
            }
        }

        // 设置回调结果
        if (callback != null) {
            if (resizeType == 0) {
                callback.onCompactMode();
            } else {
                callback.onNormalMode();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface ResizeCallback {
        void onNormalMode();

        void onCompactMode();
    }

    /**
     * 定义View_Wrapper，用于将Flag与view进行映射
     */
    public static class ResizeViewWrapper {
        private int flags = 0;
        private View view;
    }

    /**
     * 构建者模式
     */
    public static class Builder {
        /**
         * build returns this same instance every time, so addView after build still changes the
         * built wrapper.
         */
        private ResizeViewsWrapper wrapper = new ResizeViewsWrapper();

        //将view与flag进行传入并且添加到对应的wrapper型数组中
        public Builder addView(View view, int flags) {
            ResizeViewWrapper viewWrapper = new ResizeViewWrapper();
            viewWrapper.view = view;
            // The OR with the initial 0 leaves exactly the passed flags.
            viewWrapper.flags = flags | viewWrapper.flags;
            wrapper.viewWrappers.add(viewWrapper);
            return this;
        }

        public Builder setCallback (ResizeCallback callback){
            wrapper.callback = callback;
            return this;
        }

        public ResizeViewsWrapper build() {
            return wrapper;
        }
    }
}
