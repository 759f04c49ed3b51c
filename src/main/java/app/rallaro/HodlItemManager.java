/*
 * A lazily created singleton that forwards hodl item create, read, update and delete calls to the
 * DatabaseHelper singleton. Inserts and the sorted list are scoped by the current mode from
 * AppSettings. getSortedItems loads the items for the current mode and tag, attaches exchange info
 * from OrdersRepository to each one, and orders them newest first with DateDescComparator.
 */
package app.rallaro;

import android.content.Context;

import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.core.AppSettings;
import app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HodlItemManager {

  private static HodlItemManager instance = null;
  private Context context = null;


  private HodlItemManager() {
  }

  public static HodlItemManager getInstance(Context context) {
    if (instance == null) {
      instance = new HodlItemManager();
      // The first caller's context is kept for the life of the singleton, and contexts passed on
      // later calls are ignored.
      instance.context = context;
      instance.init();
    }
    return instance;
  }

  private void init() {
  }

  public void addItem(HodlItem item) {
    // The mode is read on every call, so an item is stored under whichever mode is current at that
    // moment.
    int mode = AppSettings.getInstance(context).getCurrentMode();
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    db.saveHodlItem(item, mode);
  }

  public void addItemWithTag(HodlItem item, String tag) {
    int mode = AppSettings.getInstance(context).getCurrentMode();
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    db.insertHodlItem(item, mode, tag);
  }


  /**
   * Here the mode comes from the caller as type, not from AppSettings.
   */
  public void removeItems(int type, String tag) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    db.deleteHodlItemsByMode(type, tag);
  }

  public void removeItem(HodlItem item) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    db.deleteHodlItem(item);
  }

  public void updateItem(HodlItem item) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    db.updateHodlItem(item);
  }

  public HodlItem getItem(long item_id) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    return db.getHodlItemById(item_id);
  }

  public ArrayList getItemsByType(int type) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    return db.getHodlItems(type);
  }

  public ArrayList getItemsByTypeAndTag(int type, String tag) {
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    return db.getHodlItemsByMode(type, tag);
  }

  public ArrayList getSortedItems(String tag) {
    int mode = AppSettings.getInstance(context).getCurrentMode();
    DatabaseHelper db = DatabaseHelper.getOrCreateInstance(context);
    // This is a raw list, and each element is cast to HodlItem below, so any other element type
    // would throw ClassCastException.
    ArrayList items = db.getHodlItemsByMode(mode, tag);

    for (Object object : items) {
      HodlItem item = (HodlItem) object;
      item.setInfoItem(OrdersRepository.getInstance(context).findExchangeInfo(item.getTradingMarket(), item.getCurrency(), item.getTradingMode()));
    }

    // Sorting runs after the info is attached and reorders the returned list in place.
    Collections.sort(items, new DateDescComparator());
    return items;
  }

  public class DateDescComparator implements Comparator {

    public int compareDates(HodlItem entry1, HodlItem entry2) {
      int compareResult = 0;
      // An earlier date returns 1, a later one -1, and equal dates 0. For example, an item from
      // day 1 compared with one from day 5 gives 1, so the day-5 item comes first.
      if (entry1.getDate().before(entry2.getDate())) {
        compareResult = 1;
      } else if (entry1.getDate().after(entry2.getDate())) {
        compareResult = -1;
      }
      return compareResult;
    }

    @Override
    public int compare(Object o1, Object o2) {
      return compareDates((HodlItem) o1, (HodlItem) o2);
    }
  }

}
