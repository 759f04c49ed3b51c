/*
 * Stores two kinds of records in a local SQLite database: holdings (currency, buy price, amount,
 * date, market, account, mode) in hodlitems, and wallet snapshots (balances, prices and totals) in
 * wallethistory. The public get methods open a readable database and hand it to the query methods,
 * which also accept a database from the caller. Deletes, inserts and updates open the writable
 * database themselves. Rows are filtered by account id and trading mode; the id is stored as text
 * and the mode mostly in upper case. onCreate, onUpgrade and onDowngrade keep the schema at
 * version 6, and recreateTables rebuilds both tables empty when an upgrade or a read fails.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import java.util.ArrayList;
import java.util.Collections;

import app.util.MarketFormatUtils;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Static Vars
    private static DatabaseHelper instance;

    /**
     * Set only by getOrCreateInstance, after construction; a helper made directly with the
     * constructor leaves it null.
     */
    private Context context;

    /*
     * Instantiates a new DatabaseHelper
     */
    public DatabaseHelper(Context context) {
        // Database file name and schema version 6. Raising the version makes the framework call
        // onUpgrade with the old version on the next open; lowering it calls onDowngrade.
        super(context, "ProgitPump.db", null, 6);
    }

    /**
     * Gets the instance of the DatabaseHelper if it has been
     * previously instantiated.
     *
     * @return DatabaseHelper
     */

    public static DatabaseHelper getInstance() {
        // Returns null until getOrCreateInstance has run once.
        return instance;
    }

    /**
     * Creates the shared helper lazily on the first call. Later calls ignore their context
     * argument and return that same object.
     */
    public static DatabaseHelper getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
            instance.context = context;
            instance.initialize();
        }

        return instance;
    }

    private void initialize() {
    }

    /**
     * Drops both tables and rebuilds them empty through onCreate, so every stored row is lost.
     * Called by onDowngrade, by a failed onUpgrade and by a failed getWalletHistoryLimited.
     */
    private void recreateTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS hodlitems");
        database.execSQL("DROP TABLE IF EXISTS wallethistory");

        // create all tables
        onCreate(database);
    }

    /**
     * Deletes the row whose id equals the item's id and returns how many rows were removed, 0 if
     * none matched. A null item returns -1 without touching the database.
     */
    public Integer deleteHodlItem(HodlItem h) {
        if(h == null)
            return -1;

        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("hodlitems", "id = ? ", new String[] { Long.toString(h.getId()) });
    }

    /**
     * Removes every holding for one account in one trading mode.
     */
    public void deleteHodlItemsByMode(int accountId, String tradingMode) {
        final SQLiteDatabase db = this.getWritableDatabase();
        // Upper-casing lets callers pass any case, e.g. "exchange" matches rows stored as
        // "EXCHANGE". A null mode stays null, and String.valueOf then binds it as the text "null",
        // which matches only rows holding that text.
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;
        db.execSQL("DELETE FROM hodlitems WHERE account_index = ? and trading_mode = ?",
                new Object[] { String.valueOf(accountId), String.valueOf(mode) });
    }

    /**
     * Same id-based delete as deleteHodlItem, but on wallethistory; a null item returns -1.
     */
    public Integer deleteWalletHistoryItem(WalletHistoryItem h) {
        if(h == null)
            return -1;

        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("wallethistory", "id = ? ", new String[] { Long.toString(h.getId()) });
    }

    /**
     * Same account-and-mode delete as for holdings, applied to wallet snapshots, with the same
     * upper-casing and null handling.
     */
    public void deleteWalletHistoriesByMode(int accountId, String tradingMode) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;
        db.execSQL("DELETE FROM wallethistory WHERE account_index = ? and trading_mode = ?",
                new Object[] { String.valueOf(accountId), String.valueOf(mode) });
    }

    /**
     * Returns null when no row has this id.
     */
    public HodlItem getHodlItemById(long id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        return queryHodlItemById(db, id);
    }

    /**
     * All holdings of one account in every trading mode, highest id first.
     */
    public ArrayList getHodlItems(int accountId) {
        final SQLiteDatabase db = this.getReadableDatabase();
        return queryHodlItems(db, accountId);
    }

    /**
     * Passes the mode through unchanged; queryHodlItemsByMode upper-cases it itself.
     */
    public ArrayList getHodlItemsByMode(int accountId, String tradingMode) {
        final SQLiteDatabase db = this.getReadableDatabase();
        return queryHodlItemsByMode(db, accountId, tradingMode);
    }

    /**
     * Builds a HodlItem from each row in descending id order. If the read fails because an older
     * schema lacks account_index, it adds the column with default '1' and runs the query again.
     * Any other failure returns the rows read up to that point.
     */
    public ArrayList queryHodlItems(SQLiteDatabase db, int accountId) {
        final ArrayList arrayList = new ArrayList();
        Cursor res = null;

        try {
            // The int account id is compared as text, e.g. 3 becomes '3', which matches the TEXT
            // column written by insertHodlItem.
            res = db.rawQuery("select * from hodlitems where account_index = '" + accountId + "' order by id desc", new String[]{});
            // On an empty result the cursor already sits after the last row, so the loop does not
            // run and an empty list is returned.
            res.moveToFirst();

            while (res.isAfterLast() == false) {
                HodlItem item = new HodlItem();
                item.setId(res.getInt(res.getColumnIndex("id")));
                // Square brackets in stored currency names become parentheses, e.g. "BTC[x]" is
                // read as "BTC(x)". A NULL currency column throws here, which ends the read.
                item.setCurrency(res.getString(res.getColumnIndex("currency")).replace("[","(").replace("]",")"));
                item.setCurrencyLong(res.getString(res.getColumnIndex("currency_long")));
                item.setBuyPrice(res.getDouble(res.getColumnIndex("buy_price")));
                item.setAmount(res.getDouble(res.getColumnIndex("amount")));
                item.setDateFromString(res.getString(res.getColumnIndex("date")));
                item.setTradingMarket(res.getString(res.getColumnIndex("trading_market")));
                item.setTradingMode(res.getString(res.getColumnIndex("trading_mode")));
                arrayList.add(item);
                res.moveToNext();
            }
        } catch (Exception ex) {
            // handlingfor upgrades
            final String error = ex.getLocalizedMessage();
            // The failure is recognised by its message text. getLocalizedMessage can return null,
            // hence the null check.
            if (error != null && error.contains("no such column: account_index")) {
                // Existing rows are assigned account 1 through the column default.
                db.execSQL("ALTER TABLE hodlitems ADD account_index TEXT DEFAULT '1'");
                return queryHodlItems(db, accountId);
            }
        } finally {
            // Runs on every path, including after the retry returns, so the first cursor is closed
            // as well.
            if (res != null) res.close();
        }

        return arrayList;
    }

    /**
     * Same as queryHodlItems, but also filtered by the upper-cased mode, with both values bound as
     * parameters. Each item is given the upper-cased requested mode rather than the stored column
     * value.
     */
    public ArrayList queryHodlItemsByMode(SQLiteDatabase db, int accountId, String tradingMode) {
        final ArrayList arrayList = new ArrayList();
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;

        Cursor res = null;
        try {
            res = db.rawQuery("select * from hodlitems where account_index = ? and trading_mode = ? order by id desc",
                    new String[]{ String.valueOf(accountId), String.valueOf(mode) });
            res.moveToFirst();

            while (res.isAfterLast() == false) {
                HodlItem item = new HodlItem();
                item.setId(res.getInt(res.getColumnIndex("id")));
                item.setCurrency(res.getString(res.getColumnIndex("currency")).replace("[","(").replace("]",")"));
                item.setCurrencyLong(res.getString(res.getColumnIndex("currency_long")));
                item.setBuyPrice(res.getDouble(res.getColumnIndex("buy_price")));
                item.setAmount(res.getDouble(res.getColumnIndex("amount")));
                item.setDateFromString(res.getString(res.getColumnIndex("date")));
                item.setTradingMarket(res.getString(res.getColumnIndex("trading_market")));
                item.setTradingMode(mode);
                arrayList.add(item);
                res.moveToNext();
            }
        } catch (Exception ex) {
            // handlingfor upgrades
            final String error = ex.getLocalizedMessage();
            if (error != null && error.contains("no such column: account_index")) {
                db.execSQL("ALTER TABLE hodlitems ADD account_index TEXT DEFAULT '1'");
                // Passes the already upper-cased mode; upper-casing it again on the retry gives
                // the same text.
                return queryHodlItemsByMode(db, accountId, mode);
            }
        } finally {
            if (res != null) res.close();
        }

        return arrayList;
    }

    /**
     * Upper-cases here and again in queryLatestWalletHistory; doing it twice gives the same text.
     */
    public WalletHistoryItem getLatestWalletHistory(int accountId, String tradingMode) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;
        return queryLatestWalletHistory(db, accountId, mode);
    }

    /**
     * Returns the newest snapshot (highest id) for the account and mode, or null when none exists
     * or the read fails.
     */
    public WalletHistoryItem queryLatestWalletHistory(SQLiteDatabase db, int accountId, String tradingMode) {
        WalletHistoryItem item = null;
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;
        Cursor res = null;
        try {
            res = db.rawQuery("select * from wallethistory where account_index = ? and trading_mode = ? order by id desc LIMIT 1",
                    new String[]{ String.valueOf(accountId), String.valueOf(mode) });

            res.moveToFirst();

            // With LIMIT 1 the loop body runs at most once.
            while (res.isAfterLast() == false) {
                item = new WalletHistoryItem();
                item.setId(res.getInt(res.getColumnIndex("id")));
                item.setDate(res.getString(res.getColumnIndex("date")));
                item.setCoinBalances(res.getString(res.getColumnIndex("coin_balances")));
                item.setCoinPrices(res.getString(res.getColumnIndex("coin_prices")));
                item.setTotalVal(res.getDouble(res.getColumnIndex("total_val")));
                item.setBtcFiatVal(res.getDouble(res.getColumnIndex("btc_fiat_val")));
                item.setWalletVal(res.getDouble(res.getColumnIndex("wallet_val")));
                item.setUnrPNLVal(res.getDouble(res.getColumnIndex("unr_pnl_val")));
                // Mode and account come from the arguments rather than the row; they equal the
                // row's values because the query filtered on them.
                item.setTradingMode(mode);
                item.setAccountIndex(accountId);

                res.moveToNext();
            }
        } catch (Exception ex) {
            // the read failed, so no item is returned
            item = null;
        } finally {
            if (res != null) res.close();
        }
        return item;
    }

    /**
     * A limit of 0 means no limit: every snapshot, oldest first.
     */
    public ArrayList getWalletHistory(int accountId, String tradingMode) {
        return getWalletHistoryLimited(accountId, tradingMode, 0);
    }

    /**
     * If getting the database or the query throws past queryWalletHistory, both tables are dropped
     * and recreated, which erases all holdings and history, and an empty list is returned.
     */
    public ArrayList getWalletHistoryLimited(int accountId, String tradingMode, int limit) {
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;

        try {
            final SQLiteDatabase db = this.getReadableDatabase();
            return queryWalletHistory(db, accountId, mode, limit);
        } catch (Exception ex) {
            recreateTables(this.getReadableDatabase());
        }

        return new ArrayList();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates both tables at the current schema. The framework calls this for a new database
        // file, and recreateTables calls it too. account_index holds the account id as text.
        db.execSQL(
                "create table hodlitems" +
                        "(" +
                        "id integer primary key autoincrement, " +
                        "currency TEXT," +
                        "currency_long TEXT," +
                        "buy_price real," +
                        "amount real," +
                        "date TEXT," +
                        "trading_market TEXT," +
                        "account_index TEXT," +
                        "trading_mode TEXT" +
                        ");"
        );

        // These columns must stay in step with the version 6 copy in onUpgrade and the column
        // names read in queryWalletHistory.
        db.execSQL(
                "create table wallethistory" +
                        "(" +
                        "id integer primary key autoincrement, " +
                        "date TEXT, " +
                        "coin_balances TEXT," +
                        "coin_prices TEXT," +
                        "total_val real," +
                        "btc_fiat_val real," +
                        "wallet_val real," +
                        "unr_pnl_val real," +
                        "account_index TEXT," +
                        "trading_mode TEXT" +
                        ");"
        );
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any downgrade drops both tables and rebuilds them empty.
        recreateTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs, in order, every step whose version is above oldVersion. For example, a version 1
        // database runs all five steps, while a version 5 database runs only the last. If any step
        // throws, all data is dropped and rebuilt at the current schema.
        try {
            if(oldVersion < 2) {
                // Existing holdings are assigned market 'BTC'.
                db.execSQL("ALTER TABLE hodlitems ADD trading_market TEXT DEFAULT 'BTC'");
            }

            if(oldVersion < 3) {
                db.execSQL("ALTER TABLE hodlitems ADD account_index TEXT DEFAULT '1'");
            }

            // Version 4 creates wallethistory with account_index and trading_mode already present,
            // so no later ALTER is needed for it.
            if(oldVersion < 4) {
                // make table
                db.execSQL(
                        "create table wallethistory" +
                                "(" +
                                "id integer primary key autoincrement, " +
                                "date TEXT, " +
                                "coin_balances TEXT," +
                                "coin_prices TEXT," +
                                "total_val real," +
                                "btc_fiat_val real," +
                                "wallet_val real," +
                                "unr_pnl_val real," +
                                "account_index TEXT," +
                                "trading_mode TEXT" +
                                ");"
                );
            }

            if(oldVersion < 5) {
                // Existing holdings are tagged 'EXCHANGE', in upper case so the mode filters find
                // them.
                db.execSQL("ALTER TABLE hodlitems ADD trading_mode TEXT DEFAULT 'EXCHANGE'");
            }

            if(oldVersion < 6) {
                // Upgrade to 6: rebuild wallethistory and copy the existing rows into the new table.
                db.execSQL("DROP TABLE IF EXISTS wallethistory_old");
                // The rename needs the name wallethistory_old to be free, which the drop just
                // before it ensures.
                db.execSQL("ALTER TABLE wallethistory RENAME TO wallethistory_old");
                db.execSQL(
                        "create table wallethistory" +
                                "(" +
                                "id integer primary key autoincrement, " +
                                "date TEXT, " +
                                "coin_balances TEXT," +
                                "coin_prices TEXT," +
                                "total_val real," +
                                "btc_fiat_val real," +
                                "wallet_val real," +
                                "unr_pnl_val real," +
                                "account_index TEXT," +
                                "trading_mode TEXT" +
                                ");"
                );
                // Copies every column except id, so copied rows get new ids from the rebuilt
                // table.
                db.execSQL("" +
                        "INSERT INTO wallethistory (date,coin_balances,coin_prices,total_val,btc_fiat_val,wallet_val,unr_pnl_val,account_index,trading_mode) " +
                        "SELECT date,coin_balances,coin_prices,total_val,btc_fiat_val,wallet_val,unr_pnl_val,account_index,trading_mode " +
                        "FROM wallethistory_old");
                db.execSQL("DROP TABLE IF EXISTS wallethistory_old");
            }
        } catch (Exception ex) {
            // table fails to get as expected, delete
            recreateTables(db);
        }
    }

    /**
     * Reads snapshots for one account and mode. When limitCount is above 0, it takes the newest
     * limitCount rows by id and then reverses them, so the result is still oldest first. When it
     * is 0 or less, every row is returned in ascending order. Example: with ids 1 to 10 and a
     * limit of 3, it reads 10, 9, 8 and returns 8, 9, 10.
     */
    public ArrayList queryWalletHistory(SQLiteDatabase db, int accountId, String tradingMode, int limitCount) {
        ArrayList arrayList = new ArrayList();
        final String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;
        Cursor res = null;

        try {
            String query =
                    "select * from wallethistory where account_index = ? and trading_mode = ? order by id";

            boolean limit = limitCount > 0;
            // limitCount is an int, so only digits and a sign can enter the SQL text.
            query += limit ? " desc limit " + limitCount : " asc";

            res = db.rawQuery(query, new String[]{ String.valueOf(accountId), String.valueOf(mode) });
            res.moveToFirst();

            while (res.isAfterLast() == false) {
                WalletHistoryItem item = new WalletHistoryItem();
                item.setId(res.getInt(res.getColumnIndex("id")));
                item.setDate(res.getString(res.getColumnIndex("date")));
                item.setCoinBalances(res.getString(res.getColumnIndex("coin_balances")));
                item.setCoinPrices(res.getString(res.getColumnIndex("coin_prices")));
                item.setTotalVal(res.getDouble(res.getColumnIndex("total_val")));
                item.setBtcFiatVal(res.getDouble(res.getColumnIndex("btc_fiat_val")));
                item.setWalletVal(res.getDouble(res.getColumnIndex("wallet_val")));
                item.setUnrPNLVal(res.getDouble(res.getColumnIndex("unr_pnl_val")));
                item.setTradingMode(mode);
                item.setAccountIndex(accountId);
                arrayList.add(item);
                res.moveToNext();
            }

            if (limit){
                // back to ascending id order
                Collections.reverse(arrayList);
            }
        } catch (Exception ex) {
            // the read failed; rows read before it are returned
        } finally {
            if (res != null) res.close();
        }
        return arrayList;
    }

    public void saveHodlItem(HodlItem item, int accountId) {
        // Passes the info item's mode upper-cased, or empty text when there is no info item or its
        // mode is blank. As a result the stored mode is never null.
        ExchangeInfoItem info = item.getInfoItem();

        String tradingMode = "";
        if(info != null && MarketFormatUtils.hasText(info.getTradingMode())) {
            tradingMode = info.getTradingMode().toUpperCase();
        }

        insertHodlItem(item, accountId, tradingMode);
    }

    /**
     * Inserts a new row and writes the generated id back into the item; a failed insert sets that
     * id to -1.
     */
    public void insertHodlItem(HodlItem item, int accountId, String tradingMode) {
        String currency = item.getCurrency();
        String currency_long = item.getCurrencyLong();
        String trading_market = item.getTradingMarket();

        String mode = tradingMode != null ? tradingMode.toUpperCase() : tradingMode;

        ExchangeInfoItem info = item.getInfoItem();
        // Without info the item's own currency, long name and market are stored.
        if(info != null) {
            currency = info.getCurrency();
            currency_long = info.getCurrencyLong();
            trading_market = info.getTradingMarket();
            if(MarketFormatUtils.hasText(info.getTradingMode())) {
                mode = info.getTradingMode().toUpperCase();
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("currency", currency);
        contentValues.put("currency_long", currency_long);
        contentValues.put("buy_price", item.getBuyPrice());
        contentValues.put("amount", item.getAmount());
        contentValues.put("date", item.getFormattedDate());
        contentValues.put("trading_market", trading_market);
        // Stored as text so the string-bound account filters match it.
        contentValues.put("account_index", String.valueOf(accountId));
        contentValues.put("trading_mode", mode);

        long id = db.insert("hodlitems", null, contentValues);
        item.setId(id);
    }

    /**
     * Stores the snapshot as given, without upper-casing its mode. Callers must pass the mode in
     * upper case for the mode-filtered reads, which upper-case their argument, to find the row.
     */
    public void insertWalletHistoryItem(WalletHistoryItem item) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("date", item.getDate());
        contentValues.put("coin_balances", item.getCoinBalances());
        contentValues.put("coin_prices", item.getCoinPrices());
        contentValues.put("total_val", item.getTotalVal());
        contentValues.put("btc_fiat_val", item.getBtcFiatVal());
        contentValues.put("wallet_val", item.getWalletVal());
        contentValues.put("unr_pnl_val", item.getUnrPNLVal());
        contentValues.put("account_index", String.valueOf(item.getAccountIndex()));
        contentValues.put("trading_mode", item.getTradingMode());

        // No id is put in the values, so the autoincrement key gives each call a new row. The
        // returned row id, or -1 on failure, becomes the item's id.
        long id = db.insertWithOnConflict("wallethistory", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        item.setId(id);
    }

    /**
     * Returns the first matching row as a HodlItem, or null if there is none. Unlike the list
     * queries, it lets read exceptions propagate, though the cursor is still closed.
     */
    public HodlItem queryHodlItemById(SQLiteDatabase db, long id) {
        final Cursor res = db.rawQuery("select * from hodlitems where id = " + id, new String[]{});
        HodlItem item = null;
        try {
            res.moveToFirst();

            if(res.isAfterLast() == false){
                item = new HodlItem();
                item.setId(res.getInt(res.getColumnIndex("id")));
                item.setCurrency(res.getString(res.getColumnIndex("currency")).replace("[","(").replace("]",")"));
                item.setCurrencyLong(res.getString(res.getColumnIndex("currency_long")));
                item.setBuyPrice(res.getDouble(res.getColumnIndex("buy_price")));
                item.setAmount(res.getDouble(res.getColumnIndex("amount")));
                item.setDateFromString(res.getString(res.getColumnIndex("date")));
                item.setTradingMarket(res.getString(res.getColumnIndex("trading_market")));
                item.setTradingMode(res.getString(res.getColumnIndex("trading_mode")));
            }
        } finally {
            res.close();
        }
        return item;
    }

    /**
     * Overwrites the row with the item's id, leaving account_index unchanged. Currency, long name,
     * market and mode come only from the ExchangeInfoItem; without one, each is written as empty
     * text, replacing the stored values.
     */
    public void updateHodlItem(HodlItem h) {
        String currency = "";
        String currency_long = "";
        String trading_market = "";
        String mode = "";

        ExchangeInfoItem info = h.getInfoItem();
        if(info != null) {
            currency = info.getCurrency();
            currency_long = info.getCurrencyLong();
            trading_market = info.getTradingMarket();
            mode = MarketFormatUtils.hasText(info.getTradingMode()) ? info.getTradingMode().toUpperCase() : "";
        }

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("currency", currency);
        contentValues.put("currency_long", currency_long);
        contentValues.put("buy_price", h.getBuyPrice());
        contentValues.put("amount", h.getAmount());
        contentValues.put("date", h.getFormattedDate());
        contentValues.put("trading_market", trading_market);
        contentValues.put("trading_mode", mode);
        // Changes nothing when no row has this id.
        db.update("hodlitems", contentValues, "id = ? ", new String[] { Long.toString(h.getId()) } );
    }
}
