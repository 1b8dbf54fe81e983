/*
 * Registers eight routes with Routers for card, family and "person/..." activities, one
 * Routers.map call each. Every call passes a null third argument and its own ExtraTypes whose
 * transfer is null. No route here declares typed extra keys.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.person.card.activity.CardManageActivity;
import com.soltebex.prototype.person.family.activity.FamilyListActivity;
import com.soltebex.prototype.person.personal.activity.CertificateActivity;
import com.soltebex.prototype.person.personal.activity.ModifyNameDialogActivity;
import com.soltebex.prototype.person.personal.activity.ModifyNickActivity;
import com.soltebex.prototype.person.personal.activity.ModifyPasswordActivity;
import com.soltebex.prototype.person.personal.activity.PersonalInfoActivity;
import com.soltebex.prototype.person.personal.activity.QrCodeActivity;

public final class RouterMapping_person {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // "card/manage" and "family/list" sit outside the "person/" prefix that the other six routes
    // in this method use.
    Routers.map("card/manage",CardManageActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("family/list",FamilyListActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("person/certificate",CertificateActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    // "person/nick_dialog" goes to ModifyNameDialogActivity and "person/nick" below goes to
    // ModifyNickActivity. They are separate keys, so swapping the two strings would change which
    // activity each is paired with.
    Routers.map("person/nick_dialog",ModifyNameDialogActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("person/nick",ModifyNickActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    Routers.map("person/password",ModifyPasswordActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("person/info",PersonalInfoActivity.class,null,extraTypes6);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    Routers.map("person/qrcode",QrCodeActivity.class,null,extraTypes7);
  }
}
