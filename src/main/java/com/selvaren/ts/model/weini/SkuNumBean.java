/*
 * Pairs a SKU number with a quantity, both bound by Gson from the JSON keys Quantity and SkuNo,
 * with accessors generated by Lombok.
 */
package com.selvaren.ts.model.weini;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import lombok.Data;

@Data
public class SkuNumBean implements Serializable {
  @SerializedName("Quantity")
  private Integer Quantity;//数量

  @SerializedName("SkuNo")
  private String SkuNo;//SKU编号

  @Override
  public String toString() {
    return "WeiNiSKUNumBean(Quantity=" + getQuantity() + ", SkuNo=" + getSkuNo() + ")";
  }
}
