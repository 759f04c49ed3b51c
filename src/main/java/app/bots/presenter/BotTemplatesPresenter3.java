/*
 * Presents the bot templates held by BotManager and hands the chosen one back to the activity that
 * opened this screen. Reload and retry run the same load: a non-empty list goes to the view's
 * onItemsLoaded, and anything else shows a localized empty-list message. Choosing a template sets
 * RESULT_OK with the template's id and a false customTemplate extra, then finishes the activity,
 * so selectTemplate ends the screen. onDestroy disposes the billing controller that the
 * constructor creates.
 */
package app.bots.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.ListRefreshCallbacks;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotTemplatesPresenter3 extends BasePresenter {

    protected Context context;
    protected BotTemplatesRDActivity activity;
    protected Fragment fragment;

    private BillingController accountManager;

    private ListRefreshCallbacks view;
    private ArrayList templates;

    public BotTemplatesPresenter3(ListRefreshCallbacks v, Context c, BotTemplatesRDActivity a, Fragment f) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        view = v;
        context = c;
        activity = a;
        fragment = f;

        accountManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        templates = new ArrayList();
    }

    public void selectTemplate(BotTemplateItem template) {
        returnTemplate(template);
    }

    /**
     * The caller gets the choice back through the templateId and customTemplate extras.
     * customTemplate is always false on this path because only listed templates pass through it.
     */
    private void returnTemplate(BotTemplateItem template) {
        Intent intent = new Intent();
        intent.putExtra("templateId", template.getId());
        intent.putExtra("customTemplate", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void initPlaceholder() {
    }

    public void onPause() {
    }

    public void onResume() {
        initPlaceholder();
    }

    public void onDestroy() {
        accountManager.disposeResources();
    }

    public void onReload() {
        loadTemplates();
    }

    public void onRetryTemplates() {
        loadTemplates();
    }

    private void loadTemplates() {
        templates.clear();
        ArrayList list = BotManager.getInstance(context).getBotTemplates();
        // A null list and an empty list are handled the same way: both show the empty text, and
        // onItemsLoaded is not called.
        if (list != null && !list.isEmpty()) {
            view.onItemsLoaded(list);
        } else {

            String msg = context.getString(R.string.bot_suggested_templates_empty_text);
            view.showMessage(msg);
        }
    }
}
