/*
 * A text toggle that adds or removes a favorite of the type and id set by setFavData. A click
 * flips the selected state and label right away, tells the callback, shows a loading dialog, and
 * sends an add or delete request. Each response calls callBack with the state that result implies.
 * That method hides the loading dialog and changes state and notifies again only if the state
 * differs. So a success changes nothing more, and a failure rolls the toggle back.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;

public class FavoriteButton extends TextView {
    /**
     * These public static strings are offered as values for favType in setFavData.
     */
    public static String FAV_TYPE_GOODS = "goods";
    public static String FAV_TYPE_STORE = "store";
    private FollowCallBack callBack;
    private String favType;
    private String favId;
    /**
     * Both labels default to empty, so the button shows no text until setFollowText is called.
     */
    private String followedText = "";
    private String unFollowText = "";

    public FavoriteButton(Context context) {
        this(context, null);
    }

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
    }

    /**
     * Example: the button is unfollowed and is clicked, so it becomes selected. If adding then
     * fails, callBack(false) runs. isFollowed() is true, which differs from false, so the button
     * turns back to unfollowed and the callback gets false.
     */
    private void callBack(final boolean wantFollowed) {
        // Work is passed to TaskUtil.runOnUiThread so the view and the dialog are touched through
        // it, whichever thread the observer reports on.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                    if(isFollowed()!=wantFollowed){
                        setFollowed(wantFollowed);
                        if(callBack!=null){
                            callBack.callBack(wantFollowed);
                        }
                    }
            }
        });
    }

    private void follow(){
        // The state changes before the request is sent and is corrected later in callBack if the
        // server call fails.
        setFollowed(!isFollowed());

        if(callBack!=null){
            callBack.callBack(isFollowed());
        }

        // Both observers reach callBack, and callBack dismisses this dialog, so it closes on
        // success and on error.
        LoadingDialog.show(getContext());

        if(isFollowed()){
            ZData.create(AccountMiners.class).addFavorite(favType, favId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    callBack(false);
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    callBack(true);
                }
            }).start();
        }else{
            ZData.create(AccountMiners.class).delFavorite(favType, favId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    callBack(true);
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    callBack(false);
                }
            }).start();
        }
    }

    /**
     * The view's selected flag is the only stored follow state.
     */
    public boolean isFollowed(){
        return isSelected();
    }

    public void setCallBack(FollowCallBack callBack) {
        this.callBack = callBack;
    }

    public void setFavData(String favType, String favId) {
        this.favType = favType;
        this.favId = favId;
    }

    public void setFollowText(String followText,String unFollowText) {
        this.followedText = followText;
        this.unFollowText = unFollowText;
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed.
     */
    public void setFollowed(Boolean follow) {
        setSelected(follow);
        setText(follow ? followedText :unFollowText);
    }

    public interface FollowCallBack {
        void callBack(boolean followed);
    }
}
