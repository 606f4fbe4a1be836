/*
 * Shows the user's invite posters in a scaling, center-snapping horizontal carousel, together with
 * the invite code and a QR code for the download address, and lets the user share or save the
 * poster card. initView configures the views and asks the presenter for data. The presenter
 * answers through showInvitePoster or showError. showInvitePoster stores inviteCode and
 * downloadAddress, and copyCode, loadPoster and the page-change listener read them later. share()
 * takes one of two paths depending on ShareUtil.isShareEnabled: it either hands a snapshot of the
 * card to ShareManager, or it asks for storage permission and saves the snapshot as a JPEG.
 */
package com.dalravo.shoppingguide.page.personal.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalravo.shoppingguide.page.personal.invite.adapter.InviteAdapter;
import com.dalravo.shoppingguide.page.personal.invite.contract.InviteContract;
import com.dalravo.shoppingguide.page.personal.invite.presenter.InvitePresenter;
import com.dalravo.shoppingguide.util.common.ClipboardUtil;
import com.dalravo.shoppingguide.util.common.DensityUtil;
import com.dalravo.shoppingguide.util.qrcode.QrCodeUtil;
import com.dalravo.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.image.BitmapUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.ShareUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.dtk.share.ShareManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dataoke.shoppingguide.app1450236.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class InviteActivity extends BaseMvpActivity implements InviteContract.View {

    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    @Bind(R.id.top_bar)
    QMUITopBar topBar;

    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;

    @Bind(R.id.tv_code)
    AppCompatTextView tv_code;

    @Bind(R.id.qr_img)
    AppCompatImageView qr_img;

    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.card_invite)
    CardView layout_invite;

    @Bind(R.id.layout_action)
    LinearLayout layout_action;

    @Bind(R.id.tv_share)
    AppCompatTextView tv_share;

    private InviteAdapter adapter;

    private String inviteCode;
    private String downloadAddress;

    /**
     * createPresenter is protected, so a subclass that overrides it changes the presenter returned
     * here.
     */
    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }


    ///////////////////////////////////////////////////////////////////////////
    // Intent
    ///////////////////////////////////////////////////////////////////////////

    public static Intent createIntent(Context context) {
        // A plain explicit intent with no extras; the screen loads its own data in initView.
        return new Intent(context, InviteActivity.class);
    }

    @OnClick(R.id.tv_share)
    void share() {
        // The same flag also decides in initView whether tv_share's text is replaced, so the
        // button's label and its action stay in step.
        if (ShareUtil.isShareEnabled(getContext())) {
            shareImage();
        } else {
            checkPermissionAndSave();
        }
    }


    @OnClick({R.id.tv_copy, R.id.tv_copy1})
    void copyCode() {
        // Until showInvitePoster has supplied a non-empty code, a tap copies nothing and shows no
        // toast.
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        } else {
            ToastUtil.show("");
            ClipboardUtil.copy(inviteCode);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter
    ///////////////////////////////////////////////////////////////////////////

    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    ///////////////////////////////////////////////////////////////////////////
    // View
    ///////////////////////////////////////////////////////////////////////////


    @Override
    protected void initView() {

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("");
        topBar.setBackgroundColor(Color.TRANSPARENT);// 初始化透明

        // The adapter starts with no items. Posters arrive later through setNewData in
        // showInvitePoster.
        adapter = new InviteAdapter(null);
        // The action row stays hidden until a non-empty poster list arrives.
        layout_action.setVisibility(View.GONE);//初始化时要先默认隐藏

        if (!ShareUtil.isShareEnabled(getContext())) {
            tv_share.setText("");
        }

        // The dp value goes through DensityUtil.dp2px before it reaches the layout manager, which
        // takes pixels.
        ScaleLayoutManager manager = new ScaleLayoutManager(this, DensityUtil.dp2px(5.0));
        manager.setRecycleChildrenOnDetach(true);
        manager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes the adapter's poster list, and each item is passed to
                // loadPoster as the poster URL. downloadAddress is null until showInvitePoster has
                // run, and in that case loadPoster skips the QR code.
                loadPoster(adapter.getItem(position), downloadAddress);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Snapping keeps a single poster centered, so each settled scroll lines up with one
        // selected page.
        new CenterSnapHelper().attachToRecyclerView(recyclerView);

        // The loading state stays on screen until the presenter calls showInvitePoster or
        // showError.
        load_status_view.showLoading();

        ((InvitePresenter) getPresenter()).getInvitePoster(getApplicationContext());
    }

    /**
     * 返回布局文件的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void showInvitePoster(InvitePosterEntity invitePosterEntity) {
        // Success is shown even for a null entity. In that case every field and view keeps its
        // earlier state.
        load_status_view.showSuccess();//有正常数据啦
        if (null != invitePosterEntity) {
            inviteCode = invitePosterEntity.getInviteCode();
            tv_invite_code.setText(invitePosterEntity.getInviteCode());
            downloadAddress = invitePosterEntity.getDownloadAddress();
            // The adapter receives the same download address and code that are stored in the
            // fields above.
            adapter.setInviteInfo(invitePosterEntity.getDownloadAddress(), invitePosterEntity.getInviteCode());
            // A null poster list matches neither branch below, so layout_action keeps whatever
            // visibility it had before.
            adapter.setNewData(invitePosterEntity.getPosterList());
            //判断是否为空
            if (null != invitePosterEntity.getPosterList() && invitePosterEntity.getPosterList().size() == 0) {
                //显示为空域
                layout_action.setVisibility(View.GONE);
            } else if (null != invitePosterEntity.getPosterList() && invitePosterEntity.getPosterList().size() > 0) {
                //显示界面信息
                layout_action.setVisibility(View.VISIBLE);
                // The first poster is loaded directly, so the card is filled before any page
                // change fires. A list of 3 URLs, for example, shows the URL at index 0 here, and
                // swiping to position 2 loads the one at index 2.
                loadPoster(invitePosterEntity.getPosterList().get(0), downloadAddress);
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // The base class's own error handling runs first, and then the status view switches to its
        // error state.
        super.showError(e);//显示错误信息
        load_status_view.showError();//展示加载失败状态
        // Retry repeats the request from initView but does not call showLoading again first.
        load_status_view.setRetryClickListener(v -> {
            ((InvitePresenter) getPresenter()).getInvitePoster(getApplicationContext());//再次访问接口
        });
    }

    /**
     * 返回分享
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the Umeng share flow deliver its callbacks to
        // the UMShareListener passed in shareImage.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    ///////////////////////////////////////////////////////////////////////////
    // User Logic
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 分享海报图片
     */
    private void shareImage() {
        // The bitmap is a snapshot of the invite card, including the poster, code and QR image, as
        // currently drawn on screen. Of the listener callbacks, only an error gives the user
        // feedback.
        ShareManager.getInstance().shareImage(InviteActivity.this, "", BitmapUtil.viewToBitmap(layout_invite), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "" + throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
    }

    /**
     * 权限校验并保存分享图片
     */
    private void checkPermissionAndSave() {
        // With several permissions, RxPermissions.request emits a single boolean, which is true
        // only if both storage permissions are granted. The subscription is registered through
        // addDisposable.
        addDisposable(
                new RxPermissions(InviteActivity.this).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(granted -> {
                            if (granted) {
                                saveShareImage();
                            } else {
                                ToastUtil.show("");
                            }
                        })
        );
    }

    /**
     * 保存分享图片
     */
    private void saveShareImage() {
        // The card is rendered to a bitmap on the io scheduler, and saveBitmap then runs on the
        // main thread. Any exception along the way is shown as a long toast.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                        e.onNext(BitmapUtil.viewToBitmap(layout_invite));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                // The file name uses the current time in milliseconds, such as
                                // dtk_invite_ followed by that value and .jpg, so a second save
                                // does not reuse an earlier name. The value 100 is passed as the
                                // quality argument.
                                BitmapUtil.saveBitmap(InviteActivity.this, bitmap,
                                        100, "dtk_invite_" + System.currentTimeMillis() + ".jpg");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(getApplicationContext(), "" + throwable.toString(), Toast.LENGTH_LONG).show();
                            }
                        })
        );
    }

    /**
     * 加载海报
     */
    protected void loadPoster(String poster_url, String download_url) {
        // load the poster
        Glide.with(this).load(poster_url).into(image);
        // set the tv
        if (!TextUtils.isEmpty(inviteCode)) {//判断是否显示为空
            tv_code.setText(String.format("", inviteCode));
        }
        // load the qr_img
        if (!TextUtils.isEmpty(download_url)) {
            // Observable.just takes a value that already exists, so QrCodeUtil.create runs right
            // away on the calling thread. subscribeOn only moves the emission of the finished
            // bitmap to a new thread.
            Observable.just(QrCodeUtil.create(download_url))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            // Without a bitmap, qr_img keeps whatever image it showed before.
                            if (bitmap!=null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The QR bitmap is encoded to PNG bytes, and Glide loads those
                                // bytes into qr_img. PNG is lossless, so the quality value of 100
                                // does not change the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] datas = baos.toByteArray();
                                Glide.with(context).load(datas).into(qr_img);
                                // The stream is closed only after the byte array has been copied
                                // out and handed to Glide.
                                baos.close();
                            }
                        }
                    });
        }
    }
}
