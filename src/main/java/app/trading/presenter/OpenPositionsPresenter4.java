package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import app.account.ui.OpenPositionListener;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.ClosePositionCallback;
import app.callbacks2.ErrorOnlyNotifier4;
import app.callbacks2.ErrorOnlyNotifier6;
import app.callbacks2.ErrorOnlyNotifier7;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenPositionsPresenter4 extends BasePresenter {

    /**
     * Set when the presenter is torn down; callbacks that arrive later leave the view alone.
     */
    private boolean destroyed = false;

    private OpenPositionListener view;

    private OrdersInteractor positionsRepository;

    private OrdersInteractor2 tradeService;

    protected ThemedActivity host;

    protected Fragment fragment;

    protected Context context;

    private ArrayList openPositions;
    private ArrayList openOrders;

    private ChartIndicatorPresenter chartService;

    private BillingController accountSettings;

    private HashMap detailCache;

    private ArrayList pendingDetailKeys;

    private OpenPositionResponse leveragePosition;

    private CountDownTimer refreshTimer;

    private ArrayList leverageOptions;

    private String marketSymbol;

    private String accountId;

    private String quoteCurrency = "USD";

    private boolean loading = false;

    private boolean isLocked = false;

    DecimalFormat priceFormat;
    DecimalFormat amountFormat;

    /**
     * Orden con el que se esta trabajando..
     */
    private OpenPositionResponse selectedPosition;

    private String currentLeverage = "NONE";

    private double leverageValue = 0.0f;

    public OpenPositionsPresenter4(OpenPositionListener view, Context context, ThemedActivity host, Fragment fragment, boolean isLocked, String quoteCurrency, String marketSymbol) {

        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Both formatters use the US locale so the decimal separator is always "." whatever the
        // device locale, which keeps the formatted text parseable by Double.valueOf.
        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

        //Objetos de interaccion con la interfaz de usuario
        this.view = view;

        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.isLocked = isLocked;

        // A null or empty argument keeps the "USD" default instead of overwriting it.
        if(quoteCurrency != null && !quoteCurrency.isEmpty()){
            this.quoteCurrency = quoteCurrency;
        }

        // A null or empty symbol leaves marketSymbol null, so loadMarketSymbol can fill it from
        // the first open market later.
        if(marketSymbol != null && !marketSymbol.isEmpty()){
            this.marketSymbol = marketSymbol;
        }

        //Objetos de consulta de datos
        positionsRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        //Objetos de interaccion con el servicio de datos
        tradeService = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        //Cargar datos de connfiguracion
        accountSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        chartService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        //Cargar detalles de las ordenes manejadas recientemente
        detailCache = new HashMap<>();

        pendingDetailKeys = new ArrayList<>();

        //Posiciones abiertas
        openPositions = new ArrayList<>();
        openOrders = new ArrayList<>();

        //Cache of leverage options
        leverageOptions = new ArrayList<>();

        //Formateador de los numeros
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");
    }

    /**
     * The cache key joins the three parts with "_", e.g. "BTC_USD_acc1". The pending-key list uses
     * ";" instead, so the two key formats must not be mixed.
     */
    private void storeDetails(String tradingMertcat, String marginMarket, String priceMarket, ArrayList details){

        String sDetailsKeys = tradingMertcat + "_" + marginMarket + "_" + priceMarket;

        if(detailCache != null){
            detailCache.put(sDetailsKeys, details);
        }
    }

    /**
     * Broker users never get the position list, only the empty panel. A locked presenter or an
     * empty list also falls back to the empty panel.
     */
    private void refreshView(){

        //Si esta logueado en broker
        if(this.accountSettings.isBrokerUser()) {

            //No muestra posiciones abiertas
            view.showNoPositions();
            view.showPositionsPanel();

        } else {

            //Muestra el panel de posiciones..
            if (openPositions != null && !openPositions.isEmpty() && !isLocked) {

                view.showPositionList();
                view.hidePositionsMessage();

            } else {

                view.showNoPositions();
                view.showPositionsPanel();
            }
        }
    }

    /**
     * Builds the label the way the leverage options are written and selects the first option that
     * matches, ignoring case. 0 becomes "CR.", and 2.5 becomes "2.5x" once initView has set the
     * "0.##" pattern. If nothing matches, no index is selected.
     */
    private void selectLeverage(double vLeverageValue){


        //Actualizar la informacion en leverage..
        if(leverageOptions != null) {

            String sLeverageValue = "";

            if(vLeverageValue == 0.0f) {
                sLeverageValue = "CR.";
            } else {
                sLeverageValue = priceFormat.format(new BigDecimal(vLeverageValue).setScale(2, RoundingMode.HALF_DOWN)) + "x";
            }

            //Recorremos las opciones disponibles...
            int index = 0;

            for (String leverageOption : (ArrayList<String>) leverageOptions) {

                if (leverageOption.equalsIgnoreCase(sLeverageValue)) {

                    // Para elegir el item del view
                    this.view.selectLeverageIndex(index);

                    break;
                }
                index++;
            }
        }
    }

    /**
     * Without credentials nothing is fetched. The list is set empty and loading is cleared here,
     * because no callback will clear it.
     */
    private void refreshPositions(){

        //Reset del panel
        view.resetPositionList();

        //Si no disponemos de credenciales para consultar..
        if(!positionsRepository.hasCredentials()) {

            //Indicador de carga (Oculto)
            view.hideLoadingIndicator();

            //Limpiar las opciones de leverage
            view.clearLeverageOptions();

            //Actualizar la vista
            ArrayList<OpenPositionResponse> results = new ArrayList<>();

            view.setPositions(results);

            //Mostrar el mensaje de li que no se pudo cargar.
            showError("");

            //Ya no esta cargando
            loading = false;

            return;
        }

        //Cargar las ordenes en el objeto de datos
        fetchOpenPositions();
    }

    /**
     * Adds one "tradingMarket;marginMarket;accountId" key per position and skips keys already
     * present, so positions sharing a market pair add only one key. Keys are never removed here,
     * so the list only grows.
     */
    private void collectPendingKeys(){

        //Key para validar el caso especial
        String sKeyDetail;

        if(openPositions != null && !openPositions.isEmpty()) {

            //Recorremos la lista de datos para ir cargando la informacion de la grafica...
            for (OpenPositionResponse pendingDetail : (ArrayList<OpenPositionResponse>) openPositions) {

                //Clave: mercado de trading;mercado de margen;cuenta
                sKeyDetail = pendingDetail.getTradingMarket() + ";" + pendingDetail.getMarginMarket() + ";" + accountId;

                //Si no fue agregado
                if(!pendingDetailKeys.contains(sKeyDetail)) {

                    //Agregar a la lista
                    pendingDetailKeys.add(sKeyDetail);
                }
            }
        }
    }

    /**
     * Valida los datos de entrada del valor de apalancamiento
     * @param leverage
     * @return
     */
    private boolean isLeverageValid(String leverage) {

        //Extraer el valor editado
        String editedValue = leverage;

        //Respuesta...
        boolean isValid = false;

        if (editedValue != null) {

            if (editedValue.isEmpty()) {

                String sMessage = context.getString(R.string.introduce_leverage_value_error_text);

                view.showLeverageError(sMessage);

                //Retornar Falso
                return false;
            } else {

                //Variables para convertir en numeros.
                double dblValor = 0.0f;
                double dblMax = 0.0f;
                double dblMin = 0.0f;

                try {

                    //Extraer el maximo valor permitido..
                    if (this.leverageOptions != null && this.leverageOptions.size() > 1) {

                        //Extraer el valor del ultimo item
                        dblMax = Double.valueOf(((String) this.leverageOptions.get(this.leverageOptions.size() - 1)).replace("x", ""));

                        //Convertir en numero el valor ingresado
                        dblValor = Double.valueOf(editedValue);
                    }

                } catch (Exception ex) {

                    //El maximo se extrajo pero el valor ingresado no es numerico..
                    if (dblMax != 0) {

                        view.showLeverageError(context.getString(R.string.introduce_leverage_value_error_text));

                        return false;
                    }
                }

                //Si no se pudo tener valor maximo.. Retornar Verdadero directamente..
                if(dblMax == 0){

                    //Retornar verdadero
                    return true;
                }

                //Si el valor es el apropiado..
                if (dblValor >= dblMin && dblValor <= dblMax) {

                    //Cambiar la bandera de que es valido
                    isValid = true;

                } else if (dblValor > dblMax) {

                    //Mostrar mensaje indicando que es mayor a lo necesario..
                    String sMessage = String.format(context.getString(R.string.max_leverage_value_error_text), dblMax);

                    view.showLeverageError(sMessage);
                }
            }
        }

        //Retornar el valor..
        return isValid;
    }

    private void hideProgress(){

        view.hideProgress();
    }

    private ArrayList loadCachedDetails(String sTradingMarket, String sTargetMarket, String sAccountSymbol){

        return null;
    }

    /**
     * Drops the position from the service cache before navigating, so the next screen does not
     * read the stale entry.
     */
    private void applyPositionUpdate(OpenPositionResponse position) {

        //Eliminar del servicio de cache
        tradeService.removePositionCache(position);

        //Notificar
        Navigator.openClosePositionV6(this.host);
    }

    /**
     * Cargar la moneda base de la cuenta seleccionada..
     */
    private void loadMarketSymbol() {

        if(!this.isLocked) {

            this.quoteCurrency = this.accountSettings.getQuoteCurrency();
            this.marketSymbol = this.accountSettings.getMarketSymbol();
        }

        //Si no hay simbolo...
        if(this.marketSymbol == null || this.marketSymbol.isEmpty()){

            //Extraer los simbolos...
            ArrayList<MarketItem> symbols = this.positionsRepository.getOpenMarkets(this.quoteCurrency);

            if(symbols != null && !symbols.isEmpty()){

                this.marketSymbol = symbols.get(0).getMarketCurrency().toUpperCase();
            }
        }
    }

    /**
     * The quote currency is passed for both currency arguments. Orders are matched to positions by
     * symbol, ignoring case, and every position gets a fresh list, possibly empty. The row index
     * follows the order of openPositions, which must match the adapter order.
     */
    private void fetchOpenOrders(){

        this.positionsRepository.loadOpenOrdersWithState(this.quoteCurrency, this.quoteCurrency, true,new ArrayListResultCallback6() {
            @Override
            public void onResult(ArrayList results, GenericError error) {

                //Este contenido, es sobre la actividad actual?
                if(view != null && !destroyed){

                    //ocultar indicador de carga..
                    view.hideLoadingIndicator();

                    //Si cargo correctamente..
                    if(error == null && results != null){

                        //Limpiar el listADO..
                        openOrders.clear();

                        //Agregar las posiciones a la lista
                        openOrders.addAll(results);

                        int index = 0;

                        //Recorrer las ordenes abiertas actuales para mostrar las ordenes en las posiciones...
                        for (OpenPositionResponse position : (ArrayList<OpenPositionResponse>) openPositions) {

                            //Lista de ordenes abiertas para una posicion.
                            ArrayList<OpenOrderResponse> openOrdersList = new ArrayList<>();

                            //Recorrer las posiciones buscando el simbolo de esa posicion..
                            for(OpenOrderResponse openOder : (ArrayList<OpenOrderResponse>)openOrders){

                                //Si esta orden es para esta posicion..
                                if(position.getSymbol().equalsIgnoreCase(openOder.getSymbol())) {

                                    //Agregarlo a la lista de ordenes abiertas para esta posicion
                                    openOrdersList.add(openOder);
                                }
                            }

                            //Colocar la lista en la posicion
                            position.setOpenOrders(openOrdersList);

                            //Para que actualizar la interfaz
                            view.updatePositionOrders(position, index);

                            index ++;
                        }
                    }
                }
            }
        });
    }

    /**
     * loading is set here and cleared in the callback, even when the presenter was destroyed, so
     * onResume and onDataRefresh do not start a second fetch while one is running.
     */
    private void fetchOpenPositions(){

        //Actualizar el status de loading
        loading = true;

        String sQuoteCurrency = this.quoteCurrency;

        String sMarketSymbol = this.marketSymbol;

        //Mostrar loader..
        view.showLoading();

        //Ocultar la leverage info.
        view.clearLeverageOptions();

        //Reinicia la lista
        view.resetPositionList();

        //Cargar los datos de las ordenes...
        this.tradeService.getTradeHistoryDefault(sQuoteCurrency, sMarketSymbol, !isLocked, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList results, GenericError error) {
                if(view != null && !destroyed) {

                    //ocultar el mensaje de refrescar...
                    view.hideLoadingIndicator();

                    //Limpiar las posiciones anteriores
                    openPositions.clear();

                    if(error == null) {

                        //Si no viene vacia la data
                        if(results != null) {

                            //Agregar las posiciones a la lista
                            openPositions.addAll(results);

                            //Cargar toda la informacion
                            view.setPositions(results);

                            //Si es diferente de cero...
                            if(results.isEmpty()){

                                //Agregar content de no encontro nada...
                                view.showEmptyMessage(context.getString(R.string.no_open_positions_text));

                            } else {

                                //Colecar las claves que faltan por cargar para el detail
                                collectPendingKeys();

                                //Cargar lo que se pueda..
                                loadPositionDetailsForKeys();

                                // Open orders are fetched only when unlocked, and only after the
                                // positions exist, because they are attached to those position
                                // objects.
                                if(!isLocked) {

                                    //cargar las ordenes...
                                    fetchOpenOrders();
                                }
                            }

                            //Para que se coloquen todos los panel en cero.
                            view.resetPositionList();

                        } else {

                            //Mostrar el mensaje de lo que no se pudo cargar
                            showError("");

                            //cargar como lista vacia..
                            view.setPositions(new ArrayList<OpenPositionResponse>());
                        }

                    } else {

                        //Ocultar indicador de carga.
                        view.hideLoadingIndicator();

                        // These three codes go to the host log and are shown as given. Any other
                        // error goes through showError, which may replace the text with a
                        // connectivity or credentials message.
                        if (error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {

                            //Notificar al host
                            notifyHost(error.getErrorMessage());

                            view.showErrorMessage(error.getErrorMessage());

                        } else {

                            //Mostrar falla la conexion..
                            showError(error.getErrorMessage());
                        }

                        //cargar como lista vacia..
                        view.setPositions(new ArrayList<OpenPositionResponse>());
                    }
                }

                //Actualizar el status de loading
                loading = false;

                 //refresh de los colores de los campos
                refreshView();
            }
        });
    }

    /**
     * Iterates over a copy of the pending keys, so keys added while the loop runs do not disturb
     * it. Keys that do not split into exactly three parts are skipped.
     */
    private void loadPositionDetailsForKeys(){

        //Validar la variable..
        if(this.pendingDetailKeys != null && !this.pendingDetailKeys.isEmpty()) {

            //Clon de la lista
            ArrayList<String> pendingCopy = new ArrayList<String>();

            pendingCopy.addAll(pendingDetailKeys);

            //Array de datos
            String[] aSplit;

            //Recorremos la lista de datos para ir cargando la informacion de la grafica...
            for (String pendingDetailKey : pendingCopy) {

                //Separar las claves...
                aSplit = pendingDetailKey.split(";");

                //Si tiene 3 elementos..
                if (aSplit.length == 3) {

                    //Simbolo de trading
                    String targetMarket = aSplit[0];

                    //Simbolo de Margen
                    String marginMarket = aSplit[1];

                    //Simbolo de la cuenta
                    String priceMarket = aSplit[2];

                    //Cargar las monedas desde el cache..
                    ArrayList cachedDetails = loadCachedDetails(targetMarket, marginMarket, priceMarket);

                    //Si encuentro el detail...
                    int itemIndex = 0;

                    // Cached details are applied only to rows with the same trading and margin
                    // market. The row index counts every position, so it stays aligned with the
                    // list.
                    if (cachedDetails != null) {

                        //Recorrer la lista
                        for (OpenPositionResponse orderItem : (ArrayList<OpenPositionResponse>) openPositions) {

                            if (orderItem.getTradingMarket().equalsIgnoreCase(targetMarket) && orderItem.getMarginMarket().equalsIgnoreCase(marginMarket)) {

                                //Colocar el historial
                                orderItem.setHistoryTicker(cachedDetails);

                                view.updatePositionRow(orderItem, itemIndex);
                            }

                            itemIndex++;
                        }

                    } else {

                        //Validar si la cuenta es de futuros
                        MarketFormatUtils.isFuturesMarket(priceMarket);

                        // The callback runs later against whatever openPositions holds then,
                        // matching rows again by market pair. Only non-empty results are cached.
                        chartService.loadOrdersFiltered(targetMarket, marginMarket, "60", priceMarket, "24", new ListErrorCallback() {

                            @Override
                            public void onError(final ArrayList results, GenericError error) {

                                //Este contenido, es sobre la actividad actual?
                                if (view == null || destroyed) {
                                    return;
                                }

                                int index = 0;

                                //Recorrer la lista
                                for (OpenPositionResponse orderItem : (ArrayList<OpenPositionResponse>) openPositions) {

                                    if (orderItem.getTradingMarket().equalsIgnoreCase(targetMarket) && orderItem.getMarginMarket().equalsIgnoreCase(marginMarket)) {

                                        //Colocar el historial
                                        if (results != null) {

                                            orderItem.setHistoryTicker(results);

                                            view.updatePositionRow(orderItem, index);
                                        }
                                    }

                                    index++;
                                }

                                if (results != null && !results.isEmpty()) {

                                    storeDetails(targetMarket, marginMarket, priceMarket, results);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private void showNotLoggedIn(){

        String sMessage = this.context.getString(R.string.broker_user_not_logged_message);

        view.showErrorMessage(sMessage);
    }

    /**
     * Priority of messages: no network first, then missing credentials, then the given text. A
     * generic text is used only when the given text is null or empty.
     */
    private void showError(String sMessage){

        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(context);

        if(!connectivityMonitor.isNetworkAvailable()) {

            sMessage = context.getString(R.string.connection_error);

        } else if (!this.positionsRepository.hasCredentials()) {

            sMessage = context.getString(R.string.positions_api_key_error);

        } else if (sMessage == null || sMessage.isEmpty()) {

            sMessage = context.getString(R.string.generic_data_error);
        }

        view.showErrorMessage(sMessage);
    }

    private void notifyHost(String message){

        if(this.host != null){

            this.host.logScreen(message);
        }
    }

    /**
     * Any previous timer is cancelled first so that only one countdown runs. Progress goes from 0
     * to 10000 over 6 s; for example, 3000 ms left gives (6000-3000)*10000/6000 = 5000.
     */
    private void startTimer(){

        //Cancelar el proceso de refrescar
        cancelRefreshTimer();

        //Hasta 6 segundos de espera..
        refreshTimer = new CountDownTimer(6000, 10) {

            public void onTick(long millisUntilFinished) {

                //Actualiza el progreso..
                view.setProgress((int)((6000 - millisUntilFinished) * 10000f / 6000f));
            }
            //Llegue a cero y no se realizo el proceso..
            public void onFinish() {

                view.onRefreshComplete();
            }
        }.start();
    }

    private void cancelRefreshTimer(){

        if(this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    /**
     * submitClose is not read, so confirming always sends the close.
     */
    public void confirmClosePosition(OpenPositionResponse position, boolean submitClose) {

        closePosition(position);
    }

    @Override
    public void onStart() {

    }
    /**
     * The price pattern is set here rather than in the constructor. Labels built before initView
     * use the default number format.
     */
    @Override
    public void initView() {

        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.##");

        hideProgress();

        loadMarketSymbol();
    }

    @Override
    public void onDestroy() {

        //Liberar los recursos
        this.positionsRepository.dispose();
        this.accountSettings.disposeResources();

        //Detener el contador de refresco
        cancelRefreshTimer();

        //Marcar el presentador como destruido..
        destroyed = true;
    }

    public void openChart(String targetMarket, String marginMarket){

        Navigator.openJalneBex(this.host, marginMarket, targetMarket);

    }

    /**
     * Unparseable input leaves the price at 0, which is still submitted. This method and
     * submitAmountMarket submit as market, and submitAmountPending does not. Nothing is sent when
     * no position is selected.
     */
    public void submitAmount(String closePrice){

        double dblClosePrice = 0.0f;

        try {

            dblClosePrice = Double.valueOf(closePrice);

        } catch (NumberFormatException ex) {
        }

        submitPriceChange(selectedPosition, dblClosePrice, true);
    }

    public void stopRefresh(){

        //Stop del proceso..
        cancelRefreshTimer();

        //ocultar loading de confirmacion
        view.hideRefreshing();
    }

    public void onRefreshDone(){

        this.view.onRefreshComplete();
    }

    public void switchToLimit(OpenPositionResponse position, int adapterPosition){

        if(position != null){

            ClosePositionRequest closePositionParams = position.getClosePositionRequest();

            // Changes the order type only when it differs, so the row is not redrawn needlessly.
            // getOrderType must not be null here.
            if(closePositionParams != null && !closePositionParams.getOrderType().equalsIgnoreCase("Limit")) {

                //cambiar la bandera de tipo de orden
                closePositionParams.setOrderType("Limit");

                view.refreshPosition(position, adapterPosition);
            }
        }
    }

    public void switchToMarket(OpenPositionResponse position, int adapterPosition){

        if(position != null){

            ClosePositionRequest closePositionParams = position.getClosePositionRequest();

            if(closePositionParams != null && !closePositionParams.getOrderType().equalsIgnoreCase("Market")) {

                //cambiar la bandera de tipo de orden
                closePositionParams.setOrderType("Market");

                view.refreshPosition(position, adapterPosition);
            }
        }
    }

    public void updatePosition(OpenPositionResponse position){

        applyPositionUpdate(position);
    }

    /**
     * Market closes are forced to the full absolute quantity, e.g. -3 becomes 3, before the
     * confirmation or the direct close.
     */
    public void handleCloseRequest(OpenPositionResponse position, int adapterPosition, boolean isMarket) {

        //Preparar los valores iniciales...
        if(isMarket){

            ClosePositionRequest closePositionParams = position.getClosePositionRequest();

            if(closePositionParams != null) {

                //Aseguramos establecer el valor de mercado..
                closePositionParams.setOrderType("Market");

                //Cerrar la cantidad completa..
                closePositionParams.setQuantity( Math.abs(position.getQuantity()));

                if(!isLocked){

                    //Mostrar el preview..
                    view.showClosePreview(position, adapterPosition);
                }
            }
        }


        //Si esta habilitado el mensaje de confirmacion..
        if(this.accountSettings.isConfirmRequired()){

            //Mostrar el message de confirmacion
            showCloseConfirmation(position, isMarket);

        } else {

            //Continuar con el proceso de cerrar la posicion
            closePosition(position);
        }
    }

    public void clearSelection(){

        //Quitar el indicador de seleccion de las posiciones
        view.resetSelection();

        //Ya no hay nada seleccionado
        selectedPosition = null;
    }

    public void hideSheet(){

        view.hideLeverageSheet();
    }

    public void onRetry() {

        //Notificar de que ya termino el refrescamiento..
        view.onRefreshComplete();
    }

    /**
     * Establecer los valores que vienen desde el bundle.
     * @param leverageItem
     */
    public void setLeveragePosition(OpenPositionResponse leverageItem){

        // The leverage string must parse as a double, or Double.valueOf throws. The options are
        // replaced with the service list for this market pair, and the current value is then
        // selected.
        if(leverageItem != null && leverageItem.getLeverage() != null){

            //Elemento con el que estoy trabajando...
            this.leveragePosition = leverageItem;

            //Extraer el valor de laveranger
            this.leverageValue = Double.valueOf(leverageItem.getLeverage());

            //Extraer las opciones disponibles..
            ArrayList leverageList = this.tradeService.getOrders(leverageItem.getTradingMarket(), leverageItem.getMarginMarket());

            //Extraer el valor actual
            String sCurrentLeverageValue = (priceFormat.format(new BigDecimal(this.leverageValue).setScale(2, RoundingMode.HALF_DOWN)));

            this.leverageOptions.clear();

            this.leverageOptions.addAll(leverageList);

            this.view.showLeverageOptions(this.leverageOptions, sCurrentLeverageValue);

            //Seleccionar la opcion actual
            this.selectLeverage(this.leverageValue);
        }
    }

    public void showLeverageSheet(){

        view.openLeverageSheet();
    }

    @Override
    public void onPause() {

    }

    public void openPositionChart(OpenPositionResponse position){

        if(position != null){

            //Mostrar la informacion en el panel
            openChart(position.getTradingMarket(), position.getMarginMarket());
        }
    }

    public void submitAmountPending(String closePrice){

        double dblClosePrice = 0.0f;

        try {

            dblClosePrice = Double.valueOf(closePrice);

        } catch (NumberFormatException ex) {
        }

        submitPriceChange(selectedPosition, dblClosePrice, false);
    }

    public void submitAmountMarket(String amount){

        double dblClosePrice = 0.0f;

        try {

            dblClosePrice = Double.valueOf(amount);

        } catch (NumberFormatException ex) {
        }

        submitPriceChange(selectedPosition, dblClosePrice, true);
    }

    public void onLeverageSubmitted(String value){

        //Actualizar el valor del apalancamiento.
        updateLeverage(value);
    }

    /**
     * Maps an option back to editable text: "CR." becomes "0", and "10x" becomes "10". An index
     * past the end is ignored. A negative index is not guarded.
     */
    public void onLeverageSelected(int index){

        //Si hay opciones de leverage...
        if(leverageOptions != null && leverageOptions.size() > index){

            //Valor que habia seleccionado
            String itemData = (String)leverageOptions.get(index);

            //Opcion seleccionada para modificar
            String sLeverageValue = "";

            if (itemData.equalsIgnoreCase("CR.")) {

                sLeverageValue = "0";

            } else {

                sLeverageValue = itemData.replace("x", "");
            }

            //Actualizar el texto...
            view.setLeverageText(sLeverageValue);
        }
    }

    /**
     * Rounds the typed value down to a whole number of steps, then applies the decimals and
     * rounding step. The step size is cast to int, so steps below 1 become 0 and skip the step
     * rounding. With step 5, 17 becomes 3*5 = 15. On any exception the value reached so far is
     * kept. The result is stored as the limit, not the quantity.
     */
    public void setCloseQuantity(String quantity, OpenPositionResponse position, int adapterPosition) {

        if(position != null) {

            ClosePositionRequest closeRequest = position.getClosePositionRequest();

            if (closeRequest != null) {

                if (MarketFormatUtils.isNumeric(quantity)) {

                    //Valor ingresado
                    double dblClosePrevValue = Double.parseDouble(quantity);

                    //Actualizar la cantidad cerrada...
                    double dblValue = dblClosePrevValue;

                    try {

                        ExchangeInfoItem infoItem = position.getInfoItem();

                        if (infoItem != null) {

                            //Extraer el valor que se puede dividir la cantidad actual..
                            int value = (int) infoItem.getStepSize();

                            //round de la cantidad
                            if (value > 0) {

                                //Extraer el value del step size
                                BigDecimal roundStepingSize = new BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN);

                                //Extraer lo que se puede dividir..
                                BigDecimal currentamount = new BigDecimal(dblValue).setScale(10, RoundingMode.HALF_DOWN);

                                //Extraer lo que se puede dividir..
                                BigDecimal currentSizeValue = currentamount.divideToIntegralValue(roundStepingSize);

                                //Cantidad que se puede vender de una vez..
                                currentamount = currentSizeValue.multiply(roundStepingSize);

                                //Cantidad total a vender
                                dblValue = currentamount.doubleValue();
                            }

                            //Extraer las cantidades a colocar..
                            int quantityDecimals = infoItem.getDecimals();

                            //Conseguir la cantidad final, formateada...
                            dblValue = Double.valueOf(MarketFormatUtils.formatAmountDecimals(dblValue, quantityDecimals));

                            //Redondear al ultimo tick..
                            dblValue = MarketFormatUtils.roundLastDigitUp(dblValue, infoItem.getRoundingStep(), quantityDecimals);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Colocar el valor  de cantidad..
                    closeRequest.setLimit(dblValue);

                    //Actualizar la interfaz de usuario acorde a la posicion
                    view.updateCloseQuantity(position, adapterPosition);
                }
            }
        }
    }

    /**
     * Percent of the absolute position: 25% of -10 gives 2.5. On futures accounts it is then
     * rounded down to whole contracts, so with contract size 1, 2.5 becomes 2.
     */
    public void setClosePercent(int percent, OpenPositionResponse position, int adapterPosition){

        if(position != null) {

            ClosePositionRequest closeRequest = position.getClosePositionRequest();

            if (closeRequest != null) {

                double dblClosePrevValue = Math.abs(position.getQuantity());

                //Calcular el porcentaje...
                double dblValue = dblClosePrevValue * percent / 100;

                //Si es para futuros..
                if(MarketFormatUtils.isFuturesMarket(accountId)) {

                    //Redondear al multiplo del tamaño de contrato...
                    ExchangeInfoItem infoItem = position.getInfoItem();

                    if (infoItem != null) {

                        //Extraer los contratos de la moneda..
                        double quoteQuantity = Double.valueOf(infoItem.getContractSize());

                        if (quoteQuantity > 0.0f) {

                            //Extraer el value del step size
                            BigDecimal roundStepingSize = new BigDecimal(quoteQuantity).setScale(10, RoundingMode.HALF_DOWN);

                            //Extraer lo que se puede dividir..
                            BigDecimal currentamount = new BigDecimal(dblValue).setScale(10, RoundingMode.HALF_DOWN);

                            //Extraer lo que se puede dividir..
                            BigDecimal currentSizeValue = currentamount.divideToIntegralValue(roundStepingSize);

                            //Cantidad que se puede vender de una vez..
                            currentamount = currentSizeValue.multiply(roundStepingSize);

                            //Cantidad total a vender
                            dblValue = currentamount.doubleValue();
                        }
                    }
                }

                //Colocar el valor  de cantidad..
                closeRequest.setQuantity( dblValue);

                //Actualizar la interfaz de usuario acorde a la posicion
                view.updateCloseField(position, adapterPosition);
            }
        }
    }

    /**
     * Rejects amounts above the absolute position size and redraws the field with the previous
     * value. A non-numeric string makes parseDouble throw, because there is no check here.
     */
    public void setCloseAmount(String quantity, OpenPositionResponse position, int adapterPosition){


        if(position != null){

            ClosePositionRequest closeRequest = position.getClosePositionRequest();

            if(closeRequest != null) {

                //Conseguir la cantidad final, formateada...
                double dblValue = Double.parseDouble(quantity);

                //Si es mayor a la disponible
                if (dblValue > Math.abs(position.getQuantity())) {

                    //Simplemente colocar el valor allí
                    view.updateCloseField(position, adapterPosition);

                    //El valor ingresado es erroneo..
                    String message = context.getString(R.string.invalid_amount_error);

                    view.showCloseError(message);

                    //Salirnos del modo de edicion
                    return;
                }

                //Obtener la info para validar si se puede...
                ExchangeInfoItem infoItem = position.getInfoItem();

                if (infoItem != null) {

                  //Ahora hay una validacion de hasta puede recibir de cantidad
                    int quantityDecimals = infoItem.getQuantityDecimals();

                    //Conseguir la cantidad final, formateada...
                    dblValue = Double.valueOf(MarketFormatUtils.formatAmountDecimals(dblValue, quantityDecimals));

                    //Si es para futuros..
                    if(MarketFormatUtils.isFuturesMarket(accountId)) {

                        //Redondear al multiplo del tamaño de contrato...
                        double quoteQuantity = Double.valueOf(infoItem.getContractSize());

                        // Rounding down to the contract multiple: with size 0.5, 1.7 gives 3*0.5 =
                        // 1.5.
                        if (quoteQuantity > 0.0f) {

                            //Extraer el value del step size
                            BigDecimal roundStepingSize = new BigDecimal(quoteQuantity).setScale(10, RoundingMode.HALF_DOWN);

                            //Extraer lo que se puede dividir..
                            BigDecimal currentamount = new BigDecimal(dblValue).setScale(10, RoundingMode.HALF_DOWN);

                            //Extraer lo que se puede dividir..
                            BigDecimal currentSizeValue = currentamount.divideToIntegralValue(roundStepingSize);

                            //Cantidad que se puede vender de una vez..
                            currentamount = currentSizeValue.multiply(roundStepingSize);

                            //Cantidad total a vender
                            dblValue = currentamount.doubleValue();
                        }
                    }
                }

                //Colocar el valor  de cantidad..
                closeRequest.setQuantity( dblValue);

                //Actualizar la interfaz de usuario acorde a la posicion
                view.updateCloseField(position, adapterPosition);
            }
        }
    }
    /**
     * Reformats the input to at most two decimals, truncated, e.g. "3.456" becomes "3.45". If
     * parsing fails, the raw text is validated and dblLeverageValue stays 0. When validation
     * fails, the last accepted leverage is restored in the field.
     */
    public void onLeverageEntered(String value){

        //Para convertir en numero el valor..
        double dblLeverageValue = 0.0f;

        try {

            try {

                //Convertir en numero
                dblLeverageValue = Double.parseDouble(value);

                //Formatear de acuerdo a los decimales permitos
                DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                priceFormat.setRoundingMode(RoundingMode.DOWN);
                priceFormat.applyPattern("0.##");

                //Si es diferente de CR.
                value = priceFormat.format(new BigDecimal(dblLeverageValue).setScale(2, RoundingMode.HALF_DOWN));

                //Colocar el valor real como modificamos el formato
                view.setLeverageText(value);

            } catch (NumberFormatException error) {
            }

            //Validar si el valor ingresado es Correcto o no..
            if (isLeverageValid(value)) {

                //Limpiar el mensaje de error si existe
                view.clearLeverageError();

                //Seleccionar el item correcto
                selectLeverage(dblLeverageValue);

                //Actualizar el valor de la variable.
                this.leverageValue = Double.valueOf(value);

                //valor actual para leverage.
                this.currentLeverage = value;

            } else {

                String originalValue = priceFormat.format(new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN));

                //Restaurar el valor original..
                view.setLeverageText(originalValue);
            }

        } catch (Exception ex) { }
    }

    public void onLeverageSheetClosed() {

    }

    /**
     * loadMarketSymbol runs first so the refresh uses the current account settings. No new refresh
     * starts while one is loading.
     */
    public void onResume() {

        loadMarketSymbol();

        //Si esta cargando la informaci√≥n
        if(!loading){

            //refrescar automaticamente.
            refreshPositions();
        }
    }

    public void confirmCloseAll() {

        //Mostrar mensaje de confirmacion...
        view.showCloseAllConfirm(this.context.getString(R.string.close_all_positions_confirmation_text));
    }

    /**
     * Broker users without access are stopped before any request. Every cached position is closed
     * with a request built from the position itself.
     */
    public void closeAllPositions(){

        //Antes de intentar hacer la solicitud de cerrar la orden
        // Validar si esta logueado en el broker o no...
        boolean isBrokerUser = accountSettings.isBrokerUser();
        boolean isBrokerLogged = accountSettings.hasBrokerAccess();

        if(isBrokerUser && !isBrokerLogged){

            showNotLoggedIn();

            return;
        }

        //Mostrar el loading
        view.showLoading();

        //Request de las ordenes necesarias...
        ArrayList<ClosePositionRequest> closePositionsRequest = new ArrayList<>();

        ClosePositionRequest closeRequest;

        //Recorrer las posiciones abiertas y ejecutar la orden de cerrar las posiciones..
        if(this.openPositions != null){

            for(OpenPositionResponse position : (ArrayList<OpenPositionResponse>)openPositions){

                //Solicitud de orden
                closeRequest  = new ClosePositionRequest(position);

                //Agregar la solicitud a la lista...
                closePositionsRequest.add(closeRequest);
            }
        }

        // Mandarlos al servicio de cerrar posiones...
        this.tradeService.closeAllPositions(closePositionsRequest, accountId, new ErrorOnlyNotifier4() {
            @Override
            public void onResult(GenericError error) {

                //Este contenido, es sobre la actividad actual?
                if(view != null && !destroyed){

                    //ocultar indicador de carga..
                    view.hideLoadingIndicator();

                    if(error == null){

                        //Refrescar todas las posiciones..
                        fetchOpenPositions();

                    } else {

                        //Mostrar el error..
                        String errorMessage = context.getString(R.string.close_position_error_text);

                        view.showErrorDialog(errorMessage);
                    }
                }
            }
        });
    }

    public void onCloseAllConfirmed() {

        closeAllPositions();
    }

    /**
     * For market closes the full absolute quantity is shown. Limit closes require a non-zero limit
     * price and a non-zero quantity, and otherwise stop with an error before the dialog.
     */
    public void showCloseConfirmation(OpenPositionResponse position, boolean isMarket){

        //Atajos a la informacion de la posicion..
        if(position != null) {

            ClosePositionRequest closeRequest = position.getClosePositionRequest();

            if (closeRequest != null) {

                //Cantidad cerrada si es la primera vez que se calcula
                double quantity = 0.0f;
                boolean isMarketOrder;
                double closePrice = 0.0f;


                if(isMarket){

                   quantity = Math.abs(position.getQuantity());

                   isMarketOrder = true;
                }
                else {

                    isMarketOrder = closeRequest.getOrderType().equalsIgnoreCase("Market");

                    closePrice = closeRequest.getLimit();

                    if (!isMarketOrder && closePrice == 0.0f) {

                        //Falta el precio de cierre
                        String errorMessage = context.getString(R.string.select_a_closing_price);

                        view.showCloseError(errorMessage);

                        return;
                    }

                    //Cantidad al Closeree
                    quantity = closeRequest.getQuantity();

                    //Validar que no se haya intentado cerrar el 100%
                    if (quantity == 0.0f) {

                        String errorMessage = context.getString(R.string.invalid_amount_error);

                        view.showCloseError(errorMessage);

                        return;
                    }

                    quantity = Math.abs(quantity);
                }

                //Titulo del margen.
                String sTitle = this.context.getString(R.string.close_position_margin_confirmation_title);

                //Texto del Side a mostrar.
                String side = this.context.getString(R.string.sell_title).toUpperCase();

                if(closeRequest.isBuy()){

                    //BUY
                    side = this.context.getString(R.string.buy_title).toUpperCase();
                }

                //Texto del precio a mostrar
                String sPrice = "";

                if(isMarketOrder) {

                    sPrice = context.getString(R.string.market_price).toLowerCase();

                }  else {

                    sPrice = MarketFormatUtils.formatAmountFull(closePrice, false, false, 8, 2);
                }

                //Currency de la posicion.
                String tradingMarket = position.getSymbol();

                //Validar la informacion de la posicion para localizar el simbolo..
                ExchangeInfoItem infoItem =  position.getInfoItem();

                if(infoItem != null){

                    //Colocar en el formato del cliente.
                    tradingMarket = infoItem.getBaseCoin() + "/" + infoItem.getQuoteCoin();
                }

                //Texto de contratos
                String contracts = context.getString(R.string.contracts).toLowerCase();

                //"Buy 355 contracts of BTC/USD at 9300?"
                String sText = "" + side
                        + " " + amountFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN))
                        + " " + contracts
                        + " " + context.getString(R.string.of).toLowerCase()
                        + " " + tradingMarket
                        + " " + context.getString(R.string.at).toLowerCase()
                        + " " + sPrice
                        + "?";

                view.showConfirmDialog(sTitle, sText, position, isMarket);
            }
        }
    }

    public void closePosition(OpenPositionResponse position){

        //Antes de intentar hacer la solicitud de cerrar la orden
        // Validar si esta logueado en el broker o no...
        if(position != null){

            ClosePositionRequest cpRequest = position.getClosePositionRequest();

            if(cpRequest != null) {

                boolean isBrokerUser = accountSettings.isBrokerUser();
                boolean isBrokerLogged = accountSettings.hasBrokerAccess();

                if(isBrokerUser && !isBrokerLogged){

                    showNotLoggedIn();

                    return;
                }

                //Mostrar el loading
                view.showLoading();

                // onComplete refreshes the list on both success and error. onTradeResult does not
                // check whether the presenter was destroyed before using the view.
                this.tradeService.closePosition(cpRequest, new ClosePositionCallback() {

                    @Override
                    public void onResult(ClosePositionResponse response, GenericError error) {

                        //Este contenido, es sobre la actividad actual?
                        if(view != null && !destroyed){

                            //ocultar indicador de carga..
                            view.hideLoadingIndicator();

                            if(error != null){

                                String errorMessage = error.getErrorMessage();

                                //Mostrar el error..
                                view.showCloseError(errorMessage);

                            } else {

                                String message = context.getString(R.string.close_position_order_ok);

                                //Notificar en el view..
                                view.showSuccess(message);
                            }

                            //Refrescar todas las posiciones..
                            refreshPositions();
                        }
                    }

                    @Override
                    public void onBrokerResult(BrokerTradeResult result) {

                        //Cuando ocurra un evento..
                        view.hideLoadingIndicator();

                        //Notificar en el view..
                        view.showTradeResult(result);

                        //Si ya estuvo Done...
                        if(result.isCompleted()){

                            //Traer nuevamente la informacion..
                            fetchOpenPositions();

                            //Esperar algunos segundos...
                            startTimer();
                        }
                    }
                });
            }
        }
    }

    public void submitPriceChange(OpenPositionResponse position, double closePrice, boolean isMarket){

        if(position != null){

            //Mostrar el status de sumitting..
            view.showSubmitting();

            //Enviar la orden con el nuevo precio..
            this.tradeService.placeOrder(closePrice, isMarket, position.getSymbol(), position.isBuy(),new ErrorOnlyNotifier6() {
                @Override
                public void onResult(GenericError error) {

                    //Este contenido, de la actividad actual?
                    if(view != null && !destroyed){

                        //Ocultar el spinner para poder recibir mas clicks..
                        view.hideSpinner();

                        if (error != null) {

                            //mostrarCH el mensaje anterior. informado por el servidor.
                            String sMessage = error.getErrorMessage();

                            view.showPlaceError(sMessage);

                        } else {

                            //Salir del modo de seleccion de posiciones.
                            view.resetSelection();

                            //Refrescar las posiciones
                            fetchOpenPositions();
                        }
                    }
                }
            });
        }
    }

    /**
     * The leverage is sent as given. It is applied locally only after the service reports no
     * error, and a value that does not parse leaves leverageValue unchanged while currentLeverage
     * still takes the text.
     */
    public void updateLeverage(String leverage){

        if(leveragePosition != null) {

            //Mostrar el status de updatting...
            view.showUpdating();

            //Crear la orden donde modifico el apalancamiento..
            tradeService.placeLimitOrder(leverage, leveragePosition.getTradingMarket(), leveragePosition.getMarginMarket(), "LONG", null, new ErrorOnlyNotifier7() {
                @Override
                public void onResult(final GenericError error) {

                    //Este contenido, de la actividad actual?
                    if(view != null && !destroyed){

                        //Terminar de mostrar el estado de UPDATING...
                        view.hideUpdating();

                        if (error != null) {

                            //Mensaje utilizado para mostrar..
                            String sMessage;

                            //No hay conexion..
                            ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(context);

                            if(!connectivityMonitor.isNetworkAvailable()){

                                sMessage = context.getString(R.string.connection_error);

                            } else if(!positionsRepository.hasCredentials()){


                                sMessage = context.getString(R.string.update_leverage_api_keys_error_text);

                            } else {

                                //Extraer el mensaje..
                                sMessage = error.getErrorMessage();

                                if(sMessage == null || sMessage.isEmpty()){

                                    sMessage = context.getString(R.string.update_leverage_generic_error_text);
                                }
                            }

                            //Mostrar el mensaje..
                            view.showLeverageError(sMessage);


                        }  else {

                            //Ocultar el panel de apalancamiento...
                            view.hideLeverageSheet();

                            //Actualizar los valores de apalancamiento.
                            try {

                                leverageValue = Double.valueOf(leverage);

                                //valor actual para leverage.
                                currentLeverage = leverage;

                            } catch (Exception ex){ }

                            //Actualizar las posiciones abiertas..
                            refreshPositions();
                        }
                    }
                }
            });
        }
    }

    /**
     * The account id must be read before refreshing, because the detail keys and the futures
     * checks use it. The positions are not refreshed while the bottom sheet is open.
     */
    public void onDataRefresh() {

        //Extraer el ID de la cuenta configurada...
        accountId = this.accountSettings.getAccountId();

        //Colocar la licon de la moneda actual.
        loadMarketSymbol();

        //Si cierre el bottomSheet
        if(!view.isSheetVisible()){

            //Si no esta cargando
            if(!loading){

                //refrescar automaticamente.
                refreshPositions();
            }
        }

        //Mostrar los valores anteriores...
        refreshView();
    }
}
