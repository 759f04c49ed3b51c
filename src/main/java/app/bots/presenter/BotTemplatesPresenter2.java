/*
 * Lists the saved bot templates from BotManager and handles the list screen's actions. refreshList
 * and reload refill the local templates list. moveTemplate swaps two entries and saves the whole
 * list through BotFirebaseRepository. selectTemplate records the selection in BotManager and opens
 * the edit screen in update mode, where BotTemplateEditPresenter.initialize reads it via
 * getSelectedTemplate. chooseTemplate finishes the activity, returning the template's id.
 */
package app.bots.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots2.BotFirebaseRepository;
import app.bots.view.BotListCallbacks;
import app.billing.BillingController;
import app.navigation.Navigator;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;

import java.util.ArrayList;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotTemplatesPresenter2 extends BasePresenter {
  private BotListCallbacks view;
  protected Context context;
  protected BotTemplatesRDActivity activity;
  protected Fragment fragment;
  private app.billing.BillingController settingsInteractor;

  /**
   * Local copy kept in the display order that moveTemplate saves. It stays empty until
   * loadTemplates runs.
   */
  private ArrayList templates;

  public BotTemplatesPresenter2(BotListCallbacks caller, Context context, BotTemplatesRDActivity activity, Fragment fragment) {
    super(AndroidSchedulers.mainThread(), Schedulers.io());

    this.view = caller;
    this.context = context;
    this.activity = activity;
    this.fragment = fragment;
    settingsInteractor = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

    this.templates = new ArrayList();
  }

  private void returnTemplate (BotTemplateItem selectedTemplate) {
    Intent returnIntent = new Intent();
    // The caller receives the template id plus customTemplate = true.
    returnIntent.putExtra("templateId", selectedTemplate.getId());
    returnIntent.putExtra("customTemplate", true);
    this.activity.setResult(Activity.RESULT_OK, returnIntent);
    this.activity.finish();
  }


  private void onCreate() {
  }

  private void activateTemplate (BotTemplateItem templateItem) {
    Activity activity = this.activity;

    BotManager.getInstance(context).setSelectedTemplate(templateItem);
    Navigator.openCreateBotTemplateForUpdate(activity, true);
  }

  private void loadTemplates () {
    templates.clear();
    ArrayList botTemplates = BotManager.getInstance(context).getBots();

    // With no templates, the view shows a message and the local list stays empty. onBotsLoaded
    // still receives BotManager's list, which may be null.
    if (botTemplates == null || botTemplates.isEmpty()) {
      String message = context.getString(R.string.bot_custom_templates_empty_create_text);
      view.showMessage(message);
    } else {
      view.onDone();
      templates.addAll(botTemplates);
    }

    view.onBotsLoaded(botTemplates);
  }


  public void moveTemplate(int oldPosition, int newPosition) {
    if (templates != null) {
      // Swaps rather than shifts the entries: moving 0 to 2 in [A, B, C] gives [C, B, A].
      // Out-of-range positions throw IndexOutOfBoundsException.
      Collections.swap(templates, oldPosition, newPosition);
      BotFirebaseRepository.getInstance(context).saveTemplates(templates);
    }
  }


  public void onResume() {
    this.onCreate();
  }

  public void onPause() {
    settingsInteractor.disposeResources();
  }

  public void deleteTemplate(BotTemplateItem toDelete) {
    BotManager.getInstance(context).deleteTemplate(toDelete);
    this.refreshList();
  }

  public void selectTemplate(BotTemplateItem toSelect) {
    BotManager.getInstance(context).setSelectedTemplate(toSelect);
    this.activateTemplate(toSelect);
  }

  public void chooseTemplate(BotTemplateItem toUse) {
    this.returnTemplate(toUse);
  }

  public void onDestroy() {}

  public void refreshList() {
    this.loadTemplates();
  }

  public void reload() {
    this.loadTemplates();
  }
}
