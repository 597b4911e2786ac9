package tv.aniu.dzlc;

/**
 * H5 pages of the anzt flavour opened through IntentUtil. The detail pages get their query
 * ("?id=", "?tpfId=") appended by the caller.
 */
public class Constant {

    /**
     * 产品详情
     */
    public static final String PRODUCT_DETAIL = AppConstant.AN_HOST + "anzt/ProductDetail.html";

    /**
     * 博弈产品详情
     */
    public static final String PRODUCT_BOYI_DETAIL = AppConstant.AN_HOST + "anzt/ProductBoyiDetail.html";

    /**
     * 策略调仓指令
     */
    public static final String WARE_DIRECTIVE = AppConstant.AN_HOST + "anzt/WareDirective.html";

    /**
     * 购物车
     */
    public static final String SHOPPING_CARTS = AppConstant.AN_HOST + "anzt/ShoppingCarts.html";

    /**
     * 充值
     */
    public static final String USER_RECHARGE = AppConstant.AN_HOST + "anzt/RechargeUser.html";

    /**
     * 金股套餐
     */
    public static final String GOLD_STOCK_PACKAGE = AppConstant.AN_HOST + "anzt/GoldStockPackage.html";

    private Constant() {
    }
}
