/*
 * Data binding for the about-us layout, with eleven views and two variables, appInfo and version.
 * Each setter stores its value, sets its own bit in dirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears the bits, and refreshes only the views
 * that those bits cover. The phone, website and wechat click listeners are reusable holders that
 * forward a click to the matching AppInfoBean method. bind checks the root view's tag before
 * building the binding.
 */
package com.soltebex.prototype.setting.about;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.setting.model.AppInfoBean;
import com.soltebex.txutils_ui.BounceScrollView;

public class AboutUsBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone; mapBindings fills the eleven slots from the layout's own view tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView versionView;
    /**
     * The initial all-ones value is replaced by invalidateAll in the constructor. Bit 0x1 marks
     * version, 0x2 marks appInfo and 0x4 marks everything.
     */
    private long dirtyFlags = -1L;
    private String version;
    private AppInfoBean appInfo;
    private WechatClickListener wechatClickListener;
    private WebsiteClickListener websiteClickListener;
    private PhoneClickListener phoneClickListener;
    private final BounceScrollView scrollView;
    private final ImageView logoView;
    private final TextView wechatView;
    private final TextView nameView;
    private final TextView phoneView;
    private final TextView addressView;
    private final TextView mailView;
    private final TextView postCodeView;
    private final TextView websiteView;
    private final TextView weiboView;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The slot indexes used below follow the layout's tag numbering, for example 3 for the
        // version view and 10 for the wechat view; changing the layout's tags means changing these
        // indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);


        this.scrollView = (BounceScrollView) bindings[0];


        // Clears the tag that marked the view for mapping, so only the root keeps a binding tag.
        this.scrollView.setTag(null);

        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);

        this.wechatView = (TextView) bindings[10];
        this.wechatView.setTag(null);

        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.phoneView = (TextView) bindings[4];
        this.phoneView.setTag(null);
        this.addressView = (TextView) bindings[5];
        this.addressView.setTag(null);
        this.mailView = (TextView) bindings[6];
        this.mailView.setTag(null);
        this.postCodeView = (TextView) bindings[7];
        this.postCodeView.setTag(null);
        this.websiteView = (TextView) bindings[8];
        this.websiteView.setTag(null);
        this.weiboView = (TextView) bindings[9];
        this.weiboView.setTag(null);
        this.versionView = (TextView) bindings[3];
        this.versionView.setTag(null);

        setRootTag(root);
        // Marking everything dirty makes the first pass write every view, even before any variable
        // is set; with no variables the views receive null text and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is included in both test masks in executeBindings, 0x6 and 0x5, so a full
            // invalidation refreshes both view groups.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 correspond to the ids passed to notifyPropertyChanged in setAppInfo and
        // setVersion; any other id returns false, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setAppInfo((AppInfoBean) variable);
                break;
            case 2:
                setVersion((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVersion(String Version) {
        this.version = Version;
        synchronized (this) {
            // Only bit 0x1 is set, which matches mask 0x5 but not 0x6, so the next pass rewrites
            // only versionView.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public String getVersion() {
        return version;
    }

    public void setAppInfo(AppInfoBean AppInfo) {
        this.appInfo = AppInfo;
        synchronized (this) {
            // Bit 0x2 matches mask 0x6, so the next pass refreshes the logo, every text view that
            // shows an appInfo value, and the three click listeners, but not the version text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed local fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String AppInfoWeibo = null;
        java.lang.String AppInfoMpweixin = null;
        java.lang.String AppInfoLogo = null;
        java.lang.String AppInfoPhone = null;
        java.lang.String AppInfoAddress = null;
        java.lang.String AppInfoMail = null;
        java.lang.String AppInfoPostcode = null;
        java.lang.String AppInfoWebsite = null;
        java.lang.String AppInfoName = null;
        AppInfoBean appInfo = this.appInfo;
        WechatClickListener wechatListener = null;
        WebsiteClickListener websiteListener = null;
        PhoneClickListener phoneListener = null;
        java.lang.String version = this.version;

        // Example: after setVersion alone the flags are 0x1, and 0x1 & 0x6 is 0, so this block is
        // skipped. After setAppInfo the flags are 0x2, and 0x2 & 0x6 is 2, so it runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null appInfo every local here stays null, so the block below clears the texts
            // and passes null to setOnClickListener, removing the listeners.
            if (appInfo != null) {
                AppInfoWeibo = appInfo.getWeibo();
                AppInfoMpweixin = appInfo.getMpweixin();
                AppInfoLogo = appInfo.getLogo();
                AppInfoPhone = appInfo.getPhone();
                AppInfoAddress = appInfo.getAddress();
                AppInfoMail = appInfo.getMail();
                AppInfoPostcode = appInfo.getPost_code();
                AppInfoWebsite = appInfo.getWebsite();
                AppInfoName = appInfo.getName();
                // listener instances are cached and reused across rebinds
                if (wechatClickListener == null) {
                    wechatClickListener = new WechatClickListener();
                }
                // setAppInfo returns the same instance for a non-null bean, so one listener object
                // per view is reused across rebinds and only its bean is replaced.
                wechatListener = wechatClickListener.setAppInfo(appInfo);
                if (websiteClickListener == null) {
                    websiteClickListener = new WebsiteClickListener();
                }
                websiteListener = websiteClickListener.setAppInfo(appInfo);
                if (phoneClickListener == null) {
                    phoneClickListener = new PhoneClickListener();
                }
                phoneListener = phoneClickListener.setAppInfo(appInfo);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.soltebex.prototype.baselibrary.widget.ImageBindingAdapter.loadImage(this.logoView, AppInfoLogo);
            this.wechatView.setOnClickListener(wechatListener);
            TextViewBindingAdapter.setText(this.wechatView, AppInfoMpweixin);
            TextViewBindingAdapter.setText(this.nameView, AppInfoName);
            this.phoneView.setOnClickListener(phoneListener);
            TextViewBindingAdapter.setText(this.phoneView, AppInfoPhone);
            TextViewBindingAdapter.setText(this.addressView, AppInfoAddress);
            TextViewBindingAdapter.setText(this.mailView, AppInfoMail);
            TextViewBindingAdapter.setText(this.postCodeView, AppInfoPostcode);
            this.websiteView.setOnClickListener(websiteListener);
            TextViewBindingAdapter.setText(this.websiteView, AppInfoWebsite);
            TextViewBindingAdapter.setText(this.weiboView, AppInfoWeibo);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Written whenever bit 0x1 or 0x4 is set, including when version is null.
            TextViewBindingAdapter.setText(this.versionView, version);
        }
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and returns the binding it creates for it, which
        // is cast to this class.
        return (AboutUsBinding) DataBindingUtil.inflate(inflater, com.soltebex.prototype.R.layout.setting_activity_about_us, root, attachToRoot, bindingComponent);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly, skipping
        // DataBindingUtil's inflate.
        return bind(inflater.inflate(com.soltebex.prototype.R.layout.setting_activity_about_us, null, false), bindingComponent);
    }

    public static AboutUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/setting_activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the phone view to AppInfoBean.onPhoneClick. It is installed only after
     * setAppInfo has returned a non-null result, so value is set whenever it handles a click.
     */
    public static class PhoneClickListener implements View.OnClickListener {
        private AppInfoBean value;

        public PhoneClickListener setAppInfo(AppInfoBean value) {
            this.value = value;
            // Returning null for a null bean lets executeBindings install no listener rather than
            // one with nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onPhoneClick(view);
        }
    }
    /**
     * Forwards a click on the website view to AppInfoBean.onWebsiteClick. Its setAppInfo follows
     * the same null-to-null rule as the phone listener.
     */
    public static class WebsiteClickListener implements View.OnClickListener {
        private AppInfoBean value;

        public WebsiteClickListener setAppInfo(AppInfoBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onWebsiteClick(view);
        }
    }
    /**
     * Forwards a click on the wechat view to AppInfoBean.onClipWechat. Its setAppInfo follows the
     * same null-to-null rule as the phone listener.
     */
    public static class WechatClickListener implements View.OnClickListener {
        private AppInfoBean value;

        public WechatClickListener setAppInfo(AppInfoBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClipWechat(view);
        }
    }
}
