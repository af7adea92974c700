/*
 * Binds a LayerFragment's views. The constructor finds each view by id under the source view and
 * assigns it to a fragment field. For six views it also installs a click listener that forwards to
 * a fragment method. unbind reverses this: it nulls every field and detaches every listener. It
 * may run once, and the stored view references exist so those listeners can be removed.
 */
package com.taltalix.youtime.video.livelayout.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltalix.youtime.video.livelayout.view.GiftRootLayout;
import com.taltalix.youtime.video.livelayout.view.HorizontalListView;
import com.youtime.youtime.R;

public class LayerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes a second unbind call fail.
     */
    private LayerFragment target;

    /**
     * Kept only so unbind can detach the listeners, since the fragment's own fields are cleared
     * before that step.
     */
    private View privateChatView;
    private View giftView;
    private View shareView;
    private View closeView;
    private View publicChatView;
    private View sendInputView;

    /**
     * Every listed id must exist under source with the stated type. Otherwise the lookup throws,
     * and the description string naming the field and method appears in the error.
     */
    public LayerFragment_ViewBinding(final LayerFragment target, View source) {
        this.target = target;

        target.llpicimage = Utils.findRequiredViewAsType(source, R.id.llpicimage, "field 'llpicimage'", LinearLayout.class);
        target.rlsentimenttime = Utils.findRequiredViewAsType(source, R.id.rlsentimenttime, "field 'rlsentimenttime'", RelativeLayout.class);
        target.hlvaudience = Utils.findRequiredViewAsType(source, R.id.hlvaudience, "field 'hlvaudience'", HorizontalListView.class);
        target.lvmessage = Utils.findRequiredViewAsType(source, R.id.lvmessage, "field 'lvmessage'", ListView.class);
        // One lookup serves both the field and the listener. castView checks that the found view
        // is an ImageView before assigning it.
        View view = Utils.findRequiredView(source, R.id.iv_privatechat, "field 'tvSendone' and method 'clickPrivateChat'");
        target.tvSendone = Utils.castView(view, R.id.iv_privatechat, "field 'tvSendone'", ImageView.class);
        privateChatView = view;
        // The debouncing flag is shared by all DebouncingOnClickListener instances and re-enabled
        // on the next main-thread pass. Two quick taps on any of these buttons within that pass
        // therefore run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrivateChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'tvSendtwo' and method 'clickGift'");
        target.tvSendtwo = Utils.castView(view, R.id.iv_gift, "field 'tvSendtwo'", ImageView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'tvSendthree' and method 'clickShare'");
        target.tvSendthree = Utils.castView(view, R.id.iv_share, "field 'tvSendthree'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'tvSendfor' and method 'clickClose'");
        target.tvSendfor = Utils.castView(view, R.id.iv_close, "field 'tvSendfor'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        // The input field gets only its reference bound and no click handler.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_publicchat, "field 'tvChat' and method 'clickChat'");
        target.tvChat = Utils.castView(view, R.id.iv_publicchat, "field 'tvChat'", ImageView.class);
        publicChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChat();
            }
        });
        // Unlike the other five clickable views, this one is cast to TextView rather than
        // ImageView.
        view = Utils.findRequiredView(source, R.id.sendInput, "field 'sendInput' and method 'clickSendChat'");
        target.sendInput = Utils.castView(view, R.id.sendInput, "field 'sendInput'", TextView.class);
        sendInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSendChat();
            }
        });
        // The id llinputparent differs in case from the field llInputParent. Binding goes by the
        // id, so renaming the field alone breaks nothing here.
        target.llInputParent = Utils.findRequiredViewAsType(source, R.id.llinputparent, "field 'llInputParent'", LinearLayout.class);
        target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared first, so any repeat call trips the
        // check below rather than touching already-cleared references.
        LayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the bound views.
        target.llpicimage = null;
        target.rlsentimenttime = null;
        target.hlvaudience = null;
        target.lvmessage = null;
        target.tvSendone = null;
        target.tvSendtwo = null;
        target.tvSendthree = null;
        target.tvSendfor = null;
        target.etInput = null;
        target.tvChat = null;
        target.sendInput = null;
        target.llInputParent = null;
        target.giftRoot = null;

        // Each listener captures target, so detaching it removes the view's path back to the
        // fragment.
        privateChatView.setOnClickListener(null);
        privateChatView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        publicChatView.setOnClickListener(null);
        publicChatView = null;
        sendInputView.setOnClickListener(null);
        sendInputView = null;
    }
}
