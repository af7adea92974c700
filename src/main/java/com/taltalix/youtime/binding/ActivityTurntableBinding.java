/*
 * Wraps the activity_turntable layout. inflate builds the view tree and passes it to bind. bind
 * looks up eight views in a fixed order and builds the binding from them, or throws naming the
 * first id it cannot find. The fields give direct access to the count and coin texts, the wheel
 * and start images, the list and three LinearLayout rows.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class ActivityTurntableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView idLuckyTurntable;

    @NonNull
    public final ImageView idStartBtn;

    @NonNull
    public final TextView myCoin;

    @NonNull
    public final RecyclerView rvTu;

    @NonNull
    public final LinearLayout shareFriend;

    @NonNull
    public final LinearLayout turntableBack;

    @NonNull
    public final LinearLayout watchAd;

    /**
     * Arguments are assigned by position, and the call in bind passes them in the same order as
     * its lookups, so adding a view means changing both places.
     */
    private ActivityTurntableBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
                                     @NonNull ImageView idLuckyTurntable,
                                     @NonNull ImageView idStartBtn, @NonNull TextView myCoin,
                                     @NonNull RecyclerView rvTu, @NonNull LinearLayout shareFriend,
                                     @NonNull LinearLayout turntableBack,
                                     @NonNull LinearLayout watchAd) {
        this.rootView = rootView;
        this.count = count;
        this.idLuckyTurntable = idLuckyTurntable;
        this.idStartBtn = idStartBtn;
        this.myCoin = myCoin;
        this.rvTu = rvTu;
        this.shareFriend = shareFriend;
        this.turntableBack = turntableBack;
        this.watchAd = watchAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only. With attachToParent the root is added by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_turntable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurntableBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            // id_lucky_turntable and id_start_btn are both expected to be ImageViews; the
            // assignment throws ClassCastException if the layout declares another type.
            id = R.id.id_lucky_turntable;
            ImageView idLuckyTurntable = rootView.findViewById(id);
            if (idLuckyTurntable == null) {
                break missingId;
            }

            id = R.id.id_start_btn;
            ImageView idStartBtn = rootView.findViewById(id);
            if (idStartBtn == null) {
                break missingId;
            }

            id = R.id.my_coin;
            TextView myCoin = rootView.findViewById(id);
            if (myCoin == null) {
                break missingId;
            }

            id = R.id.rv_tu;
            RecyclerView rvTu = rootView.findViewById(id);
            if (rvTu == null) {
                break missingId;
            }

            // The id is shar_friend while the field is shareFriend, so a search for one name will
            // not find the other.
            id = R.id.shar_friend;
            LinearLayout shareFriend = rootView.findViewById(id);
            if (shareFriend == null) {
                break missingId;
            }

            id = R.id.turntable_back;
            LinearLayout turntableBack = rootView.findViewById(id);
            if (turntableBack == null) {
                break missingId;
            }

            // The id watchAD feeds the field watchAd; the names differ in case.
            id = R.id.watchAD;
            LinearLayout watchAd = rootView.findViewById(id);
            if (watchAd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and the argument order must match the
            // constructor's.
            return new ActivityTurntableBinding((LinearLayout) rootView, count, idLuckyTurntable,
                    idStartBtn, myCoin, rvTu, shareFriend, turntableBack, watchAd);
        }
        // id holds the id that was not found, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
