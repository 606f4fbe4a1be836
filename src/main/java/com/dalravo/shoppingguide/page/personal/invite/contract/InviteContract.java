/*
 * The invite screen's view side; the presenter calls one of these two methods per fetch.
 */
package com.dalravo.shoppingguide.page.personal.invite.contract;

import com.dtk.lib_base.entity.InvitePosterEntity;

public interface InviteContract {

    interface View {

        void showInvitePoster(InvitePosterEntity invitePosterEntity);

        void showError(Throwable e);
    }
}
