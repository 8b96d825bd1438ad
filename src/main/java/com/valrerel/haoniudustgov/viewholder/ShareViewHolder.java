/*
 * Binds a row of share targets: six buttons all get the same position tag and the adapter's single
 * listener, and the copy-link button is shown or hidden per item.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ShareItem;

import java.util.List;

public class ShareViewHolder extends BaseViewHolder2<ShareItem> {

    public ShareViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(final ShareItem data, final int pos, final VisitableAdapter adapter, List<Integer> selectedPositions) {
        View weixin = getView(R.id.weixin);
        View pengyouquan = getView(R.id.pengyouquan);
        View sina = getView(R.id.sina);
        View qq = getView(R.id.qq);
        View copyLink = getView(R.id.copy_link);
        View savePic = getView(R.id.save_pic);
        // Copy link is hidden when isCopyLink is true and shown otherwise, also in a reused holder.
        if (data.isCopyLink()) {
            copyLink.setVisibility(View.GONE);
        } else {
            copyLink.setVisibility(View.VISIBLE);
        }
        // All six views carry the same position, so the shared listener can tell the targets apart
        // only by the view it receives, not by the tag.
        weixin.setTag(pos);
        pengyouquan.setTag(pos);
        sina.setTag(pos);
        qq.setTag(pos);
        copyLink.setTag(pos);
        savePic.setTag(pos);

        // Listeners are set again on each bind; on a reused view this replaces the earlier
        // listener rather than adding a second one.
        weixin.setOnClickListener(adapter.getClickListener());
        pengyouquan.setOnClickListener(adapter.getClickListener());
        sina.setOnClickListener(adapter.getClickListener());
        qq.setOnClickListener(adapter.getClickListener());
        copyLink.setOnClickListener(adapter.getClickListener());
        savePic.setOnClickListener(adapter.getClickListener());

    }
}
