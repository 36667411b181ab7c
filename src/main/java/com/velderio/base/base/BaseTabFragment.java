package com.velderio.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import app.base.BaseView;
import app.base.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import util.RxSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Base fragment for tab pages, loads its data lazily the first time it becomes visible.
 */

public abstract class BaseTabFragment<T extends Subscribable> extends RxFragment implements BaseView {

    /**
     * unbinder, visibleToUser, viewCreated and firstLoad drive lazyLoad, which runs loadData only
     * when firstLoad, visibleToUser and viewCreated are all true.
     */
    public Unbinder unbinder;
    public Context context;
    public boolean visibleToUser = false;
    public boolean viewCreated = false;
    public boolean firstLoad = true;

    /**
     *  Presenter of this fragment
     */
    public T presenter;

    public abstract int getLayoutId();
    /**
     * First data load, run once the fragment is visible and its view is created
     */
    public abstract void loadData();

    /**
     * Called after the view is bound
     */
    public void initView()
    {

    }

    /**
     * Called once the view is created, to set up the StateView
     */
    public void initStateView() {

    }

    /**
     * Click listeners
     */
    public void initListener()
    {

    }

    @Override
    public LifecycleTransformer getRxLifecycle() {
        // Subscriptions bound through this end at DESTROY_VIEW rather than at fragment destroy,
        // matching the cleanup in onDestroyView.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void hideLoading() {
        RxSchedulers.getInstance(context).dismiss();
    }

    @Override
    public void requestPermissions(String... perm) {
        RxSchedulers.getInstance(context).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint(true) can arrive before onCreateView, when viewCreated is still
        // false; this call runs the load that was deferred then.
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,view);
        // Registration runs only when isRegistered(this) is false, so a recreated view does not register
        // twice; onDestroyView undoes it only when isRegistered(this) is true.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        // Nothing resets this to false, and nothing resets firstLoad to true, so loadData runs at
        // most once per fragment instance, even across view recreation.
        viewCreated = true;
        initStateView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks let this run when binding never happened, or run twice, without
        // throwing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.unsubscribe();
            // The presenter is cleared with the view, so a subclass that recreates its view has to
            // set presenter again.
            presenter = null;
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     *  Receives global events on the main thread; subclasses handle them in handleMessageEvent
     * @param event the posted event
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        handleMessageEvent(event);
    }

    /**
     *  Handles an event received through onMessageEvent
     * @param event
     */
    public void handleMessageEvent(MessageEvent event){

    }

    /// Lazy loading: the first load runs only once the fragment is both visible and has its view created.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
        }
        // The flag is updated, and lazyLoad may already have run, before the superclass sees the
        // new hint.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void lazyLoad() {
        if (firstLoad && visibleToUser && viewCreated) {
            loadData();
            firstLoad = false;
        }
    }
}
