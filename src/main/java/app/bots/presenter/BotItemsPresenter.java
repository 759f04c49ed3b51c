/*
 * Holds one bot name for a list-items screen and passes it to a text-entry listener when
 * submitted. The view, context, activity and an optionally attached fragment are kept as
 * references, and the reset and clear hooks do nothing.
 */
package app.bots.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.view.TextEntryListener;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BMRenteNixListItemsRDActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotItemsPresenter extends BasePresenter {

    private String botName;
    private TextEntryListener view;
    protected Context context;
    protected BMRenteNixListItemsRDActivity activity;
    private Fragment fragment;

    /**
     * The base presenter gets the Android main thread and the io pool as its schedulers. The name
     * is stored unchanged and handed to the view as-is by submitBot.
     */
    public BotItemsPresenter(TextEntryListener view, Context context, BMRenteNixListItemsRDActivity activity, String name) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        botName = name;
    }

    public void submitBot(){
        view.onTextEntered(botName);
    }

    public void markReady() {
        loading = true;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void resetState() {
    }

    public void clearState() {
    }


}
