/*
 * Fetches the invite poster data over HTTP on an io thread and parses it with Gson. It then
 * delivers the result, or the error, to the attached view on the main thread.
 */
package com.dalravo.shoppingguide.page.personal.invite.presenter;

import android.content.Context;

import com.dalravo.shoppingguide.page.personal.invite.contract.InviteContract;
import com.dataoke.shoppingguide.app1450236.R;
import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class InvitePresenter extends BasePresenter<InviteContract.View> {

    /**
     * Appended to the invite_api_base_url string with no slash in between, so that setting must
     * end in one.
     */
    public static final String PATH_INVITE_POSTER = "invite/poster";

    /**
     * Fetches the invite poster from the API (its base URL is the invite_api_base_url setting) and
     * hands it, or the error, to the view on the main thread.
     */
    public void getInvitePoster(Context context) {
        String url = context.getString(R.string.invite_api_base_url) + PATH_INVITE_POSTER;
        Observable.fromCallable(() -> fetch(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The screen may be destroyed during the fetch; detachView then leaves getView
                    // null, and the result is dropped.
                    if (getView() != null) {
                        getView().showInvitePoster(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().showError(e);
                    }
                });
    }

    private InvitePosterEntity fetch(String url) throws IOException {
        // A blocking call that runs only on the io scheduler, through fromCallable.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, such as 204 or 404, becomes an IOException that reaches
            // showError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            // The body is read as UTF-8 JSON straight into InvitePosterEntity, and the reader is
            // closed before the connection is dropped.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, InvitePosterEntity.class);
            }
        } finally {
            // Runs on every path: after success, after a bad status and after a parse error.
            connection.disconnect();
        }
    }
}
