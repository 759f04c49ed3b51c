/*
 * Drives a screen that builds an ordered list of bot template operations and saves it, either as a
 * new template or over the one being edited. The constructor prepares the option labels and number
 * formats. initialize() sends the options to the view and, in edit mode, loads the selected
 * template's operations. The add, select and set methods change the shared operations list or its
 * items and report back through view callbacks. validateAndSave() first lets the view sync the
 * last operation, then validates order and required fields, stores the template through BotManager
 * and finishes the activity with RESULT_OK.
 */
package app.bots.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalvelio.forbittrex.R;
import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.view.BotTemplateCallbacks;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateBotTemplateRDActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotTemplateEditPresenter extends BasePresenter {
  private BotTemplateCallbacks view;
  protected Context context;
  protected CreateBotTemplateRDActivity activity;
  /**
   * Created here and disposed in onDestroy; the shown methods make no other calls on it.
   */
  private OrdersInteractor templateManager;
  /**
   * Supplies the operation limit (hasExtendedOperationLimit), the default up and down multipliers
   * for new operations, and the early-orders flag. Its resources are released in onDestroy.
   */
  private BillingController settingsInteractor;

  /**
   * Set only by initialize in edit mode, as a new BotTemplateItem built from BotManager's selected
   * template. In edit mode, save() replaces its operation list with the current operations and
   * persists it.
   */
  private BotTemplateItem editedTemplate;
  /**
   * The three formats share one setup: US locale, '.' as decimal separator, no grouping, and
   * truncation to at most 8 decimals. For example, 1234.567891239 formats as "1234.56789123".
   */
  DecimalFormat priceFormat;
  DecimalFormat percentFormat;
  DecimalFormat quantityFormat;
  /**
   * Indexed by selectCondition: position 0 gives "<=" and position 1 gives ">=".
   */
  private ArrayList conditionOptions;
  /**
   * Holds a bare down-arrow at index 0, percent steps from 2.5% to 20% with a down-arrow in
   * between, and a bare up-arrow at the last index. selectPercentOption parses the percent
   * entries, and selectDirectionOption picks only the first or the last entry.
   */
  private ArrayList downOptions;
  /**
   * Mirrors downOptions with the arrows swapped: a bare up-arrow first, up-arrow percent steps,
   * and a bare down-arrow last.
   */
  private ArrayList upOptions;
  /**
   * Six percent steps without bare arrows. They supply the trigger offset for types 2 and 5 and
   * the stop offset for type 4.
   */
  private ArrayList downPercentOptions;
  /**
   * Supplies the trigger offset for types 3 and 4 and the stop offset for type 5.
   */
  private ArrayList upPercentOptions;
  /**
   * Ordered list of BotTemplateOperationItem. Order matters, because a type 2 or type 3 entry is
   * valid only right after a matching predecessor, in both validate and addOperation.
   */
  private ArrayList operations;
  private ArrayList stopTypes;
  private ArrayList percentSources;
  /**
   * Passed to the view with the early-orders flag in populateOptions.
   */
  private ArrayList earlyOrderOptions;
  private boolean hasLoadedTemplate;
  /**
   * Decides whether initialize loads the selected template, whether onResume re-sends onOpen, and
   * whether save adds a new template or updates editedTemplate.
   */
  private boolean editingExisting;


  public BotTemplateEditPresenter(BotTemplateCallbacks caller, Context context, CreateBotTemplateRDActivity activity, boolean updatingExisting) {
    super(AndroidSchedulers.mainThread(), Schedulers.io());

    this.hasLoadedTemplate = false;
    this.view = caller;
    this.context = context;
    this.activity = activity;
    templateManager = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    settingsInteractor = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

    DecimalFormatSymbols symbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
    // Forcing '.' keeps formatted numbers parseable by Double.parseDouble, whatever the device
    // locale.
    symbols.setDecimalSeparator('.');

    priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    priceFormat.setRoundingMode(RoundingMode.DOWN);
    priceFormat.setDecimalFormatSymbols(symbols);
    priceFormat.setGroupingUsed(false);
    priceFormat.applyPattern("0.########");

    percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    percentFormat.setRoundingMode(RoundingMode.DOWN);
    percentFormat.setDecimalFormatSymbols(symbols);
    percentFormat.setGroupingUsed(false);
    percentFormat.applyPattern("0.########");

    quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    quantityFormat.setRoundingMode(RoundingMode.DOWN);
    quantityFormat.setDecimalFormatSymbols(symbols);
    quantityFormat.setGroupingUsed(false);
    quantityFormat.applyPattern("0.########");

    // The labels below are fixed for the presenter's lifetime, and the view receives them by index
    // order, so reordering them changes what each position means in the select methods.
    this.conditionOptions = new ArrayList();
    this.conditionOptions.add("<=");
    this.conditionOptions.add(">=");

    this.downOptions = new ArrayList();
    this.downOptions.add("\u25bc");
    this.downOptions.add("2.5%\u25bc");
    this.downOptions.add("5%\u25bc");
    this.downOptions.add("7.5%\u25bc");
    this.downOptions.add("10%\u25bc");
    this.downOptions.add("15%\u25bc");
    this.downOptions.add("20%\u25bc");
    this.downOptions.add("\u25b2");

    this.upOptions = new ArrayList();
    this.upOptions.add("\u25b2");
    this.upOptions.add("2.5%\u25b2");
    this.upOptions.add("5%\u25b2");
    this.upOptions.add("7.5%\u25b2");
    this.upOptions.add("10%\u25b2");
    this.upOptions.add("15%\u25b2");
    this.upOptions.add("20%\u25b2");
    this.upOptions.add("\u25bc");

    this.downPercentOptions = new ArrayList();
    this.downPercentOptions.add("2.5%\u25bc");
    this.downPercentOptions.add("5%\u25bc");
    this.downPercentOptions.add("7.5%\u25bc");
    this.downPercentOptions.add("10%\u25bc");
    this.downPercentOptions.add("15%\u25bc");
    this.downPercentOptions.add("20%\u25bc");

    this.upPercentOptions = new ArrayList();
    this.upPercentOptions.add("2.5%\u25b2");
    this.upPercentOptions.add("5%\u25b2");
    this.upPercentOptions.add("7.5%\u25b2");
    this.upPercentOptions.add("10%\u25b2");
    this.upPercentOptions.add("15%\u25b2");
    this.upPercentOptions.add("20%\u25b2");

    this.stopTypes = new ArrayList();
    this.stopTypes.add("FIXED TOTAL");
    this.stopTypes.add("FIXED UNITS");

    this.percentSources = new ArrayList();
    this.percentSources.add("% FROM" + "\n" + "BUY OP");
    this.percentSources.add("% FROM" + "\n" + "BALANCE");

    this.earlyOrderOptions = new ArrayList();
    this.earlyOrderOptions.add("EARLY ORD." + "\n" + "OFF");
    this.earlyOrderOptions.add("EARLY ORD." + "\n" + "ON");

    // Starts empty; filled by addOperation or by loadOperations when editing.
    this.operations = new ArrayList();

    this.editingExisting = updatingExisting;
  }

  // operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 sell with stop offset, 5 buy with stop offset
  private boolean validate() {
    // Only one message reaches the view. Each failing check overwrites errorMsg, so for a stop
    // loss or buy stop that fails both a field check and the predecessor check, the predecessor
    // message wins.
    String errorMsg = "";
    boolean valid = true;

    if (this.operations != null && !this.operations.isEmpty()) {
      // op is the 1-based position used in messages. Its predecessor sits at index op - 2; for
      // example, the third operation (op = 3) is checked against operations.get(1).
      int op = 1;
      int max = 10;

      // The limit is 10 operations, or 50 with the extended limit. Since the test is size > max,
      // 11 operations pass under the limit of 10, and 12 fail.
      if (this.settingsInteractor.hasExtendedOperationLimit())
        max = 50;

      // A limit failure also ends the loop after the first operation, and any error on that
      // operation replaces the limit message.
      if (this.operations != null && this.operations.size() > max) {
        valid = false;
        errorMsg = String.format(this.context.getString(R.string.max_operations_allowed_error), max);
      }

      Iterator iterator = this.operations.iterator();

      while (iterator.hasNext()) {
        BotTemplateOperationItem operation = (BotTemplateOperationItem) iterator.next();

        if (operation.getOperationType() == 2) {
          if (operation.getDynTriggerPriceOffset() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_stop_loss_trigger_price_error), op);
          } else if (operation.getMultiplier() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_stop_loss_multiplier_error), op);
          }

          // The first operation has no predecessor, so a stop loss there always fails.
          if (op <= 1) {
            valid = false;
            errorMsg = this.context.getString(R.string.stop_loss_should_preceded_sell);
          } else {
            BotTemplateOperationItem last = (BotTemplateOperationItem) this.operations.get(op - 2);

            // A stop loss must directly follow a type 1 or type 4 operation.
            if (last.getOperationType() != 1
                    && last.getOperationType() != 4) {
              valid = false;
              errorMsg = this.context.getString(R.string.stop_loss_should_preceded_sell);
            }
          }
        } else if (operation.getOperationType() == 3) {
          if (operation.getDynTriggerPriceOffset() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_buy_stop_trigger_price_error), op);
          } else if (operation.getMultiplier() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_buy_stop_multiplier_error), op);
          }

          if (op <= 1) {
            valid = false;
            errorMsg = this.context.getString(R.string.buy_stop_should_preceded_buy);
          } else {
            BotTemplateOperationItem last = (BotTemplateOperationItem) this.operations.get(op - 2);

            // A buy stop must directly follow a type 0 or type 5 operation.
            if (last.getOperationType() != 0
                    && last.getOperationType() != 5) {
              valid = false;
              errorMsg = this.context.getString(R.string.buy_stop_should_preceded_buy);
            }
          }
        } else if (operation.getOperationType() == 4) {
          // Type 4 needs a non-zero multiplier and a stop offset in (0, 100). A value of exactly
          // 100 is rejected here even though setStopOffsetPercent accepts it.
          if (operation.getMultiplier() == 0.0D) {
            valid = false;
            errorMsg = this.context.getString(R.string.introduce_sell_multiplier_error);
          } else if (operation.getStopOffset() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_stop_offset_value_error), op);
          } else if (operation.getStopOffset() >= 100.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.op_should_be_lower_100_error), op);
          }
        } else if (operation.getOperationType() == 5) {
          // Type 5 has no upper bound on its stop offset. Types 0 and 1 pass without any field
          // checks.
          if (operation.getMultiplier() == 0.0D) {
            valid = false;
            errorMsg = this.context.getString(R.string.introduce_buy_multiplier_error);
          } else if (operation.getStopOffset() == 0.0D) {
            valid = false;
            errorMsg = String.format(this.context.getString(R.string.introduce_stop_offset_value_error), op);
          }
        }

        // Stopping at the first failing operation keeps its position in errorMsg.
        if (!valid) {
          break;
        }

        ++op;
      }
    } else {
      // A null or empty list fails with a request to add operations.
      valid = false;
      errorMsg = this.context.getString(R.string.add_operations_to_bot_error);
    }

    if (!valid)
      this.view.showError(errorMsg);

    return valid;
  }


  /**
   * Accepts values in (0, 100]. Null or unparseable text gives false; for example, "0" and "abc"
   * fail, and "100" passes. Used by setStopOffsetPercent.
   */
  private boolean isValidPercent(String dataToValidate) {
    boolean result = false;

    if (dataToValidate != null) {
      try {
        double n = Double.parseDouble(dataToValidate);
        if (n > 0 && n <= 100)
          result = true;
      } catch (NumberFormatException nfe) {}
    }

    return result;
  }

  /**
   * An up-arrow sign allows 0 to 1000 inclusive, and any other sign allows 0 up to but excluding
   * 100. Callers pass the operation's price or trigger sign.
   */
  private boolean isValidPriceInput(String dataToValidate, String conditionSign) {
    boolean result = false;

    if (dataToValidate != null) {
      try {
        // For example, "150" passes under an up-arrow sign and fails under any other sign.
        if (conditionSign.equalsIgnoreCase("\u25b2")) {
          double n = Double.parseDouble(dataToValidate);
          if (n >= 0 && n <= 1000)
            result = true;
        } else {
          double n = Double.parseDouble(dataToValidate);
          if (n >= 0 && n < 100)
            result = true;
        }
      } catch (NumberFormatException nfe) {}
    }

    return result;
  }

  /**
   * Each add method builds one operation with type-specific defaults, appends it to the end of
   * operations, and reports it to the view with onTemplateSelect followed by onDone. A buy
   * defaults to "<=", the down multiplier, and down-arrow trigger and price signs.
   */
  private void addBuyOperation() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(0);
    operation.setComparatorSymbol("<=");
    operation.setMultiplier(settingsInteractor.getDefaultDownMultiplier());
    operation.setDynTriggerPriceSign("\u25bc");
    operation.setDynPriceSign("\u25bc");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  /**
   * A buy stop defaults to ">=" with up-arrow signs but uses the down multiplier.
   */
  private void addBuyStopOperation() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(3);
    operation.setComparatorSymbol(">=");
    operation.setMultiplier(settingsInteractor.getDefaultDownMultiplier());
    operation.setDynTriggerPriceSign("\u25b2");
    operation.setDynPriceSign("\u25b2");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  /**
   * A sell defaults to ">=", the up multiplier, and up-arrow signs.
   */
  private void addSellOperation() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(1);
    operation.setComparatorSymbol(">=");
    operation.setMultiplier(settingsInteractor.getDefaultUpMultiplier());
    operation.setDynTriggerPriceSign("\u25b2");
    operation.setDynPriceSign("\u25b2");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  /**
   * A stop loss defaults to "<=" with down-arrow signs and the up multiplier.
   */
  private void addStopLossOperation() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(2);
    operation.setComparatorSymbol("<=");
    operation.setMultiplier(settingsInteractor.getDefaultUpMultiplier());
    operation.setDynTriggerPriceSign("\u25bc");
    operation.setDynPriceSign("\u25bc");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  /**
   * The stop offset of 5 gives a new type 5 operation a non-zero offset, which validate requires.
   * Its offset sign is an up-arrow, opposite to its down-arrow trigger and price signs.
   */
  private void addBuyWithOffset() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(5);
    operation.setComparatorSymbol("<=");
    operation.setMultiplier(settingsInteractor.getDefaultDownMultiplier());
    operation.setStopOffset(5);
    operation.setDynTriggerPriceSign("\u25bc");
    operation.setDynPriceSign("\u25bc");
    operation.setStopOffsetSign("\u25b2");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  /**
   * The default offset of 5 is non-zero and below 100, so it satisfies validate's type 4 rules.
   * The offset sign is a down-arrow, opposite to the up-arrow trigger and price signs.
   */
  private void addSellWithOffset() {
    BotTemplateOperationItem operation = new BotTemplateOperationItem();
    operation.setOperationType(4);
    operation.setComparatorSymbol(">=");
    operation.setMultiplier(settingsInteractor.getDefaultUpMultiplier());
    operation.setStopOffset(5);
    operation.setDynTriggerPriceSign("\u25b2");
    operation.setDynPriceSign("\u25b2");
    operation.setStopOffsetSign("\u25bc");
    this.operations.add(operation);
    this.view.onTemplateSelect(operation);
    this.view.onDone();
  }

  private void closeWithResult() {
    // The result intent carries no extras, so the caller learns only that the screen finished with
    // RESULT_OK.
    Intent returnIntent = new Intent();
    this.activity.setResult(Activity.RESULT_OK, returnIntent);
    this.activity.finish();
  }

  private void populateOptions() {
    // onLoading is sent before the option lists and the early-orders flag.
    this.view.onLoading();
    boolean earlyOrderEnabled = this.settingsInteractor.isEarlyOrdersEnabled();
    this.view.onTemplatesLoaded(this.conditionOptions, this.downOptions, this.upOptions, this.downPercentOptions, this.upPercentOptions, this.earlyOrderOptions, earlyOrderEnabled);
  }

  private void loadOperations(BotTemplateItem template) {
    ArrayList operations = template.getTemplateOperationItems();
    // Clearing first means repeated loads replace the list rather than append to it. The list gets
    // the template's item objects themselves, so later setter calls change those same items.
    this.operations.clear();

    if (operations != null && !operations.isEmpty()) {
      Iterator iterator = operations.iterator();

      while (iterator.hasNext()) {
        BotTemplateOperationItem operation = (BotTemplateOperationItem) iterator.next();
        this.operations.add(operation);
        this.view.onTemplateSelect(operation);
      }

      // onDone and onOpen are sent only when the template had at least one operation.
      this.view.onDone();
      this.view.onOpen();
    }
  }

  private void persistTemplate(BotTemplateItem item) {
    // Used only on the edit path of save; new templates go through addTemplate instead.
    BotManager.getInstance(this.context).saveTemplate(item);
  }

  public void selectCondition(BotTemplateOperationItem operation, int position) {
    // A position other than 0 or 1 throws IndexOutOfBoundsException from ArrayList.get.
    operation.setComparatorSymbol((String) this.conditionOptions.get(position));
  }

  /**
   * Null input is ignored. Valid input is truncated to two decimals, so "12.3456" stores 12.34.
   * Invalid input shows a message and leaves the stored offset unchanged. Both outcomes report the
   * operation through onTemplateDelete.
   */
  public void setPricePercent(BotTemplateOperationItem operation, String percentValue) {
    if (percentValue != null) {
      // The allowed range depends on the operation's current price sign: up to 1000 under an
      // up-arrow, below 100 otherwise.
      if (!isValidPriceInput(percentValue, operation.getDynPriceSign())) {
        view.showMessage("Invalid price percentage");
        view.onTemplateDelete(operation);
      } else {
        double percent = 0.0D;

        try {
          percent = Double.parseDouble(percentValue);
          // This local format, with pattern "0.##" and truncation, hides the field of the same
          // name.
          DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
          percentFormat.setRoundingMode(RoundingMode.DOWN);
          percentFormat.applyPattern("0.##");
          percent = Double.parseDouble(percentFormat.format(percent));
        } catch (NumberFormatException nfe) {}

        operation.setDynPriceOffset(percent);
        view.onTemplateDelete(operation);
      }
    }
  }

  /**
   * Works like setPricePercent, but checks against the trigger sign, stores the trigger offset and
   * reports through onTemplateCopy. For example, "3.999" stores 3.99.
   */
  public void setTriggerPercent(BotTemplateOperationItem operation, String percentValue) {
    if (percentValue != null) {
      if (!isValidPriceInput(percentValue, operation.getDynTriggerPriceSign())) {
        view.showMessage("Invalid trigger percentage");
        view.onTemplateCopy(operation);
      } else {
        double percent = 0.0D;

        try {
          percent = Double.parseDouble(percentValue);
          DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
          percentFormat.setRoundingMode(RoundingMode.DOWN);
          percentFormat.applyPattern("0.##");
          percent = Double.parseDouble(percentFormat.format(percent));
          percent = Double.parseDouble(percentFormat.format(percent));
        } catch (NumberFormatException nfe) {}

        operation.setDynTriggerPriceOffset(percent);
        view.onTemplateCopy(operation);
      }
    }
  }

  /**
   * Input is not range-checked, and unparseable text stores 0. For example, "abc" stores a
   * multiplier of 0, which validate later rejects for types 2 to 5 but not for types 0 and 1. Null
   * input leaves the multiplier unchanged.
   */
  public void setQuantity(BotTemplateOperationItem operation, String quantityValue) {
    if (quantityValue != null) {
      double quantity = 0.0D;

      try {
        quantity = Double.parseDouble(quantityValue);
      } catch (NumberFormatException nfe) {}

      operation.setMultiplier(quantity);
    }
  }

  /**
   * Only types 4 and 5 react; other types are ignored. Splitting an entry such as "7.5%" plus its
   * arrow on "%" gives two parts, and the first part becomes a stop offset of 7.5; the offset sign
   * is not changed.
   */
  public void selectStopOffset(BotTemplateOperationItem operation, int percentIndex) {
    String[] parts;
    if (operation.getOperationType() == 4) {
      String stopOffset = (String) this.downPercentOptions.get(percentIndex);
      parts = stopOffset.split("%");
      if (parts.length == 2) {
        operation.setStopOffset(Double.valueOf(parts[0]));
        this.view.onTemplateEdit(operation);
      }
    }

    if (operation.getOperationType() == 5) {
      String stopOffset = (String) this.upPercentOptions.get(percentIndex);
      parts = stopOffset.split("%");
      if (parts.length == 2) {
        operation.setStopOffset(Double.valueOf(parts[0]));
        this.view.onTemplateEdit(operation);
      }
    }
  }

  /**
   * Null input is ignored. Accepted input is truncated to two decimals, so "12.999" stores 12.99.
   * Rejected input, outside (0, 100], keeps the old offset. Both outcomes report through
   * onTemplateEdit.
   */
  public void setStopOffsetPercent(BotTemplateOperationItem operation, String percentValue) {
    if (percentValue != null) {
      if (!isValidPercent(percentValue)) {
        view.showMessage("Invalid stop offset percentage");
        view.onTemplateEdit(operation);
      } else {
        double percent = 0.0D;

        try {
          percent = Double.parseDouble(percentValue);
          DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
          percentFormat.setRoundingMode(RoundingMode.DOWN);
          percentFormat.applyPattern("0.##");
          percent = Double.parseDouble(percentFormat.format(percent));
        } catch (NumberFormatException nfe) {}

        operation.setStopOffset(percent);
        this.view.onTemplateEdit(operation);
      }
    }
  }

  /**
   * Only types 0 and 1 change. A one-character entry (the bare arrow at the first or last index)
   * sets only the price sign and keeps the previous offset. Any other entry sets both; for
   * example, index 3 of downOptions gives offset 7.5 with a down-arrow. The view is sent
   * onTemplateRun for every type.
   */
  public void selectPercentOption(BotTemplateOperationItem operation, int percentIndex) {
    String[] drop;
    if (operation.getOperationType() == 0) {
      String optionText = (String) this.downOptions.get(percentIndex);
      if (optionText.length() == 1) {
        operation.setDynPriceSign(optionText);
      } else {
        drop = optionText.split("%");
        if (drop.length == 2) {
          operation.setDynPriceOffset(Double.valueOf(drop[0]));
          operation.setDynPriceSign(drop[1]);
        }
      }
    } else if (operation.getOperationType() == 1) {
      String optionText = (String) this.upOptions.get(percentIndex);
      if (optionText.length() == 1) {
        operation.setDynPriceSign(optionText);
      } else {
        drop = optionText.split("%");
        if (drop.length == 2) {
          operation.setDynPriceOffset(Double.valueOf(drop[0]));
          operation.setDynPriceSign(drop[1]);
        }
      }
    }

    this.view.onTemplateRun(operation);
  }

  /**
   * For types 0 and 1, index 0 picks the list's first entry and any other index picks the last
   * one. So for a buy, 0 gives a down-arrow and 1 gives an up-arrow. For types 2 to 5, the index
   * reads a percent entry and sets only the trigger offset.
   */
  public void selectDirectionOption(BotTemplateOperationItem operation, int percentIndex) {
    if (operation.getOperationType() == 0) {
      String triggerDir;
      if (percentIndex == 0)
        triggerDir = (String) this.downOptions.get(0);
      else
        triggerDir = (String) this.downOptions.get(this.downOptions.size() - 1);

      operation.setDynTriggerPriceSign(triggerDir);
    } else if (operation.getOperationType() == 1) {
      String triggerDir;
      if (percentIndex == 0)
        triggerDir = (String) this.upOptions.get(0);
      else
        triggerDir = (String) this.upOptions.get(this.upOptions.size() - 1);

      operation.setDynTriggerPriceSign(triggerDir);
    } else if (operation.getOperationType() == 2) {
      String optionText = (String) this.downPercentOptions.get(percentIndex);
      String[] parts = optionText.split("%");
      if (parts.length == 2) {
        operation.setDynTriggerPriceOffset(Double.valueOf(parts[0]));
        this.view.onTemplateCopy(operation);
      }
    } else if (operation.getOperationType() == 3) {
      String optionText = (String) this.upPercentOptions.get(percentIndex);
      String[] parts = optionText.split("%");
      if (parts.length == 2) {
        operation.setDynTriggerPriceOffset(Double.valueOf(parts[0]));
        this.view.onTemplateCopy(operation);
      }
    } else if (operation.getOperationType() == 4) {
      String optionText = (String) this.upPercentOptions.get(percentIndex);
      String[] parts = optionText.split("%");
      if (parts.length == 2) {
        operation.setDynTriggerPriceOffset(Double.valueOf(parts[0]));
        this.view.onTemplateCopy(operation);
      }
    } else if (operation.getOperationType() == 5) {
      String optionText = (String) this.downPercentOptions.get(percentIndex);
      String[] parts = optionText.split("%");
      if (parts.length == 2) {
        operation.setDynTriggerPriceOffset(Double.valueOf(parts[0]));
        this.view.onTemplateCopy(operation);
      }
    }

    // A down-arrow trigger with an offset of 100 or more is reset to 0. This can happen when a buy
    // with an up-arrow trigger of 500 is switched to the down-arrow.
    if (operation.getDynTriggerPriceSign().equalsIgnoreCase("\u25bc")) {
      if (operation.getDynTriggerPriceOffset() >= 100.0D) {
        operation.setDynTriggerPriceOffset(0.0D);
        this.view.onTemplateCopy(operation);
      }
    }
  }

  // operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 sell with stop offset, 5 buy with stop offset
  public void addOperation(int operationType) {
    // The limit test runs before adding and uses size > max, so with max 10 a list of 10 can still
    // grow to 11, while a list of 11 is rejected.
    int max = 10;
    if (this.settingsInteractor.hasExtendedOperationLimit())
      max = 50;

    if (this.operations != null && this.operations.size() > max) {
      this.view.showError("Max operations allowed is " + max);
    } else if (operationType == 2 && (this.operations == null || this.operations.isEmpty())) {
      this.view.showError("StopLoss operation should be preceded by a sell operation");
    } else if (operationType == 2 && this.operations != null && !this.operations.isEmpty()) {
      BotTemplateOperationItem last = (BotTemplateOperationItem) this.operations.get(this.operations.size() - 1);
      if (last.getOperationType() != 1 && last.getOperationType() != 4) {
        this.view.showError("StopLoss operation should be preceded by a sell operation");
      } else {
        // Within this branch operationType is 2, so only the stop loss case runs.
        switch(operationType) {
          case 0:
            addBuyOperation();
            break;
          case 1:
            addSellOperation();
            break;
          case 2:
            addStopLossOperation();
            break;
          case 3:
            addBuyStopOperation();
            break;
          case 4:
            addSellWithOffset();
            break;
          case 5:
            addBuyWithOffset();
            break;
        }

        this.view.onOpen();
      }
    } else if (operationType == 3 && (this.operations == null || this.operations.isEmpty())) {
      this.view.showError("BuyStop operation should be preceded by a buy operation");
    } else if (operationType == 3 && this.operations != null && !this.operations.isEmpty()) {
      BotTemplateOperationItem last = (BotTemplateOperationItem) this.operations.get(this.operations.size() - 1);
      if (last.getOperationType() != 0 && last.getOperationType() != 5) {
        this.view.showError("BuyStop operation should be preceded by a buy operation");
      } else {
        // Within this branch operationType is 3, so only the buy stop case runs.
        switch(operationType) {
          case 0:
            addBuyOperation();
            break;
          case 1:
            addSellOperation();
            break;
          case 2:
            addStopLossOperation();
            break;
          case 3:
            addBuyStopOperation();
            break;
          case 4:
            addSellWithOffset();
            break;
          case 5:
            addBuyWithOffset();
            break;
        }

        this.view.onOpen();
      }
    } else {
      // Types 0, 1, 4 and 5 have no predecessor rule. An unknown type adds nothing, but onOpen is
      // still sent.
      switch(operationType) {
        case 0:
          addBuyOperation();
          break;
        case 1:
          addSellOperation();
          break;
        case 2:
          addStopLossOperation();
          break;
        case 3:
          addBuyStopOperation();
          break;
        case 4:
          addSellWithOffset();
          break;
        case 5:
          addBuyWithOffset();
      }

      this.view.onOpen();
    }
  }

  public void loadTemplate(BotTemplateItem botTemplateItem) {
    this.loadOperations(botTemplateItem);
  }

  public void initialize() {
    // Only edit mode reads BotManager's selected template. In create mode, editedTemplate stays
    // null, no operations load, and the view receives onCancel.
    if (editingExisting) {
      BotManager manager = BotManager.getInstance(context);
      BotTemplateItem existing = manager.getSelectedTemplate();
      if (existing != null) {
        this.editedTemplate = new BotTemplateItem(existing);
      }
    }

    // The option lists reach the view before any loaded operation does.
    this.populateOptions();
    BotTemplateItem toLoad = this.editedTemplate;
    if (toLoad != null) {
      this.loadTemplate(toLoad);
      this.view.onDone();
    } else {
      this.view.onCancel();
    }
  }

  public void onDestroy() {
    // Releases both interactors built in the constructor.
    settingsInteractor.disposeResources();
    templateManager.dispose();
  }

  public void onStart() {}

  public void onResume() {
    // Re-sends onOpen on each resume, but only in edit mode.
    if (editingExisting) {
      this.view.onOpen();
    }
  }

  public void onPause() {}

  /**
   * Emptying the list tells the view (onOpen) so it can show its empty state.
   */
  public void removeOperation(BotTemplateOperationItem toDelete) {
    // ArrayList.remove(Object) removes the first element equal to toDelete. If none matches, the
    // list is unchanged, but the view still receives onTemplateOpen.
    operations.remove(toDelete);

    if (operations.isEmpty()) {
      view.onCancel();
      view.onOpen();
    }

    view.onTemplateOpen(toDelete);
  }

  public void onStop() {}

  public void save() {
    // On failure, validate has already shown the error, and nothing is stored.
    boolean canProceed = this.validate();

    if (canProceed == true) {
      // The same event name is logged for both new and edited templates.
      AnalyticsEvents.logSimpleEvent(this.context, "new_bot_template");
      if (!this.editingExisting) {
        BotTemplateItem newTemplate = new BotTemplateItem();
        newTemplate.setName("");
        newTemplate.setDescription("");
        // A new template gets an 8-character random alphanumeric id and empty name and
        // description.
        newTemplate.setId(MarketFormatUtils.randomAlphanumeric(8));

        newTemplate.getTemplateOperationItems().addAll(this.operations);
        BotManager.getInstance(context).addTemplate(newTemplate);
        this.closeWithResult();
      } else {
        BotTemplateItem updatedTemplate = this.editedTemplate;

        // The template's list and operations are distinct ArrayLists, so clearing the first leaves
        // the second intact. Afterwards the template holds exactly the current operations, in
        // order.
        updatedTemplate.getTemplateOperationItems().clear();
        updatedTemplate.getTemplateOperationItems().addAll(this.operations);

        this.persistTemplate(updatedTemplate);
        this.closeWithResult();
      }
    }
  }

  public void validateAndSave() {
    // Syncing first means that anything the view applies in onTemplateShare is seen by validate.
    this.syncLastOperation();
    this.save();
  }

  public void syncLastOperation() {
    // With no operations, nothing is sent, and save then fails validation with the add-operations
    // message.
    if (this.operations != null && !this.operations.isEmpty()) {
      BotTemplateOperationItem last = (BotTemplateOperationItem) this.operations.get(this.operations.size() - 1);
      this.view.onTemplateShare(last);
    }
  }
}
