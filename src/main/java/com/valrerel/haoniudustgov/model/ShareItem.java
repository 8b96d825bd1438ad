/*
 * Holds six boolean flags, one per share target noted beside each field, set and read through
 * accessors. type() passes the object to layoutForShare.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

public class ShareItem implements Visitable {
    /**
     * Every flag defaults to false, so a new ShareItem enables no target until setters run. The
     * flags are independent, so any combination, including none, is allowed.
     */
    private boolean weixin;//微信
    private boolean pengyouquan;//朋友圈
    private boolean qq;//QQ
    private boolean sina;//新浪微博
    private boolean savePic;//保存图片
    private boolean copyLink;//拷贝链接

    public boolean isCopyLink() {
        return copyLink;
    }

    public boolean isPengyouquan() {
        return pengyouquan;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isSavePic() {
        return savePic;
    }

    public boolean isSina() {
        return sina;
    }

    public boolean isWeixin() {
        return weixin;
    }

    public void setCopyLink(boolean copyLink) {
        this.copyLink = copyLink;
    }

    public void setPengyouquan(boolean pengyouquan) {
        this.pengyouquan = pengyouquan;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setSavePic(boolean savePic) {
        this.savePic = savePic;
    }

    public void setSina(boolean sina) {
        this.sina = sina;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForShare(this);
    }
}
