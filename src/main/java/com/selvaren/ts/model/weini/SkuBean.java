/*
 * Holds one SKU record that Gson reads from JSON, with @SerializedName mapping mostly capitalised
 * keys onto the fields and Lombok generating the accessors, equals and hashCode. Two fields are
 * kept locally rather than read from a key: Quantity has no key annotation, and the delivery
 * string id is worked out from DeliveryCode. A hand-written toString lists every field through its
 * getter.
 */
package com.selvaren.ts.model.weini;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import lombok.Data;

@Data
public class SkuBean implements Serializable {

  /**
   * These are static, so Gson neither writes them out nor fills them from the instance data.
   */
  public static final String WEI_NI_SKU_BEAN = "wei_ni_sku_bean";
  public static final String WEI_NI_SKU_BEAN_SUM = "wei_ni_sku_bean_sum";

  @SerializedName("SaleType")
  private Integer SaleType;

  @SerializedName("SkuImgUrl")
  private String SkuImgUrl;

  @SerializedName("ValidDay")
  private String ValidDay;

  @SerializedName("RetailPrice")
  private Double RetailPrice;

  @SerializedName("Category")
  private String Category;

  @SerializedName("controlPrice")
  private String controlPrice;

  @SerializedName("BarCode")
  private String BarCode;

  @SerializedName("DeliveryCode")
  private Integer DeliveryCode;

  @SerializedName("ThreeCategory")
  private String ThreeCategory;

  @SerializedName("IsLimitPrice")
  private Boolean IsLimitPrice;

  @SerializedName("SkuNo")
  private String SkuNo;

  @SerializedName("SettlePrice")
  private Double SettlePrice;

  @SerializedName("goodsNo")
  private String goodsNo;

  @SerializedName("Status")
  private String Status;

  @SerializedName("Rate")
  private Double Rate;

  @SerializedName("ShelfTime")
  private String ShelfTime;

  @SerializedName("displayImgUrls")
  private String displayImgUrls;

  @SerializedName("LimitNum")
  private Integer LimitNum;

  /**
   * This is a primitive float, so a missing Weight key leaves it at 0 rather than null, unlike the
   * wrapper-typed fields.
   */
  @SerializedName("Weight")
  private float Weight;

  @SerializedName("Brand")
  private String Brand;

  @SerializedName("Details")
  private String Details;

  @SerializedName("detailImgUrls")
  private String detailImgUrls;

  @SerializedName("DeliveryCity")
  private String DeliveryCity;

  @SerializedName("UpdateTime")
  private String UpdateTime;

  @SerializedName("SkuName")
  private String SkuName;

  @SerializedName("Country")
  private String Country;

  @SerializedName("IfInvoice")
  private Boolean IfInvoice;

  @SerializedName("Spec")
  private String Spec;

  @SerializedName("TwoCategory")
  private String TwoCategory;

  private Integer Quantity;//数量
  /**
   * The hand-written getter below replaces the one Lombok would generate, so a value stored
   * through setDeliveryStringID is not what getDeliveryStringID returns.
   */
  private Integer DeliveryStringID;//配送方式的字符串资源

  // Maps the delivery code to a string resource id, -1 if none matches
  public Integer getDeliveryStringID() {
    // A null DeliveryCode skips unboxing and falls through to -1, as do codes that no branch
    // handles; for example, DeliveryCode 3 gives -1 while 4 gives its mapped id.
    if (getDeliveryCode() != null) {
      int deliveryCode = getDeliveryCode();
      if (deliveryCode == 1) {
        return 2131886503;
      }
      if (deliveryCode == 2) {
        return 2131886502;
      }
      if (deliveryCode == 4) {
        return 2131886505;
      }
      if (deliveryCode == 5) {
        return 2131886504;
      }
    }
    return -1;
  }

  @Override
  public String toString() {
    // This calls getDeliveryStringID, so the printed value is the one derived from DeliveryCode,
    // not the stored field.
    return "WeiNiSKUBean(SaleType=" + getSaleType() + ", SkuImgUrl=" + getSkuImgUrl() + ", ValidDay="
        + getValidDay() + ", RetailPrice=" + getRetailPrice() + ", Category=" + getCategory()
        + ", controlPrice=" + getControlPrice() + ", BarCode=" + getBarCode() + ", DeliveryCode="
        + getDeliveryCode() + ", ThreeCategory=" + getThreeCategory() + ", IsLimitPrice=" + getIsLimitPrice()
        + ", SkuNo=" + getSkuNo() + ", SettlePrice=" + getSettlePrice() + ", goodsNo=" + getGoodsNo()
        + ", Status=" + getStatus() + ", Rate=" + getRate() + ", ShelfTime=" + getShelfTime()
        + ", displayImgUrls=" + getDisplayImgUrls() + ", LimitNum=" + getLimitNum() + ", Weight=" + getWeight()
        + ", Brand=" + getBrand() + ", Details=" + getDetails() + ", detailImgUrls=" + getDetailImgUrls()
        + ", DeliveryCity=" + getDeliveryCity() + ", UpdateTime=" + getUpdateTime() + ", SkuName="
        + getSkuName() + ", Country=" + getCountry() + ", IfInvoice=" + getIfInvoice() + ", Spec=" + getSpec()
        + ", TwoCategory=" + getTwoCategory() + ", Quantity=" + getQuantity() + ", DeliveryStringID="
        + getDeliveryStringID() + ")";
  }
}
