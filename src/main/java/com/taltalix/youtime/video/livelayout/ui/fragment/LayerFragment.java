/*
 * Holds the layer's view references and click entry points as package-private fields and methods,
 * so a binding class in the same package can assign the views and call the handlers. The class
 * itself inflates nothing and registers no listeners.
 */
package com.taltalix.youtime.video.livelayout.ui.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltalix.youtime.video.livelayout.view.GiftRootLayout;
import com.taltalix.youtime.video.livelayout.view.HorizontalListView;

/**
 * The live-layout demo's layer (nothing shows the demo): the views and clicks that
 * LayerFragment_ViewBinding wires; the clicks do nothing.
 */
public class LayerFragment extends Fragment {
    /**
     * None of these fields has an initializer here, so each stays null until the binding assigns
     * it.
     */
    LinearLayout llpicimage;
    RelativeLayout rlsentimenttime;
    HorizontalListView hlvaudience;
    ListView lvmessage;
    ImageView tvSendone, tvSendtwo, tvSendthree, tvSendfor, tvChat;
    EditText etInput;
    TextView sendInput;
    LinearLayout llInputParent;
    GiftRootLayout giftRoot;

    /**
     * Package-private so the binding in this package can call it; it returns at once.
     */
    void clickPrivateChat() {
    }

    void clickGift() {
    }

    void clickShare() {
    }

    void clickClose() {
    }

    void clickChat() {
    }

    void clickSendChat() {
    }
}
