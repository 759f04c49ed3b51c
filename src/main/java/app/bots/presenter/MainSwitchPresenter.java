/*
 * Mirrors a boolean state from a BillingController it creates onto a toggle view, where true maps
 * to onReset and false to onCancel. The last value seen is cached, so updateState re-notifies the
 * view only when the controller's value differs. toggle and setEnabledState both sync first.
 * toggle then calls onStart, and setEnabledState passes the enabled flag through only while state
 * is false. Access and subscription queries go straight to the controller.
 */
package app.bots.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.view.ToggleActions;
import app.billing.BillingController;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainSwitchPresenter extends BasePresenter {

    private BillingController model;
    private ToggleActions view;
    protected Context context;
    protected MainRDActivity activity;
    /**
     * Starts false. refreshState overwrites it unconditionally, while updateState overwrites it
     * only on a change.
     */
    private boolean state = false;
    protected Fragment fragment;

    public MainSwitchPresenter(ToggleActions view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        model = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Returns false on every path, so toggle always reaches view.onStart and setEnabledState
     * always goes on to its state check. Its effect is the sync and re-notify.
     */
    private boolean updateState(){

        boolean currentState;
        currentState = model.getState();
        if(currentState!=state){
            state = currentState;
            applyState();
        }
        return false;
    }

    private void applyState(){
        if(state){
            view.onReset();
        }
        else{
            view.onCancel();
        }
    }
    /**
     * Unlike updateState, this calls applyState even when the value has not changed.
     */
    public void refreshState(){

        state = model.getState();
        applyState();
    }


    public void release(){


    }

    public void toggle(){
        if(updateState()){
            applyState();
        }
        else{
            view.onStart();
        }
    }
    public void onBack(){

    }

    public boolean hasAccess(){
        return model.hasAccess();
    }

    public boolean isSubscribed(){
        return model.isSubscribed();
    }

    public void setEnabledState(boolean b) {
        if(view!=null){

            // If the controller now reports true, the sync calls onReset and b is not forwarded.
            // If it reports false, setEnabled(b) follows.
            if(!updateState()){
                if(!state)
                {
                    view.setEnabled(b);
                }
            }
        }
    }

    public void onStop() {

    }
}
