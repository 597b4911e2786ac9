/*
 * Holds one product record as string fields plus a map of price entries, with a getter and setter
 * for each field and no other logic, so each value comes back exactly as it was set. Flags,
 * counts, times and sort order are all kept as text, so reading any of them as a number or boolean
 * is left to the caller. Price options live in priceMap as instances of the inner PriceMap class,
 * keyed by string. PriceMap is a non-static inner class, so each instance is tied to an enclosing
 * ProductInfoBean and must be created through one, as in product.new PriceMap().
 */
package tv.aniu.dzlc.bean;

import java.util.HashMap;

public class ProductInfoBean {

     private String adUrl;

     private String childs;

     private String detailId;

     private String displayFlag;

     private String id;//	唯一id

     private String introduction;

     private String investmentType;

     private String name;//	名字

     private String offsalepicUrl;//	产品下线图片地址

     private String onSaleFlag;

     private String onSaleTime;//	上架时间

     private String onsalepicUrl;//	上架图片地址

     private String paidType;

     /**
      * The field is declared with String keys and PriceMap values, but its accessors use the raw
      * HashMap type, so setPriceMap itself does not enforce that element type; only the code that
      * builds the map does.
      */
     private HashMap<String,PriceMap> priceMap;

     private String productType;

     private String purchaseFlag;

     private String relationId;

     private String seriesId;

     /**
      * soldCount and totalCount are separate strings, and nothing in this class relates one to the
      * other.
      */
     private String soldCount;

     /**
      * sort is text, so comparing two values as strings puts "10" before "9"; parse them first to
      * get numeric order.
      */
     private String sort;

     private String thumbnailUrl;//	缩略图

     private String totalCount;

    public String getAdUrl() {
        return adUrl;
    }

    public String getChilds() {
        return childs;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public String getName() {
        return name;
    }

    public String getOffsalepicUrl() {
        return offsalepicUrl;
    }

    public String getOnSaleFlag() {
        return onSaleFlag;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public String getOnsalepicUrl() {
        return onsalepicUrl;
    }

    public String getPaidType() {
        return paidType;
    }

    /**
     * Returns the raw HashMap, so a value read through it comes back as Object and must be cast,
     * as in (PriceMap) product.getPriceMap().get(key); if no map was set, the result is null.
     */
    public HashMap getPriceMap() {
        return priceMap;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getSort() {
        return sort;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setChilds(String childs) {
        this.childs = childs;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDisplayFlag(String displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffsalepicUrl(String offsalepicUrl) {
        this.offsalepicUrl = offsalepicUrl;
    }

    public void setOnSaleFlag(String onSaleFlag) {
        this.onSaleFlag = onSaleFlag;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setOnsalepicUrl(String onsalepicUrl) {
        this.onsalepicUrl = onsalepicUrl;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    /**
     * Stores the given map by reference without copying it or checking its entries, so later
     * changes by the caller show up here, and a map holding non-PriceMap values is accepted until
     * a reader casts one.
     */
    public void setPriceMap(HashMap priceMap) {
        this.priceMap = priceMap;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One price option, with every field a string that is set and read unchanged; as a non-static
     * inner class it holds a hidden reference to the ProductInfoBean that created it and cannot be
     * constructed on its own.
     */
    public class PriceMap {
        /**
         * activitiesMap is a plain string, so any structure inside it has to be parsed by the
         * caller.
         */
        private String activitiesMap;

        private String hiddenFlag;

        private String priceId;

         private String priceIntroduction;

         private String priceName;

         private String pricePeriod;

         private String priceType;

         /**
          * productPrice, ticketsCount and ticketsRatio are text, so arithmetic on them needs
          * parsing first, and blank or non-numeric text must be handled at that point.
          */
         private String productPrice;

         private String ticketsCount;

         private String ticketsRatio;

        public String getActivitiesMap() {
            return activitiesMap;
        }

        public String getHiddenFlag() {
            return hiddenFlag;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceIntroduction() {
            return priceIntroduction;
        }

        public String getPriceName() {
            return priceName;
        }

        public String getPricePeriod() {
            return pricePeriod;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getTicketsCount() {
            return ticketsCount;
        }

        public String getTicketsRatio() {
            return ticketsRatio;
        }

        public void setActivitiesMap(String activitiesMap) {
            this.activitiesMap = activitiesMap;
        }

        public void setHiddenFlag(String hiddenFlag) {
            this.hiddenFlag = hiddenFlag;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public void setPriceIntroduction(String priceIntroduction) {
            this.priceIntroduction = priceIntroduction;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public void setPricePeriod(String pricePeriod) {
            this.pricePeriod = pricePeriod;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setTicketsCount(String ticketsCount) {
            this.ticketsCount = ticketsCount;
        }

        public void setTicketsRatio(String ticketsRatio) {
            this.ticketsRatio = ticketsRatio;
        }
    }
}
