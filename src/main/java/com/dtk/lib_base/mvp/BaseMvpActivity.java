/*
 * An abstract base Activity that connects a screen to its presenter in a fixed order and undoes
 * that connection on destroy. Subclasses supply the layout id, the presenter and initView.
 * Teardown runs in reverse: the presenter is detached first, then tracked subscriptions are
 * disposed, then views are unbound.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * An Activity with a presenter: sets its layout, binds its views, attaches the presenter and then
 * lets the screen set itself up in initView.
 */
public abstract class BaseMvpActivity extends Activity {

    protected Context context;
    private BasePresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract BasePresenter providePresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before ButterKnife binds, because binding looks the views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = providePresenter();
        if (presenter != null) {
            // A raw type, hence the unchecked warning: the presenter's view type must be one this
            // activity implements, such as InviteContract.View.
            presenter.attachView(this);
        }
        // Runs last, so the views are bound and the presenter attached when the screen sets itself
        // up.
        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Runs first, so async results that arrive later see a null view instead of a
            // destroyed screen.
            presenter.detachView();
        }
        // Once disposed, a CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showError(Throwable e) {
        // Shows "null" where the throwable has no message. It matches
        // InviteContract.View.showError, so a subclass implementing that view gets it without
        // further code.
        Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
